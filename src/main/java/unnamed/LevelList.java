/*
 * A two-item list of difficulty levels. setLevel marks the current level, the back command returns
 * to app.showBoard, and choosing an item passes its index as a byte to app.restartRequested.
 */
package unnamed;

import VelneTro.App;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class LevelList extends List implements CommandListener {
	
	public App app;
	/**
	 * Stays 0 until setLevel is called, whatever the labels show.
	 */
	public byte level = 0;
	public String[] menuLabels;
	public String[] levelNames;
	public Command backCommand;
	
	
	public LevelList(App a, String[] levelNames, String[] menuLabels) {
		super("M-SuDoKu",List.IMPLICIT);
		app = a;
		this.levelNames = levelNames;
		this.menuLabels = menuLabels;
		// Only the first two names are appended, so levelNames needs at least two entries; a
		// longer array is ignored.
		append(this.levelNames[0],null);
		append(this.levelNames[1],null);
		backCommand = new Command(this.menuLabels[10], Command.OK, 1);
		addCommand(backCommand);
		setCommandListener(this);
	}
	
	/**
	 * Both labels are rewritten so only the current level carries the "[x]" marker.
	 */
	public final void setLevel(byte l) {
		// Example: setLevel(1) rewrites item 0 as names[0] and item 1 as "[x]" + names[1].
		level = l;
		set(0,(level==0?"[x]":"") + levelNames[0],null);
		set(1,(level==1?"[x]":"") + levelNames[1],null);
	}
	
	public final void commandAction(Command c, Displayable d) {
		if (c == backCommand)
			app.showBoard();
		else if (getSelectedIndex() != -1)
			app.restartRequested((byte)getSelectedIndex());
	}
}
