/*
 * Implicit list of nine main-menu entries taken from labels 1 to 9, with label 10 on a back
 * command. Each selected index is dispatched to the matching App method.
 */
package unnamed;

import VelneTro.App;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class MenuList extends List implements CommandListener {
	
	public App app;
	public String[] labels;
	public Command backCommand;

	public MenuList(App a, String[] menuLabels) {
		super("M-SuDoKu",List.IMPLICIT);
                app = a;		
		labels = menuLabels;				
		append(labels[1],null);
		append(labels[2],null);
		append(labels[3],null);
		append(labels[4],null);
		append(labels[5],null);
		append(labels[6],null);
		append(labels[7],null);
		append(labels[8],null);
		append(labels[9],null);
		
		backCommand = new Command(labels[10], Command.OK, 1);    
		addCommand(backCommand);
		setCommandListener(this);       

	}
	
/**
 * Implements the CommandListener method
 */	
    public final void commandAction(Command c, Displayable d) {
    	if (c == backCommand)
    		app.showBoard();
    	else
			switch(getSelectedIndex())	{
				case -1:
					break;    // nothing selected
				// Case numbers follow the append order, so index 0 is labels[1]; reordering the
				// appends means reordering these cases.
				case 0: app.showHelp(); break;
				case 1: app.showLevel(); break;
				case 2: app.showBackground(); break;
				case 3: app.showAbout(); break;
				case 4: app.showInput(); break;
				case 5: app.restartRequested(); break;
				case 6: app.showSolution(); break;
				case 7: app.skip(); break;
				case 8: app.exitRequested(); break;				
			}
    }
}
