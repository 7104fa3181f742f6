package unnamed;

import VelneTro.App;

import javax.microedition.lcdui.Canvas;

/**
 * Plays the game: it holds the puzzles, the board and the cursor, answers the keys of the canvas
 * and draws the cells on it.
 */
public final class GameController {

	/**
	 * puzzles[level] holds the puzzles of a level, 0 Difficult and 1 Medium. Each character is
	 * '0' + 10 + digit for a clue and '0' + the solution digit for every other cell, as Board reads
	 * it.
	 */
	public static final String[][] puzzles = {
		{"@5937<;84;2B69>3?A>A351B269792853>1686;947532?3412@7CB21?78C643=B7>6192?9>6<=5871",
		 "395;B<46AB2>67C315@71=?4829163A>?C8228AC31@5>54C26873191642357B7?<8C614=4385;72C6",
		 "C82=71?46>=5C@B27;;76254983897623>15241AB563956=1497<B35>89A16272B?163C>61C4=<8?7"},
		{"56937B<4;31BC42?@727451@3C81>369?B727B2>=1659@C58<74;3>=1259786B2A1@49=59?@7B=;<>",
		 "@18425397=2?1976849>76=B?21<B93A@1>5?7@B14C=<13>95<7@87532>C8;@8C256;>A34@17B325C",
		 "49831?2A6;A=C<6458?2@847C31384A@2519<@?198A>37;9>5368<B4<671=9?637?8C;2>9?1<3>B67"}};

	public App app;
	public BoardCanvas canvas;
	public Board board;
	public SaveStore store;
	public byte level = 1;
	public byte puzzle = 0;
	public byte inputMode = 0;
	public byte row = 0, column = 0;
	public boolean editing = false;

	/**
	 * A game kept in the record store comes back as it was saved; otherwise the first Medium
	 * puzzle starts.
	 */
	public GameController(App a, BoardCanvas c) {
		app = a;
		store = new SaveStore();
		if (store.savedPuzzle != null) {
			level = store.savedLevel;
			puzzle = store.savedFlags[0];
			inputMode = store.savedFlags[1];
			board = Board.createWithValues(puzzles[level][puzzle], store.savedPuzzle);
		} else
			board = Board.createFromPuzzle(puzzles[level][puzzle]);
		attach(c);
	}

	//CALLED BY THE APPLICATION WINDOW
	public final void startLevel(BoardCanvas c, byte newLevel) {
		level = newLevel;
		play(c, (byte) 0);
	}

	public final void startNew(BoardCanvas c) {
		play(c, puzzle);
	}

	// After the level's last puzzle the first one comes again.
	public final void skipTo(BoardCanvas c) {
		play(c, (byte) ((puzzle + 1) % puzzles[level].length));
	}

	public final void setInputMode(byte m) {
		inputMode = m;
	}

	public final void saveGame() {
		store.save(level, new byte[] {puzzle, inputMode}, board.toText());
	}

	// The puzzle starts again from its clues alone.
	public final void play(BoardCanvas c, byte p) {
		puzzle = p;
		board = Board.createFromPuzzle(puzzles[level][puzzle]);
		editing = false;
		attach(c);
	}

	// The controller must be set on a canvas before it draws anything.
	public final void attach(BoardCanvas c) {
		canvas = c;
		canvas.controller = this;
		redraw();
	}

	//CALLED BY THE CANVAS
	public final void redraw() {
		for (byte i = 0; i < 9; i++)
			for (byte j = 0; j < 9; j++)
				drawCell(i, j, board.valueAt(i, j));
		canvas.repaint();
	}

	// The solution digit of a cell is its character minus '0', less 10 for a clue.
	public final void showSolution() {
		for (byte i = 0; i < 9; i++)
			for (byte j = 0; j < 9; j++)
				drawCell(i, j, (puzzles[level][puzzle].charAt(i * 9 + j) - '0') % 10);
		canvas.repaint();
	}

	/**
	 * Status bit 8 draws a clue's large digit, bit 4 the white cursor cell and bit 2 the highlight
	 * of the cell being edited.
	 */
	public final void drawCell(byte i, byte j, int value) {
		byte status = (byte) (board.isFixed(i, j) ? 8 : 0);
		if (i == row && j == column)
			status |= editing ? 6 : 4;
		canvas.drawCell(j, i, value, status);
	}

	/**
	 * While moving, the joypad moves the cursor (wrapping at the edges) and FIRE or 5 opens a cell
	 * that is not a clue. While editing, input mode 0 takes the digit keys, which are tested before
	 * the game actions since a phone may map 2, 4, 6 and 8 to the joypad; input mode 1 steps the
	 * digit with UP and DOWN. FIRE ends editing.
	 */
	public final void handleKey(int k) {
		int action = canvas.getGameAction(k);
		if (!editing) {
			if (action == Canvas.UP) row = (byte) ((row + 8) % 9);
			else if (action == Canvas.DOWN) row = (byte) ((row + 1) % 9);
			else if (action == Canvas.LEFT) column = (byte) ((column + 8) % 9);
			else if (action == Canvas.RIGHT) column = (byte) ((column + 1) % 9);
			else if ((action == Canvas.FIRE || k == Canvas.KEY_NUM5) && !board.isFixed(row, column)) editing = true;
		} else if (inputMode == 0 && k >= Canvas.KEY_NUM0 && k <= Canvas.KEY_NUM9) {
			editing = false;
			write((byte) (k - Canvas.KEY_NUM0));
		} else if (action == Canvas.FIRE)
			editing = false;
		else if (inputMode == 1 && action == Canvas.UP)
			write((byte) ((board.valueAt(row, column) + 1) % 10));
		else if (inputMode == 1 && action == Canvas.DOWN)
			write((byte) ((board.valueAt(row, column) + 9) % 10));
		redraw();
	}

	// A solved board goes to the application, which shows the congratulations and the next puzzle.
	public final void write(byte value) {
		board.setValue(row, column, value);
		if (board.isSolved())
			app.notifySolved(level, puzzle, (byte) puzzles[level].length);
	}
}
