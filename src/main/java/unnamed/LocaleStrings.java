/*
 * Supplies every user-visible string of the game in Italian, Spanish or English, with the language
 * picked once from the platform locale property. Short labels for menus, difficulty levels, input
 * modes and backgrounds sit in parallel arrays for each language, while the longer texts are
 * literals inside their getters. Every getter applies the same test in the same order. A null
 * locale, or one starting with neither "it" nor "es", yields English. Callers receive the shared
 * static arrays themselves, so the position of an entry is what ties a label to its meaning.
 */
package unnamed;

/**
 * Collects all the UI strings (Italian, English and Spanish); the language is chosen from the device locale,
 * with English as the fallback.
 */
public final class LocaleStrings {

/**
 * Twelve labels per language, kept in the same order in all three arrays so that one index names
 * the same command whatever the locale. An entry added to one array must be added to the other two
 * at the same index, or the arrays stop lining up.
 */
public static final String[] italianMenuLabels={"Menu", "Aiuto", "Livello", "Sfondo", "Info", "Metodo di input", "Ricomincia", "Mostra soluzione", "Salta questa griglia", "Salva ed esci", "Annulla", "OK"};
public static final String[] englishMenuLabels={"Menu", "Help", "Level", "Background", "About", "Input mode", "Restart", "Show solution", "Skip this grid", "Save and exit", "Cancel", "Select"};
public static final String[] spanishMenuLabels={"Menú", "Ayuda", "Nivel", "Fondo", "Acerca de", "Tipo de Teclado", "Reiniciar", "Mostrar Solución", "Nueva Partida", "Guardar y Salir", "Cancelar", "Seleccionar"};

/**
 * Index 0 is the harder level and index 1 the medium one, in every language.
 */
public static final String[] italianDifficultyNames={"Difficile", "Medio"};
public static final String[] englishDifficultyNames={"Difficult", "Medium"};
public static final String[] spanishDifficultyNames={"Difícil", "Medio"};

/**
 * Index 0 names input with the numeric keys and index 1 input without them, matching the two input
 * modes described in the help text.
 */
public static final String[] italianNumpadNames={"Tasti numerici", "Senza tasti num."};
public static final String[] englishNumpadNames={"With numpad", "Without numpad"};
public static final String[] spanishNumpadNames={"Con Números", "Sin Números"};

/**
 * Six background choices, the first meaning no background; the order is identical across the three
 * languages.
 */
public static final String[] italianBackgroundNames={"Nessuno", "Gocce", "Neve", "Dune", "Legno", "Riso"};
public static final String[] englishBackgroundNames={"None", "Waterdrops", "Snow", "Dunes", "Wood", "Rice"};
public static final String[] spanishBackgroundNames={"Ninguno", "Gotas de LLuvia", "Nieve", "Dunas", "Madera", "Arroz"};

/**
 * Read once when the class is initialised, from the Java ME system property for the device locale.
 * It is null where the platform does not define that property. Being static final, it is never
 * re-read, so a locale change while the program runs has no effect.
 */
public static final String locale=System.getProperty("microedition.locale");

  /**
   * Returns the static array object itself rather than a copy, so every caller shares the same
   * instance.
   */
  public final static String[] getMenuLabels() {
    // The null test has to come first, because calling startsWith on a null reference would throw
    // a NullPointerException.
    if (locale==null) return englishMenuLabels;
    // Matching is by case-sensitive prefix. "it" or "it-IT" give Italian and "es-MX" gives
    // Spanish, while "en-US", "fr-FR" or an upper-case "IT" fall through to English.
    if (locale.startsWith("it")) return italianMenuLabels;
    if (locale.startsWith("es")) return spanishMenuLabels;
    return englishMenuLabels;
  }
  
  /**
   * Same selection as getMenuLabels, applied to the two difficulty names.
   */
  public final static String[] getDifficultyNames() {
    if (locale==null) return englishDifficultyNames;
    if (locale.startsWith("it")) return italianDifficultyNames;
    if (locale.startsWith("es")) return spanishDifficultyNames;
    return englishDifficultyNames;
  }
  
  /**
   * Same selection again, applied to the two input-mode names.
   */
  public final static String[] getNumpadOptions() {
    if (locale==null) return englishNumpadNames;
    if (locale.startsWith("it")) return italianNumpadNames;
    if (locale.startsWith("es")) return spanishNumpadNames;
    return englishNumpadNames;
  }
  
  /**
   * Same selection again, applied to the six background names.
   */
  public final static String[] getBackgroundNames() {
    if (locale==null) return englishBackgroundNames;
    if (locale.startsWith("it")) return italianBackgroundNames;
    if (locale.startsWith("es")) return spanishBackgroundNames;
    return englishBackgroundNames;
  }
  
  /**
   * Nothing is assembled at run time: each branch returns a fixed literal holding a version line,
   * the project address and a licence notice. The English literal is returned both for a null
   * locale and for any unmatched one.
   */
  public final static String getAboutText() {
    if (locale==null) return "M-SuDoKu v0.6.0 (C) 2005 j.smith\nFor further info and game updates please visit:\nhttp://games.example\n\nM-SuDoKu is free software and is distributed under GPL version 2 or higher.\n"+
    "The program is provided \"AS IS\" without any warranty of any kind, either expressed or implied.";
    if (locale.startsWith("it")) return "M-SuDoKu v0.6.0 (C) 2005 j.smith\nPer ulteriori informazioni e nuove versioni del gioco visita:\nhttp://games.example\n\n"+
                                     "M-SuDoKu è Software Libero ed è distribuito sotto licenza GPL, versione 2 o superiore.\n"+
                                     "Il programma è distribuito \"COSÌ COM'È\", senza alcun tipo di garanzia, né implicita né esplicita.";
    // The Spanish text carries an extra line crediting the translation, so it is one line longer
    // than the other two.
    if (locale.startsWith("es")) return "M-SuDoKu v0.6.0 (C) 2005 j.smith\nTraducido por Pablo Ruiz [translator.example]\nPara más información y actualizaciones visita:\nhttp://games.example\n\n"+
                                     "M-SuDoKu es un programa gratuíto y distribuído bajo una licencia GPL v.2 o superior.\n"+
                                     "El programa está proporcionado \"TAL CUAL\" sin ningún tipo de garantía, expresa o condición.";
    return "M-SuDoKu v0.6.0 (C) 2005 j.smith\nFor further info and game updates please visit:\nhttp://games.example\n\nM-SuDoKu is free software and is distributed under GPL version 2 or higher.\n"+
    "The program is provided \"AS IS\" without any warranty of any kind, either expressed or implied.";
  }
  
  /**
   * Each help text is one literal joined with +. Line breaks come only from the embedded newline
   * characters, so the screen showing it must honour them.
   */
  public final static String getHelpText() {
    if (locale==null) return "The aim of the puzzle is to enter a numeral from 1 through 9 in each cell of the grid (made up of 3\u00D73 subgrids called regions), starting with the numerals given in some cells."+
  	"\nEach row, column and region must contain only one instance of each numeral.\nTo play, move the cursor using joypad (or, depending on your device model, numeric keys), press the fire button (or 5 key) and use numeric keys to enter a number in the selected grid."+
  	"\nAlternatively, if your device does not have a numeric keypad (or simply if you feel more comfortable this way!) you can use the menu to change the input mode, so that you can enter a number in a cell by repeatedly pushing the joypad up or down."+
  	"\nMoreover, game menu allows you to choose the difficulty level (either Medium or Difficult), the grid background, to show the solution of the current grid, to restart the game and to exit (saving the current grid).";
        
    if (locale.startsWith("it")) return "Scopo del gioco è riempire tutta la griglia 9x9, ponendo in ogni casella vuota un numero da 1 a 9 in modo che tale numero compaia una sola volta nella riga, nella colonna e nel quadrato 3x3 cui appartiene la casella. "+
                                        "Ogni griglia presenta inizialmente un certo numero di caselle già riempite, che servono da aiuto nell'inserimento dei numeri successivi.\n"+
                                        "Per giocare, muovi il cursore usando il joypad (o, a seconda del modello, i tasti numerici), quindi premi il pulsante di fuoco (o il tasto 5) ed usa i tasti numerici per inserire un numero nella casella selezionata.\n"+
                                        "In alternativa, se il dispositivo non ha una tastiera numerica (o semplicemente se vi risulta più comodo!) potete usare il menu per cambiare la modalità di input, in modo che i numeri possano essere inseriti nelle celle muovendo il joypad in su o in giù.\n"+
                                        "Inoltre, il menu del gioco permette di scegliere il livello di difficoltà (tra Medio e Difficile), lo sfondo della griglia, di mostrare la soluzione, di ricominciare il gioco e di uscire salvando la griglia corrente.";
    
    if(locale.startsWith("es")) return "El objetivo de este juego es completar el tablero con números del 1 al 9. No se puede repetir ninguna cifra en ninguna fila o columna. Tampoco se puede repetir en los cuadrados pequeños (de 3x3)."+
                                        "\nPara jugar, mueve el cursor usando el joystick o lo que tenga tu teléfono. Pulsa el botón de acción (o el 5) y usa los números para introducir los números."+
                                        "\nOpcionalmente, si tu móvil no tiene teclado numérico (o consideras incómoda la manera predeterminada del teclado) puedes usar el menú para cambiar el Tipo de Teclado, para ello tendrás que poner los números"+
                                        " girando el joystick arriba-abajo o derecha-izquierda para llegar al número."+
                                        "\nEl menú del juego te permite elegir el nivel de dificultad (Medio o Difícil), el fondo del tablero, Reiniciar el juego y Salir (Salvando la partida).";
    
    // Fallback for every locale that is not null and starts with neither "it" nor "es"; it is word
    // for word the same as the null branch above.
    return "The aim of the puzzle is to enter a numeral from 1 through 9 in each cell of the grid (made up of 3\u00D73 subgrids called regions), starting with the numerals given in some cells."+
  	"\nEach row, column and region must contain only one instance of each numeral.\nTo play, move the cursor using joypad (or, depending on your device model, numeric keys), press the fire button (or 5 key) and use numeric keys to enter a number in the selected grid."+
  	"\nAlternatively, if your device does not have a numeric keypad (or simply if you feel more comfortable this way!) you can use the menu to change the input mode, so that you can enter a number in a cell by repeatedly pushing the joypad up or down."+
  	"\nMoreover, game menu allows you to choose the difficulty level (either Medium or Difficult), the grid background, to show the solution of the current grid, to restart the game and to exit (saving the current grid).";
  }
 
  /**
   * Two-line message split by the embedded newline; the English literal covers both the null and
   * the unmatched locale cases.
   */
  public final static String getSolvedMessage() {
    if (locale==null) return "CONGRATULATIONS!!!\nPuzzle solved!!!";
    if (locale.startsWith("it")) return "CONGRATULAZIONI!!!\nPuzzle risolto!!!";
    if (locale.startsWith("es")) return "¡¡¡FELICIDADES!!!\n¡¡¡Has resuelto el Sudoku!!!";
    return "CONGRATULATIONS!!!\nPuzzle solved!!!";
  }
  
  /**
   * Same locale choice as the other getters. Each message tells the player that the current level
   * has run out and points to the project site for more puzzles, with English as the fallback.
   */
  public final static String getNoMorePuzzlesMessage() {
    if (locale==null) return "No more puzzles to solve for the current level!\nPlease visit http://games.example for more puzzles!";
    if (locale.startsWith("it")) return "Non ci sono più puzzle da risolvere per questo livello di difficoltà!\nVisita http://games.example per altri puzzle!";
    if (locale.startsWith("es")) return "¡No existen más Sudokus para resolver en el nivel actual!\nVista http://games.example para conseguir nuevos Sudokus.";
    return "No more puzzles to solve for the current level!\nPlease visit http://games.example for more puzzles!";
  }
  
}
