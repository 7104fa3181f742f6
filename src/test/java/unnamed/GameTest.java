/*
 * Drives the real MIDlet inside a headless MicroEmulator and checks each feature both in the
 * controller's state and on the screen. A test opens the menu from the canvas command, picks items
 * by index, and sends key codes through the canvas. Digits are read back from pixel colours: a
 * replacement digits image paints digit d in colour d. A fresh record store and MIDlet before each
 * test make every test start from the first Medium puzzle. The last test reloads LocaleStrings
 * under separate class loaders to compare locales.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

import VelneTro.App;

/**
 * The features of the game, played in MicroEmulator (headless) as a player plays them: the Menu
 * command, the list items and the phone keys.
 */
public class GameTest {

	/**
	 * Replaced by restart, so it always refers to the current MIDlet instance.
	 */
	static App app;
	/**
	 * Built once, then set on every canvas that does not already use it.
	 */
	static Image digits;

	@BeforeClass
	public static void emulator() {
		System.setProperty("java.awt.headless", "true");
		// The in-memory record store and the system class loader let the test share classes with
		// the MIDlet, so the current MIDlet can be cast to App.
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "VelneTro.App"});
	}

	// Each test is a first start: an empty record store and a new MIDlet.
	@Before
	public void start() {
		// With no saved record, GameController starts at level 1, puzzle 0.
		MIDletBridge.getRecordStoreManager().deleteStores();
		restart();
	}

	static void restart() {
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		app = (App) MIDletBridge.getCurrentMIDlet();
	}

	/**
	 * The shipped digits image is blank, so the current canvas gets one whose column for digit d
	 * is painted in colour d; the centre of a cell then tells the digit drawn in it.
	 */
	static BoardCanvas canvas() {
		BoardCanvas c = app.boardCanvas;
		if (digits == null) {
			// Nine columns, one per digit, each cellSize wide.
			digits = Image.createImage(9 * c.cellSize, 2 * c.digitLineHeight);
			Graphics g = digits.getGraphics();
			for (int d = 1; d <= 9; d++) {
				// The colour value d is RGB 0x00000d, which no grid, cursor or background colour
				// here matches, so a pixel of 1 to 9 means that digit.
				g.setColor(d);
				g.fillRect((d - 1) * c.cellSize, 0, c.cellSize, 2 * c.digitLineHeight);
			}
		}
		// The image is replaced and refresh called only when the canvas still has another image,
		// so repeated calls do not redraw.
		if (c.digitsImage != digits) {
			c.digitsImage = digits;
			c.refresh();
		}
		return c;
	}

	static int rgb(int x, int y) {
		int[] p = new int[1];
		canvas().bufferImage.getRGB(p, 0, 1, x, y, 1, 1);
		// The mask drops the alpha byte so the value compares with plain RGB colours.
		return p[0] & 0xFFFFFF;
	}

	static int pixel(int row, int column) {
		BoardCanvas c = canvas();
		// Samples the centre of the cell. Example: originX 4, cellSize 8 and column 2 give x = 4 +
		// 16 + 4 = 24.
		return rgb(c.originX + column * c.cellSize + c.cellSize / 2, c.originY + row * c.cellSize + c.cellSize / 2);
	}

	// The digits on the screen in the form of Board.toText, '0' where none is drawn.
	static String screen() {
		char[] s = new char[81];
		for (int i = 0; i < 81; i++) {
			int p = pixel(i / 9, i % 9);
			// Any colour above 9, such as the white cursor cell or the background, becomes '0', as
			// does black.
			s[i] = (char) ('0' + (p <= 9 ? p : 0));
		}
		return new String(s);
	}

	static int key(int gameAction) {
		// The device key code for the game action, which the canvas's getGameAction maps back to
		// the same action in handleKey.
		return canvas().getKeyCode(gameAction);
	}

	static void press(int... keys) {
		for (int k : keys)
			canvas().keyReleased(k);
	}

	static int cell(int row, int column) {
		// Reads the model, not the screen.
		return app.controller.board.valueAt((byte) row, (byte) column);
	}

	static String fresh(int level, int puzzle) {
		// The expected text of a puzzle that has only its clues.
		return Board.createFromPuzzle(GameController.puzzles[level][puzzle]).toText();
	}

	// MicroEmulator shows a screen on its event thread.
	static void assertShown(Displayable d) throws InterruptedException {
		// Polls up to 100 times, 20 ms apart, so about two seconds, before the final assertion.
		for (int i = 0; i < 100 && Display.getDisplay(app).getCurrent() != d; i++)
			Thread.sleep(20);
		assertSame(d, Display.getDisplay(app).getCurrent());
	}

	static void menu(int item) throws Exception {
		// Item indices follow the menu list. The tests below use 0 help, 1 level, 2 background, 3
		// about, 4 input, 5 restart, 6 show solution, 7 skip, and 8 save and exit.
		app.commandAction(app.menuCommand, canvas());
		assertShown(app.menuList);
		choose(app.menuList, item);
	}

	static void choose(List list, int item) {
		// Selects the item, then sends SELECT_COMMAND to the list's own listener, as an IMPLICIT
		// list does when an item is chosen.
		list.setSelectedIndex(item, true);
		((CommandListener) list).commandAction(List.SELECT_COMMAND, list);
	}

	// MIDP has no getter for a screen's commands or listener; MicroEmulator keeps them package-private.
	static Object hidden(Displayable d, String method) throws Exception {
		// getDeclaredMethod finds the method only if Displayable itself declares it, and
		// setAccessible opens it despite package-private access.
		Method m = Displayable.class.getDeclaredMethod(method);
		m.setAccessible(true);
		return m.invoke(d);
	}

	static void dismissAlert() throws Exception {
		((CommandListener) hidden(app.alert, "getCommandListener")).commandAction(Alert.DISMISS_COMMAND, app.alert);
	}

	// Menu > Show solution, read off the screen, then OK.
	static String solution() throws Exception {
		menu(6);
		String s = screen();
		// OK ends the solution view, so the player's board is drawn again.
		app.commandAction(app.okCommand, canvas());
		return s;
	}

	// Enters the shown solution row after row with FIRE and the digit keys, until a new board comes.
	static void solve() throws Exception {
		String s = solution();
		Board board = app.controller.board;
		// The loop runs over the cells in reading order while the cursor follows them. RIGHT wraps
		// column 8 back to 0, and DOWN after every ninth cell goes to the next row. The loop stops
		// once solving replaces the controller's board with a new one.
		for (int i = 0; app.controller.board == board; i++) {
			if (!board.isFixed(i / 9, i % 9))
				press(key(Canvas.FIRE), Canvas.KEY_NUM0 + s.charAt(i) - '0');
			press(key(Canvas.RIGHT));
			if (i % 9 == 8)
				press(key(Canvas.DOWN));
		}
	}

	@Test
	public void startShowsAPuzzleWithGridCursorAndMenu() throws Exception {
		assertShown(app.boardCanvas);
		assertEquals(fresh(1, 0), app.controller.board.toText());
		assertEquals(app.controller.board.toText(), screen());
		// The cursor starts at (0,0), whose centre is drawn white.
		assertEquals(0xFFFFFF, pixel(0, 0));
		// One pixel below the origin lies on the grid's left line.
		assertEquals(app.boardCanvas.gridColor, rgb(app.boardCanvas.originX, app.boardCanvas.originY + 1));
		assertEquals(Arrays.asList(app.menuCommand), hidden(app.boardCanvas, "getCommands"));
		// Expects a 60 by 60 area to give 8-pixel cells.
		assertEquals(8, app.boardCanvas.chooseCellSize(60, 60));
	}

	@Test
	public void menuListsNineItemsAndCancelGoesBack() throws Exception {
		app.commandAction(app.menuCommand, app.boardCanvas);
		assertShown(app.menuList);
		assertEquals(9, app.menuList.size());
		for (int i = 0; i < 9; i++)
			assertEquals(LocaleStrings.getMenuLabels()[i + 1], app.menuList.getString(i));
		app.menuList.commandAction(app.menuList.backCommand, app.menuList);
		assertShown(app.boardCanvas);
	}

	@Test
	public void numpadMovesOpensWritesAndEmptiesButNoClueChanges() {
		// The first cell of puzzle 1, 0 is not a clue, so FIRE opens it.
		press(key(Canvas.FIRE), Canvas.KEY_NUM7);
		assertEquals(7, cell(0, 0));
		assertEquals('7', screen().charAt(0));
		// Key 5 opens a cell as FIRE does, and 0 empties it.
		press(Canvas.KEY_NUM5, Canvas.KEY_NUM0);
		assertEquals(0, cell(0, 0));
		// Moving up and left from (0,0) wraps: (0 + 8) % 9 = 8 for both.
		press(key(Canvas.UP), key(Canvas.LEFT));
		assertEquals(8, app.controller.row);
		assertEquals(8, app.controller.column);
		// Moves right along row 8 until the cursor reaches a clue.
		while (!app.controller.board.isFixed(app.controller.row, app.controller.column))
			press(key(Canvas.RIGHT));
		int clue = cell(app.controller.row, app.controller.column);
		// clue % 9 + 1 is always a digit other than the clue: 9 gives 1 and 3 gives 4. FIRE on a
		// clue does not open it, so the digit key changes nothing.
		press(key(Canvas.FIRE), Canvas.KEY_NUM0 + clue % 9 + 1);
		assertEquals(clue, cell(app.controller.row, app.controller.column));
	}

	@Test
	public void withoutNumpadUpAndDownStepTheDigit() throws Exception {
		String[] names = LocaleStrings.getNumpadOptions();
		menu(4);
		assertShown(app.inputList);
		// Mode 0 is current at the start, so its label carries the marker.
		assertEquals("[x]" + names[0], app.inputList.getString(0));
		assertEquals(names[1], app.inputList.getString(1));
		app.inputList.commandAction(app.inputList.backCommand, app.inputList);
		assertShown(app.boardCanvas);
		assertEquals(0, app.controller.inputMode);
		menu(4);
		choose(app.inputList, 1);
		assertShown(app.boardCanvas);
		assertEquals(1, app.controller.inputMode);
		// In mode 1, UP twice steps the empty cell 0 to 1 to 2.
		press(key(Canvas.FIRE), key(Canvas.UP), key(Canvas.UP));
		assertEquals(2, cell(0, 0));
		assertEquals('2', screen().charAt(0));
		// DOWN three times goes 2, 1, 0, then (0 + 9) % 10 = 9. FIRE ends editing, so the last
		// DOWN moves the cursor to row 1.
		press(key(Canvas.DOWN), key(Canvas.DOWN), key(Canvas.DOWN), key(Canvas.FIRE), key(Canvas.DOWN));
		assertEquals(9, cell(0, 0));
		assertEquals(1, app.controller.row);
	}

	@Test
	public void solvingCongratulatesThenGivesTheNextPuzzle() throws Exception {
		solve();
		assertShown(app.alert);
		assertEquals(LocaleStrings.getSolvedMessage(), app.alert.getString());
		// The next puzzle is already loaded while the alert is up.
		assertEquals(1, app.controller.puzzle);
		assertEquals(fresh(1, 1), app.controller.board.toText());
		dismissAlert();
		assertShown(app.boardCanvas);
	}

	@Test
	public void afterTheLevelsLastPuzzleNoneAreLeftAndTheFirstComesBack() throws Exception {
		// Two skips reach puzzle 2, the last of level 1.
		menu(7);
		menu(7);
		solve();
		// Solving the last puzzle adds the no-more-puzzles text, and play wraps to puzzle 0.
		assertEquals(LocaleStrings.getSolvedMessage() + LocaleStrings.getNoMorePuzzlesMessage(), app.alert.getString());
		assertEquals(0, app.controller.puzzle);
		assertEquals(fresh(1, 0), app.controller.board.toText());
	}

	@Test
	public void levelMarksTheCurrentOneAndStartsAnother() throws Exception {
		String[] names = LocaleStrings.getDifficultyNames();
		// A written 7 shows whether choosing a level keeps the game.
		press(key(Canvas.FIRE), Canvas.KEY_NUM7);
		BoardCanvas before = app.boardCanvas;
		menu(1);
		assertShown(app.levelList);
		assertEquals(names[0], app.levelList.getString(0));
		assertEquals("[x]" + names[1], app.levelList.getString(1));
		choose(app.levelList, 1);
		// Choosing the level already current keeps both the same canvas and the player's 7.
		assertShown(before);
		assertEquals(7, cell(0, 0));
		menu(1);
		app.levelList.commandAction(app.levelList.backCommand, app.levelList);
		assertShown(before);
		menu(1);
		// Choosing the other level starts its first puzzle from the clues.
		choose(app.levelList, 0);
		assertShown(app.boardCanvas);
		assertEquals(0, app.controller.level);
		assertEquals(fresh(0, 0), app.controller.board.toText());
		assertEquals(app.controller.board.toText(), screen());
	}

	@Test
	public void backgroundPaintsAFlatColourOrAnImageUnderTheCells() throws Exception {
		menu(2);
		assertShown(app.backgroundList);
		assertEquals(LocaleStrings.getBackgroundNames()[0], app.backgroundList.getString(0));
		assertEquals(6, app.backgroundList.size());
		choose(app.backgroundList, 0);
		assertShown(app.boardCanvas);
		// Item 0 leaves the corner in the flat background colour.
		assertEquals(app.boardCanvas.backgroundColor, rgb(0, 0));
		assertEquals(app.controller.board.toText(), screen());
		int[] wood = new int[1];
		// Only the image's top-left pixel is read; it must match the screen's corner, so the image
		// is drawn from the origin.
		Image.createImage("/VelneTro/Wood.png").getRGB(wood, 0, 1, 0, 0, 1, 1);
		menu(2);
		choose(app.backgroundList, 4);
		assertEquals(wood[0] & 0xFFFFFF, rgb(0, 0));
		// The digits must still be drawn over the image.
		assertEquals(app.controller.board.toText(), screen());
		menu(2);
		app.backgroundList.commandAction(app.backgroundList.backCommand, app.backgroundList);
		assertShown(app.boardCanvas);
	}

	@Test
	public void helpAndAboutShowTheirTextThenTheBoard() throws Exception {
		menu(0);
		assertShown(app.alert);
		assertEquals(LocaleStrings.getHelpText(), app.alert.getString());
		dismissAlert();
		assertShown(app.boardCanvas);
		menu(3);
		assertShown(app.alert);
		// The about text is shown in the same alert object as help.
		assertEquals(LocaleStrings.getAboutText(), app.alert.getString());
	}

	@Test
	public void restartLeavesOnlyTheClues() throws Exception {
		press(key(Canvas.FIRE), Canvas.KEY_NUM7);
		menu(5);
		assertShown(app.boardCanvas);
		// Restart drops the written 7, both in the model and on screen.
		assertEquals(fresh(1, 0), app.controller.board.toText());
		assertEquals(fresh(1, 0), screen());
	}

	@Test
	public void showSolutionDrawsEverySolutionDigitAndOkBringsBackTheBoard() throws Exception {
		press(key(Canvas.FIRE), Canvas.KEY_NUM7);
		String player = app.controller.board.toText();
		menu(6);
		assertEquals(Arrays.asList(app.okCommand), hidden(app.boardCanvas, "getCommands"));
		String shown = screen();
		// The shown digits, read as values over puzzle 1, 0, must form a solved board.
		assertTrue(Board.createWithValues(GameController.puzzles[1][0], shown).isSolved());
		for (int i = 0; i < 81; i++)
			if (app.controller.board.isFixed(i / 9, i % 9))
				assertEquals(player.charAt(i), shown.charAt(i));
		app.commandAction(app.okCommand, app.boardCanvas);
		assertEquals(player, screen());
		// OK brings back both the player's digits and the Menu command.
		assertEquals(Arrays.asList(app.menuCommand), hidden(app.boardCanvas, "getCommands"));
	}

	@Test
	public void skipGivesTheNextPuzzleOfTheLevel() throws Exception {
		menu(7);
		assertShown(app.boardCanvas);
		// A skip moves one puzzle ahead, from 0 to 1.
		assertEquals(1, app.controller.puzzle);
		assertEquals(fresh(1, 1), app.controller.board.toText());
	}

	@Test
	public void saveAndExitKeepsTheGameForTheNextStart() throws Exception {
		menu(1);
		choose(app.levelList, 0);
		// Two skips reach puzzle 2 of level 0.
		menu(7);
		menu(7);
		menu(4);
		choose(app.inputList, 1);
		// UP three times writes 3 into (0,0) in mode 1, and FIRE ends editing.
		press(key(Canvas.FIRE), key(Canvas.UP), key(Canvas.UP), key(Canvas.UP), key(Canvas.FIRE));
		String board = app.controller.board.toText();
		App saved = app;
		menu(8);
		// Save and exit ends the MIDlet, so another becomes current.
		assertNotSame(saved, MIDletBridge.getCurrentMIDlet());
		RecordStore store = RecordStore.openRecordStore("puzzle", false);
		byte[] record = store.getRecord(1);
		store.closeRecordStore();
		// Record 1 starts with three bytes, level, puzzle and input mode, followed by the 81
		// characters of Board.toText.
		assertEquals("level, puzzle, input mode", "[0, 2, 1]", Arrays.toString(Arrays.copyOf(record, 3)));
		assertEquals(board, new String(record, 3, 81));
		// The new MIDlet starts with the record store left in place, so it reloads the saved game.
		restart();
		assertEquals(0, app.controller.level);
		assertEquals(2, app.controller.puzzle);
		assertEquals(1, app.controller.inputMode);
		assertEquals(board, app.controller.board.toText());
		assertEquals(board, screen());
	}

	@Test
	public void localeChoosesItalianSpanishOrEnglish() throws Exception {
		// With no locale property set, the labels are English.
		assertEquals("Help", app.menuList.getString(0));
		assertEquals("Aiuto", menuLabelsFor("it-IT")[1]);
		assertEquals("Ayuda", menuLabelsFor("es")[1]);
		assertEquals("Help", menuLabelsFor("fr")[1]);
	}

	// LocaleStrings reads microedition.locale once, as it loads, so each locale loads it afresh.
	static String[] menuLabelsFor(String locale) throws Exception {
		System.setProperty("microedition.locale", locale);
		try {
			URL classes = LocaleStrings.class.getProtectionDomain().getCodeSource().getLocation();
			// A null parent makes the new loader read LocaleStrings from the classes directory
			// itself, so its static setup runs again under the locale just set.
			Class<?> strings = new URLClassLoader(new URL[] {classes}, null).loadClass("unnamed.LocaleStrings");
			return (String[]) strings.getMethod("getMenuLabels").invoke(null);
		} finally {
			// The property is cleared even if loading fails, so later tests run with the default
			// locale.
			System.clearProperty("microedition.locale");
		}
	}
}
