/*
 * Checks Board.isSolved and filledCount on a complete valid grid, breaking one cell in turn with a
 * wrong digit and with an empty cell, and then checks a grid whose rows and columns are valid but
 * whose boxes are not.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class BoardTest {

	/**
	 * Each row is the row above shifted left by three, and every fourth row by one more, so each
	 * row, column and box holds 1 to 9 once.
	 */
	static final String GRID = "123456789456789123789123456234567891567891234891234567345678912678912345912345678";

	@Test
	public void solvedOnlyWhenEveryCellIsFilledWithoutARepeat() {
		Board b = Board.createWithValues(GRID, GRID);
		assertTrue(b.isSolved());
		// A second 4 in row 0 keeps all 81 cells filled while breaking the row.
		b.setValue((byte) 0, (byte) 0, (byte) 4);
		assertEquals(81, b.filledCount);
		assertFalse("a wrong digit", b.isSolved());
		// Writing 0 empties the cell and drops the count to 80.
		b.setValue((byte) 0, (byte) 0, (byte) 0);
		assertEquals(80, b.filledCount);
		assertFalse("a missing digit", b.isSolved());
		b.setValue((byte) 0, (byte) 0, (byte) 1);
		assertEquals(81, b.filledCount);
		assertTrue(b.isSolved());
		// Each row and column holds every digit once, but the boxes do not.
		String latin = "123456789234567891345678912456789123567891234678912345789123456891234567912345678";
		assertFalse(Board.createWithValues(latin, latin).isSolved());
	}
}
