/*
 * Implicit list offering two input modes, with "[x]" prefixed to the active one. Picking an item
 * passes its index to App.changeInputMode, and the back command returns to the board.
 */
package unnamed;

import VelneTro.App;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class InputModeList extends List implements CommandListener {
	
	public App app;
	public byte inputMode = 0;		
	public String[] menuLabels;
	public String[] inputModeNames;
	public Command backCommand;
	
	
	public InputModeList(App a, String[] inputModeNames, String[] menuLabels) {
		super("M-SuDoKu",List.IMPLICIT);
                app = a;
                this.inputModeNames = inputModeNames;
		this.menuLabels = menuLabels;
		append((inputMode==0?"[x]":"") + this.inputModeNames[0],null);
		append((inputMode==1?"[x]":"") + this.inputModeNames[1],null);
		backCommand = new Command(this.menuLabels[10], Command.OK, 1);  	
		addCommand(backCommand);
		setCommandListener(this); 
	}		
        
        
        /**
         * Both entries are rewritten so only the one matching m carries the marker; m = 1 gives
         * names[0] plain and "[x]" + names[1].
         */
        public final void setInputMode(byte m) {
		inputMode = m;
		set(0,(inputMode==0?"[x]":"") + inputModeNames[0],null);
		set(1,(inputMode==1?"[x]":"") + inputModeNames[1],null);                
	}
	
	public final void commandAction(Command c, Displayable d) {		
		if (c == backCommand)
			app.showBoard();
		else
			switch(getSelectedIndex())	{
				// getSelectedIndex returns -1 when nothing is selected, and this is ignored.
				case -1:
					break;    // nothing selected
				case 0: app.changeInputMode((byte)0); break;
				case 1: app.changeInputMode((byte)1); break;
			}
	}
}
