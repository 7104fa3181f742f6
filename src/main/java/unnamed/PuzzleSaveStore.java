package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * Keeps the current game in the "puzzle" record store. The first record holds
 * the flags byte, the two cursor coordinates and the 81-character grid,
 * followed, when the record is 165 bytes long, by a second 81-character grid.
 * The second record holds the grid index plus one, the option byte (missing in
 * records one byte shorter) and the elapsed time as a decimal string padded
 * with leading zeros to the length of Long.MAX_VALUE.
 */
public final class PuzzleSaveStore
{
	/**
	 * Long.MAX_VALUE has 19 digits, so this is 21: one byte for the grid index, one for the
	 * option, then 19 time digits. Records of 20 bytes have no option byte.
	 */
	public static final int longRecordWidth = Long.toString(Long.MAX_VALUE).length() + 2; /* width of the second record: grid index, option and padded time */

	public RecordStore store;
	public byte flags = 0;
	public byte[] coords = { 0, 0 };
	public byte gridIndex = 0;
	public byte option = 0;
	public long elapsedTime = 0L;
	public String grid = null;
	public String savedGrid = null;


	/**
	 * Any missing, short or malformed record stops loading, and every field not yet read keeps its
	 * default.
	 */
	public PuzzleSaveStore()
	{
		try
		{
			store = RecordStore.openRecordStore("puzzle", true);
			if( store.getNumRecords() == 0 )
				return;

			int gridRecordWidth;
			// The record buffer is sized from the stored record, so the 84 and 165 byte checks
			// below apply to what is actually stored.
			byte[] gridRecord = new byte[gridRecordWidth = store.getRecordSize(1)];
			try { store.getRecord(1, gridRecord, 0); }
			catch( ArrayIndexOutOfBoundsException e ) { return; }

			// 84 is 3 header bytes plus an 81 character grid; 165 adds a second 81 character grid.
			if( gridRecordWidth != 84 && gridRecordWidth != 165 )
				return;

			/* At this point we know there is a persistent record store which
			 * contains correct grid info ... I'll stop checking now */
			flags = gridRecord[0];
			coords[0] = gridRecord[1];
			coords[1] = gridRecord[2];
			grid = new String(gridRecord, 3, 81);
			if( gridRecordWidth == 165 ) savedGrid = new String(gridRecord, 84, 81);

			// With only the grid record present, grid index, option and time stay at zero.
			if( store.getNumRecords() == 1 )
				return;

			int optRecordWidth;
			byte[] optRecord = new byte[optRecordWidth = store.getRecordSize(2)];
			try { store.getRecord(2, optRecord, 0); }
			catch( ArrayIndexOutOfBoundsException e ) { return; }

			if( optRecordWidth != longRecordWidth && optRecordWidth != longRecordWidth - 1 )
				return;

			gridIndex = (byte) (optRecord[0] - 1);  /* stored plus one by saveState */
			if( optRecordWidth == longRecordWidth )
				option = optRecord[1];
			try
			{
				// The time digits start after the option byte, or right after the grid index in
				// the 20 byte form. A string that does not parse leaves the time at zero.
				if( optRecordWidth == longRecordWidth )
					elapsedTime = Long.parseLong(new String(optRecord, 2, optRecordWidth - 2));
				else
					elapsedTime = Long.parseLong(new String(optRecord, 1, optRecordWidth - 1));
			}
			catch( NumberFormatException e ) { elapsedTime = 0L; }
		}
		catch( RecordStoreNotFoundException e ) { /* unable to find record store */ }
		catch( RecordStoreFullException e ) { /* unable to allocate storage if not present */ }
		catch( RecordStoreException e ) { /* unable to open record store (for whatever reason) */ }
	}

	/**
	 * Writes both records and closes the record store.
	 *
	 * @param flags       flags byte of the current game
	 * @param coords      current cursor position
	 * @param grid        current grid, 81 characters
	 * @param savedGrid   second grid, 81 characters
	 * @param gridIndex   index of the current grid
	 * @param elapsedTime elapsed game time
	 * @param option      option byte
	 */
	public final void saveState(byte flags, byte[] coords, String grid, String savedGrid, byte gridIndex, long elapsedTime, byte option)
	{
		// Always writes the 165 byte form. Both grid strings must give at least 81 bytes, or the
		// copy throws outside the try.
		byte[] gridRecord = new byte[165];
		byte[] optRecord = new byte[longRecordWidth];
		gridRecord[0] = flags;
		gridRecord[1] = coords[0];
		gridRecord[2] = coords[1];
		System.arraycopy(grid.getBytes(), 0, gridRecord, 3, 81);
		System.arraycopy(savedGrid.getBytes(), 0, gridRecord, 84, 81);
		optRecord[0] = (byte) (gridIndex + 1);  /* read back minus one by the constructor */
		optRecord[1] = option;
		// For example, 125 is stored as sixteen zeros followed by "125".
		System.arraycopy(padWithZeros(Long.toString(elapsedTime)).getBytes(), 0, optRecord, 2, longRecordWidth - 2);

		try
		{
			// Record 1 is written before record 2, so the first two adds in an empty store get IDs
			// 1 and 2, which the constructor reads back.
			if( store.getNumRecords() == 0 )
				store.addRecord(gridRecord, 0, gridRecord.length);
			else
				store.setRecord(1, gridRecord, 0, gridRecord.length);
			if( store.getNumRecords() == 1 )
				store.addRecord(optRecord, 0, optRecord.length);
			else
				store.setRecord(2, optRecord, 0, optRecord.length);
			// The store is closed after this, so a second save on the same instance ends in the
			// caught exception.
			store.closeRecordStore();
		}
		catch( RecordStoreException e ) { /* too bad: no saved data */ }
	}

	/* Prepends zeros up to the number of digits of Long.MAX_VALUE */
	public final String padWithZeros(String nonZeroString)
	{
		String zeroizedString = nonZeroString;
		// Strings of 19 or more characters come back unchanged.
		for( int i = 0, j = Long.toString(Long.MAX_VALUE).length() - nonZeroString.length(); i < j; i++, zeroizedString = "0" + zeroizedString );
		return zeroizedString;
	}
}
