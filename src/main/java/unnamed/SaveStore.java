package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

// Class to store on the phone the current puzzle (semi-solved) and various parameters
// It uses the phone RecordStore.
/**
 * Save manager for the game
 */
public final class SaveStore {
	
    /**
     * Single record, id 1: byte 0 is the level, bytes 1-2 the flags, and bytes 3-83 the
     * 81-character board text.
     */
    public RecordStore savedGameStore;

    // Values read from the puzzle saved on the RMS
    public byte savedLevel = 0;
    public byte[] savedFlags = {0,0};
    public String savedPuzzle = null;

    public SaveStore() {
        try {        	
            savedGameStore = RecordStore.openRecordStore("puzzle",true);            
            // An empty store leaves the defaults, and a null savedPuzzle means nothing is loaded.
            if (savedGameStore.getNumRecords() == 0)
                return;
            byte[] inputData = new byte[84];
            try{
                // A record longer than 84 bytes makes getRecord throw, and the saved state is then
                // ignored.
                savedGameStore.getRecord(1, inputData, 0);
            } catch (ArrayIndexOutOfBoundsException e) {
                    return;
            }
            //Recover the puzzle string
            if (inputData.length != 84) 
                return;
            savedLevel = inputData[0];
            savedFlags[0] = inputData[1];
            savedFlags[1] = inputData[2];
            // The board text uses the platform default encoding, matching String.getBytes in save.
            savedPuzzle = new String(inputData,3,81);
	} catch(RecordStoreNotFoundException e) {
            System.out.println("RecordStoreNotFoundException: " + e.getMessage());            
        } catch(RecordStoreFullException e) {
            System.out.println("RecordStoreFullException: " + e.getMessage());
        } catch (RecordStoreException e) {
            System.out.println("RecordStoreException: " + e.getMessage());
        }
    }
    
    public final void save(byte level, byte[] flags, String s) {
        // s must give at least 81 bytes and flags at least two entries.
        byte[] outputData = new byte[84];
        outputData[0] = level;
        outputData[1] = flags[0];
        outputData[2] = flags[1];
        System.arraycopy(s.getBytes(), 0, outputData, 3, 81);
		
			try {            	           
            	// The first save adds the record, which RMS numbers 1; later saves overwrite
            	// record 1.
            	if (savedGameStore.getNumRecords() == 0) {
                	int recordId = savedGameStore.addRecord(outputData, 0, outputData.length);   // Inserisce nuovo record, ritorna l'id
                	System.out.println("Added record: " + recordId);
            	} else {
                	savedGameStore.setRecord(1, outputData, 0, outputData.length);				// Modifica il record, gli passo l'id e il vettore d'sostituire
            	}
           
        	// Closing here ends use of the store opened by the constructor.
        	savedGameStore.closeRecordStore();
		} catch (RecordStoreException e) {
            	System.out.println("RecordStoreException while saving: " + e.getMessage());
        	}
    }
}
