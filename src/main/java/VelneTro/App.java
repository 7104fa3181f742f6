/*
 * MIDlet that builds a board canvas, a game controller and four selection lists, then switches the
 * display among them as commands arrive. The canvas carries one soft command that opens the menu
 * list, and the lists call back into the public show, change and restart methods here, which pick
 * the current screen. Several paths replace boardCanvas with a fresh instance, so each must re-add
 * the menu command and re-register this listener on it. While the solution is shown, the menu
 * command is swapped for an OK command that restores it.
 */
package VelneTro;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.BackgroundList;
import unnamed.BoardCanvas;
import unnamed.GameController;
import unnamed.InputModeList;
import unnamed.LevelList;
import unnamed.LocaleStrings;
import unnamed.MenuList;

/**
 * Sudoku - the main MIDlet class
 */
public class App extends MIDlet implements CommandListener {

	//MAIN CANVAS AND OTHER OBJECTS
	public BoardCanvas boardCanvas;
	public GameController controller;
	public String[] menuLabels;
        
	//VARIOUS SCREENS
	public MenuList menuList;
	public LevelList levelList;
	public InputModeList inputList;
        public BackgroundList backgroundList;
	public Alert alert;
	public Display display;
	
	//COMMANDS 
	public Command menuCommand;
	public Command okCommand;	
	
	public App() {
		boardCanvas = new BoardCanvas();
		controller = new GameController(this, boardCanvas);
		menuLabels = LocaleStrings.getMenuLabels();
		menuList = new MenuList(this,menuLabels);
		levelList = new LevelList(this,LocaleStrings.getDifficultyNames(),menuLabels);
		inputList = new InputModeList(this,LocaleStrings.getNumpadOptions(),menuLabels);
                backgroundList = new BackgroundList(this,LocaleStrings.getBackgroundNames(),menuLabels);
		alert = new Alert("M-SuDoKu");
		alert.setTimeout(Alert.FOREVER);
		alert.setType(AlertType.INFO);
		
		// menuLabels[0] labels the canvas soft key, while MenuList uses entries 1 to 9 for its
		// items and entry 10 for its back command, so the label array needs at least eleven
		// entries.
		menuCommand = new Command(menuLabels[0], Command.OK, 1); 
		okCommand = new Command("OK", Command.OK, 1);
		boardCanvas.addCommand(menuCommand);
		boardCanvas.setCommandListener(this);
	}
	
    public void startApp() {
        // The Display is only obtained here, so every show method depends on startApp having run
        // first.
        display = Display.getDisplay(this);
        display.setCurrent(boardCanvas);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }
    
    public void commandAction(Command c, Displayable d) {
    	// Commands are matched by reference, so menuCommand and okCommand stay distinct even
    	// though both are OK-type with priority 1.
    	if (c == menuCommand) 
    		display.setCurrent(menuList);
    	else if (c == okCommand) {
    		// Ends the solution view started by showSolution: the menu key comes back, then
    		// refresh redraws the buffer from the background before repaint copies it to the
    		// screen.
    		boardCanvas.removeCommand(okCommand);
    		boardCanvas.addCommand(menuCommand);
	        boardCanvas.refresh();
	        boardCanvas.repaint();
	    }
    }
    
    //COMMANDS CALLED BY THE LOCAL OBJECTS
    public void showAbout() {    	
        alert.setString(LocaleStrings.getAboutText());
    	// The alert never times out, so it waits for the user, and the second argument returns the
    	// display to the board rather than to the menu.
    	display.setCurrent(alert,boardCanvas);    	
    }
    
    public void showHelp() {    	
        alert.setString(LocaleStrings.getHelpText());
        display.setCurrent(alert,boardCanvas);    	
    }    
    
    public void showBoard() {
    	display.setCurrent(boardCanvas);
    } 
    
    public void showSolution() {
    	// Removing the menu key first leaves okCommand as the only way out of the solution view.
    	boardCanvas.removeCommand(menuCommand);
    	display.setCurrent(boardCanvas);
    	boardCanvas.revealSolution();
    	boardCanvas.addCommand(okCommand);
    }
    
    public void showLevel() {
    	// Syncs the list's marked entry with the controller's current level before showing it.
    	levelList.setLevel(controller.level);
    	display.setCurrent(levelList);
    } 
    
    public void showInput() {
    	inputList.setInputMode(controller.inputMode);
    	display.setCurrent(inputList);
    }
    
    public void showBackground() {    	
        display.setCurrent(backgroundList);
    }
    
    /**
     * The list index is shifted down by one, so bkgnd 1 selects the first image and bkgnd 0 gives
     * -1, which paintBackground draws as a plain colour fill.
     */
    public void changeBackground(int bkgnd) {
    	// MOdifies the background index in the board canvas
        boardCanvas.setBackground((byte)(bkgnd - 1));
        display.setCurrent(boardCanvas);
    }
    
    //COMMANDS CALLED BI THE LOCAL OBJECTS
    public void restartRequested(byte newLevel) {    	
    	//Check if the new level is the same as the old one
    	//If it is, just show the current board again
    	if (controller.level == newLevel) {    		
    		display.setCurrent(boardCanvas);
    	 }
    	//Else regenerate the board and start a new one
    	else {
    		// A new canvas starts without commands or listener, so both are attached again before
    		// it is displayed.
    		boardCanvas = null;
    		boardCanvas = new BoardCanvas();
    		controller.startLevel(boardCanvas, newLevel);      //Restart    	
	        boardCanvas.addCommand(menuCommand);
	        boardCanvas.setCommandListener(this);
	        display.setCurrent(boardCanvas);
    	}
    }
        
    public void changeInputMode(byte inputMode) {
        controller.setInputMode(inputMode);
        display.setCurrent(boardCanvas);
    } 
    
    /**
     * Unlike the level overload, this always builds a fresh canvas and asks the controller for a
     * new puzzle.
     */
    public void restartRequested() {    	
		boardCanvas = null;
		boardCanvas = new BoardCanvas();
		controller.startNew(boardCanvas);        
        boardCanvas.addCommand(menuCommand);
        boardCanvas.setCommandListener(this);
        display.setCurrent(boardCanvas);
    }

    public void notifySolved(byte level, byte puzzle, byte maxPuzzle) {
    	alert.setString(LocaleStrings.getSolvedMessage());  
    	// The puzzle index is zero-based, so with maxPuzzle 10 only puzzle 9 appends the
    	// no-more-puzzles text.
    	if (puzzle == maxPuzzle - 1)
    		alert.setString(alert.getString() + LocaleStrings.getNoMorePuzzlesMessage());
        boardCanvas = null;
		boardCanvas = new BoardCanvas();        
        boardCanvas.addCommand(menuCommand);
        boardCanvas.setCommandListener(this);
        // The controller moves on to the next puzzle on the new canvas, and the alert is then
        // shown over that board.
        controller.skipTo(boardCanvas);
    	display.setCurrent(alert,boardCanvas);
    }
    
    public void skip() {
    	boardCanvas = null;
		boardCanvas = new BoardCanvas();        
        boardCanvas.addCommand(menuCommand);
        boardCanvas.setCommandListener(this);
        controller.skipTo(boardCanvas);
    	display.setCurrent(boardCanvas);
    }

    public void exitRequested() {
    	// The game is saved before notifyDestroyed; destroyApp here does nothing.
    	controller.saveGame();
        destroyApp(true);
        notifyDestroyed();
    }
}
