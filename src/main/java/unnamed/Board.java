package unnamed;

/**
 * 9x9 grid. cells holds 0 for empty or a digit 1..9, fixed marks given clues, and filledCount
 * counts non-empty cells.
 */
public final class Board {

	public byte[][] cells;
	public boolean[][] fixed;
	public byte filledCount = 0;
	
	public Board(String p) {
		cells = new byte[9][9];
		fixed = new boolean[9][9];
		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < 9; j++) {
				// Each character minus '0' above 10 is a clue and is stored minus 10. For example,
				// a character 11 above '0' becomes a fixed 1. Any value of 10 or less becomes an
				// empty cell.
				cells[i][j] = (byte)(p.charAt(i * 9 + j) - '0');
				if (cells[i][j] > 10) {
					fixed[i][j] = true;
					cells[i][j] = (byte)(cells[i][j] - 10);
					filledCount++;
				} else {
					cells[i][j] = 0;
					fixed[i][j] = false;
				}
			}
		}
	}
	
	/**
	 * Values come straight from the cells string. p supplies only the fixed flags, and filledCount
	 * counts every non-zero value, clues included.
	 */
	public Board(String p, String cells) {
		this.cells = new byte[9][9];
		this.fixed = new boolean[9][9];
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++){
				this.cells[i][j] = (byte)(cells.charAt(i * 9 + j) - '0');
				byte value = (byte)(p.charAt(i * 9 + j) - '0');
                                if (this.cells[i][j] > 0) filledCount++;
				if (value > 10)
					fixed[i][j] = true;
				else
	    				fixed[i][j] = false;
			}		
	}
	
	/**
	 * A string that is not exactly 81 characters gives null instead of a board.
	 */
	public static final Board createFromPuzzle(String p) {
		if (p.length() != 81)
			return null;
		else
			return new Board(p);
	}
	
        public static final Board createWithValues(String p, String values) {
		if (p.length() != 81 || values.length() != 81)
			return null;
		else
			return new Board(p, values);
	}

	public final boolean isFixed(int i, int j) {
		return fixed[i][j];
	}
        
	public final byte valueAt(byte i, byte j) {
		return cells[i][j];
	}
        
        // I garantee the minimal requirment for  the internal value
        // (I assume we have to check only if he adds a valid digit)
        public final void setValue(byte i, byte j, byte value) {
            // Fixed cells were counted at construction, so writes to them leave filledCount
            // unchanged.
            byte oldVal = cells[i][j];
            cells[i][j] = value;
            if (fixed[i][j] == false) {
                if (value > 0 && oldVal == 0) filledCount++;
                else if (value == 0 && oldVal > 0) filledCount--;
            }
        }
        
	public final boolean isSolved() {
		// With all 81 cells filled, the absence of duplicates in every row, column and box is
		// enough. i / 3 and i % 3 cover all nine boxes.
		if (filledCount < 81)
			return false;
		for (byte i = 0; i < 9; i++) {
			if (!isColumnValid(i)) 
				return false;
			if (!isRowValid(i)) 
				return false;
			if (!isBoxValid((byte)(i / 3), (byte)(i % 3))) 
				return false;
		}
		return true;
	}
	
        // Used only internally: I assume the correctness of the argument
	public final boolean isColumnValid(byte j) {
		for (byte i = 0; i < 8; i++) {
			byte val = cells[i][j];

			for (byte k = (byte)(i + 1 ); k < 9; k++)
				if (val == cells[k][j]) 
					return false; 
		}
		return true;
	}
	
        // Used only internally: I assume the correctness of the argument
	public final boolean isRowValid(byte i) {
		for (byte j = 0; j < 8; j++) {
			byte val = cells[i][j]; 

			for (byte k = (byte)(j + 1); k < 9; k++)
				if (val == cells[i][k]) 
					return false; 
		}
		return true;
	}
	
        // Used only internally: I assume the correctness of the arguments
	public final boolean isBoxValid(byte i, byte j) {
		for (byte cell = 0; cell < 8; cell++) {                        
			// cell walks the box's nine cells in row-major order. For example, cell = 5 is row 1,
			// column 2 of the box.
			byte val = cells[3*i + cell / 3][3*j + cell % 3];
			for (byte other = (byte)(cell + 1); other < 9; other++)
				if (val == cells[3*i + other / 3][3*j + other % 3]) 
					return false; 
		}
		return true;
	}

	public final String toText() {
		// Each cell is written as '0' + value, so fixed flags are not kept in this text.
		char[] c = new char[81];
		for (byte i = 0; i < 9; i++){
			for (byte j=0; j < 9; j++)
				c[i*9+j] = (char) ('0' + cells[i][j]);
		}
		return new String(c);
	}
        
}
