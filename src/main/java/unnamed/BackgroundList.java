/*
 * A selectable list of backgrounds whose own listener handles both outcomes: the back command
 * returns to app.showBoard, and a chosen item's index goes unchanged to app.changeBackground.
 */
package unnamed;

import VelneTro.App;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class BackgroundList extends List implements CommandListener {
	
	public App app;
	public String[] menuLabels;
	public String[] backgroundNames;
	public Command backCommand;
	
	
	/**
	 * Item 0 is no background; item i is BoardCanvas image i - 1.
	 */
	public BackgroundList(App a, String[] backgroundNames, String[] menuLabels) {
		super("M-SuDoKu",List.IMPLICIT);
		app = a;
		this.backgroundNames = backgroundNames;
		this.menuLabels = menuLabels;
		for (int i = 0; i < this.backgroundNames.length; i++)
			append(this.backgroundNames[i],null);
		// The back label is menuLabels[10], so menuLabels needs at least eleven entries or the
		// constructor throws ArrayIndexOutOfBoundsException.
		backCommand = new Command(this.menuLabels[10], Command.OK, 1);
		addCommand(backCommand);
		setCommandListener(this);
	}
	
	public final void commandAction(Command c, Displayable d) {
		// Choosing an item in an IMPLICIT list fires List.SELECT_COMMAND, which is not
		// backCommand, so it reaches the index branch; -1 means nothing is selected.
		if (c == backCommand)
			app.showBoard();
		else if (getSelectedIndex() != -1)
			app.changeBackground(getSelectedIndex());
	}
}
