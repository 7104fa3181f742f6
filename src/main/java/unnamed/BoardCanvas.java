package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * All drawing goes to bufferImage and paint only copies it. backgroundImage keeps the background
 * and grid so single cells can be restored from it.
 */
public final class BoardCanvas extends Canvas {
        
	public static final String[] imageNames = {"sfondo.PNG","sfondo4_5.png","sfondo00231_3.png","Wood.png","sfondo00177_2.png"};
        public static final byte[] cellSizes = {8, 10, 12, 16};
        
	// Size and position
	public int canvasWidth, canvasHeight;
	public int cellSize;
	public int gridSize;	
	public int originX, originY;

	//Others
	public int digitBaseline = 0;
	public int digitLineHeight = 0;
	
	//Fonts and colors	
	public Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), largeFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
	public int gridColor = 0;              // Constants
	public int backgroundColor = 0xAAAAFF; // Modificable
	public int highlightColor = 0xFF0000;
	public int cellBackground = 0xFFFFFF;

	//Images and Graphics
        public Image bufferImage;
        public Image backgroundImage;
        public Image cellImage;
        public Image digitsImage;        
        public Graphics bufferGraphics;
        public byte backgroundIndex;
	
	//REFERENCES TO THE OTHER OBJECTS
	public GameController controller;
	
	
	/**
	 * controller is not set here. It must be assigned before refresh or setBackground, which call
	 * it.
	 */
	public BoardCanvas() {
         super();
         
         // layout must run first because paintBoard needs cellSize, gridSize and the origin.
         layout();
                          
         // Set the backgroundIndex (to a valid backgroun)
         backgroundIndex = 0;
         
         // 'Draws' in backgroundImage (not yet on the screen) the wanted background
         backgroundImage = Image.createImage(getWidth(),getHeight());
         bufferImage = Image.createImage(getWidth(), getHeight());
         bufferGraphics = bufferImage.getGraphics();
         paintBoard(backgroundImage.getGraphics());
         bufferGraphics.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
	 }

/**
 * Layout manager called upon construction of the canvas
 */	
	//CALLED ONLY BY THE CONSTRUCTOR
	public final void layout() {
        // Store current canvas size on object fields
        canvasWidth = getWidth();
        canvasHeight = getHeight();

        //Compute cell size and board size
        chooseCellSize(canvasWidth, canvasHeight);

        // Compute the grid's position
        originX = (canvasWidth  - gridSize) / 2;
        // The grid sits one pixel above center, clamped at 0. For example, on 176x208 with
        // cellSize 16: gridSize 145, originX 15, originY 30.
        originY = (canvasHeight - gridSize) / 2 - 1;
        if (originY < 0) originY = 0;
        
        // Construct the Images
        cellImage = Image.createImage(cellSize, cellSize); 
    }
    
    /**
     * This tries cellSizes from largest to smallest. gridSize includes the closing line, so a
     * 128x128 screen rejects 16 (145) and takes 12 (109).
     */
    public final byte chooseCellSize(int screenWidth, int screenHeight) {
        
    	//Try to fit the board in the screen, starting from the largest size
    	int s = cellSizes.length;
    	do {
			s--;
			cellSize = cellSizes[s];
			gridSize = 9 * cellSize + 1;
        } while ((gridSize > screenWidth || gridSize > screenHeight) && s > 0);
        
        // Determina quanto il digit risulta spostato verso l'alto rispetto alla baseline
        digitBaseline = 0;
        for (int i = 0; i < s; i++)
            digitBaseline += cellSizes[i];
        
        // digitLineHeight is the sum of all sizes (46), the offset from the large-digit rows to
        // the small-digit rows.
        digitLineHeight = 0;
        for (byte i = 0; i < cellSizes.length; i++)
            digitLineHeight += cellSizes[i];
            
        //Controls if image exists at first..
        try {
            // If loading fails, digitsImage stays null.
            digitsImage = Image.createImage("/VelneTro/digits_2_2.png");
        } catch (IOException e) {
            System.out.println("Img not found: digits_2_2.png");
        }
        
        return cellSizes[s];
    }
    
    public final void paintBackground(Graphics gra) {
        // A negative index means a flat color instead of an image.
        if (backgroundIndex < 0) {
            int origColor = gra.getColor();
            gra.setColor(backgroundColor);
            gra.fillRect(0, 0, canvasWidth, canvasHeight);
            gra.setColor(origColor);
        } else {
            try {    
                Image tempImage;
                int tileWidth;
                int tileHeight;
              
                tempImage = Image.createImage("/VelneTro/" + imageNames[backgroundIndex]);
                tileWidth = tempImage.getWidth();
                tileHeight = tempImage.getHeight();
                 // Draw the big background image, used far the backbuffer
                byte i = 0, j;
                // Noto che tileWidth, tilHeight sono non negativi, per cui ad ogni ciclo si incrementa la i, così finchè non risulta canvasHeight < i*tileHeight
                while (i * tileHeight <= canvasHeight) {
                    j = 0;
                    while (j * tileWidth <= canvasWidth) {
                        gra.drawImage(tempImage, j * tileWidth, i * tileHeight, Graphics.TOP | Graphics.LEFT);
                        j++;
                    }
                    i++;
                }
            }catch (IOException e) {
                System.out.println("Img not found: " + imageNames[backgroundIndex]);
                // A missing image falls back to the flat color.
                int origColor = gra.getColor();
                gra.setColor(backgroundColor);
                gra.fillRect(0, 0, canvasWidth, canvasHeight);
                gra.setColor(origColor);
            } 
        }
        return;
    }

    public final void paintBoard(Graphics gra) {

        paintBackground(gra);
        
        gra.setColor(gridColor);
        gra.setFont(largeFont);
    
        // Draw the board grid
    	for (int i = 0; i <= 9; i++) {
    		gra.drawLine(originX + i * cellSize, originY, originX + i * cellSize, originY + gridSize);
			gra.drawLine(originX, originY + i * cellSize, originX + gridSize, originY + i * cellSize);
    	}    	
    	// Each 3x3 box is outlined again one pixel inside, making box borders two pixels thick.
    	for (int i = 0; i < 9; i++) {
    		gra.drawRect(originX + (i % 3) * 3 * cellSize + 1,
						originY + (i / 3) * 3 * cellSize + 1,
						3 * cellSize, 3 * cellSize);
    	} 
        }
// Se modifica il colore di sfndo, poi ristampi lo sfondo
// Si assume che backgroundImg ogni volta che e' ricalcolato, la stampa viene modificata opportunamente
	public final void setBackground(byte index) {		
            // An out-of-range index keeps the old background, but the board is still repainted.
            if (index == backgroundIndex) return;              // No new image is required, no need to rebuild the canvas	
            if (index < imageNames.length)
                backgroundIndex = index;
                
            // Draw the new background in the temporary backgroundImage
            paintBoard(backgroundImage.getGraphics());
            
            // Draw the backgroundImage in the buffer
            bufferGraphics.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);            
            // Forces a refresh of every cell
            controller.redraw();
        }

/**
 * Helpers used to draw a single cell
 */	
	//CALLED BY THE DRAWCELL METHOD
    public final int cellStart(int x){
		// This gives the first pixel inside cell x, past its grid line plus the extra box line
		// when x % 3 == 0. With cellSize 12, x = 3 gives 38 and x = 4 gives 49.
		return ((x%3==0)?(x*cellSize+2):(x*cellSize+1));
    }
    //CALLED BY THE DRAWCELL METHOD
    public final int cellExtent(int x){
		return ((x%3==0)?(cellSize-2):(cellSize-1));
    }
    
    /**
     * j is the column and i the row. Status bit 2 selects the highlight color, bit 4 a white fill
     * and bit 8 the large-digit row.
     */
    public final void drawCell(int j, int i, int value, byte status) {
        // Set the color
        if ((status&2)>0) {
            bufferGraphics.setColor(highlightColor);
        } else {
            bufferGraphics.setColor(gridColor);
        }

        // large or small font
        if ((status&8)>0) {
            bufferGraphics.setFont(largeFont);
        } else {
            bufferGraphics.setFont(smallFont);
        }

        // Draw the background
        // print a white square if status bit 4 is set, it is only image copying otherwise
        if ((status&4)==0){
            // The cell's patch of backgroundImage is copied through cellImage using a negative
            // offset, restoring the background and grid under the cell.
            cellImage.getGraphics().drawImage(backgroundImage, -(originX + j * cellSize), -(originY + i * cellSize), Graphics.TOP | Graphics.LEFT);
            bufferGraphics.drawImage(cellImage, originX + j * cellSize, originY + i * cellSize, Graphics.TOP | Graphics.LEFT);
        } else {
            int origColor = bufferGraphics.getColor();
            bufferGraphics.setColor(cellBackground);
            bufferGraphics.fillRect(originX + cellStart(j), originY + cellStart(i), cellExtent(j), cellExtent(i));
            bufferGraphics.setColor(origColor);
        }
        
        // Draw the number only if present
        if (value>0) {
            //Clips the number image
            bufferGraphics.setClip(originX + cellStart(j), originY + cellStart(i), cellExtent(j), cellExtent(i));
            
            //Draw the digit from the digits strip
            if ((status&8)>0)
            	bufferGraphics.drawImage(digitsImage, originX + j * cellSize + 1 - (value - 1) * cellSize - 1,
                                                    originY + i * cellSize + 1 - digitBaseline - 1,  Graphics.TOP | Graphics.LEFT);
            else
            	bufferGraphics.drawImage(digitsImage, originX + j * cellSize + 1 - (value - 1) * cellSize - 1,
                                                    originY + i * cellSize + 1 - digitBaseline - digitLineHeight - 1,  Graphics.TOP | Graphics.LEFT);
        
            //Rimuove il clip
            bufferGraphics.setClip(0, 0, canvasWidth, canvasHeight);

        }
    }

/**
 * Methods used by the application
 */
	//CALLED BY THE APPLICATION WINDOW
	public final void refresh() {
		// The whole board is reset to the background, then the controller draws every cell again.
		bufferGraphics.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		controller.redraw();
	}

    //CALLED BY THE APPLICATION WINDOW
	public final void revealSolution() {
		controller.showSolution();	
	}

/**
 * Implements the Canvas methods
 */	
	public final void paint(Graphics g) {
		g.drawImage(bufferImage, 0, 0, Graphics.TOP | Graphics.LEFT);		
	}
	
	public final void keyReleased(int k) {
		controller.handleKey(k);
	}
	
	public final void keyRepeated(int k) {
		// Repeats are passed on only for keys mapped to a game action.
		if (getGameAction(k) != 0){
			controller.handleKey(k);
		}
	}
}
