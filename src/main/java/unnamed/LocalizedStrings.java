/*
 * Supplies the game's on-screen text in Italian, English, Spanish or German, chosen from the
 * device locale, which is read once when the class loads. Each kind of text has one array or
 * string per language, plus an accessor that makes the same chain of checks. A null locale gives
 * English, then the prefixes "it", "es" and "de" are tried in that order, and anything else falls
 * back to English. Only the accessors look at the locale, so the per-language fields carry no
 * choice of their own.
 */
package unnamed;

/**
 * Has only static members, so there is no instance state to set up or share.
 */
public final class
LocalizedStrings
{
	/**
	 * The four menu arrays run in parallel with twelve entries each. Index i names the same menu
	 * entry in every language, so adding or moving an entry means changing all four arrays the
	 * same way. The last slot holds the confirm label, which some languages word as "OK".
	 */
	public final static String menuLabelsIt[] = { "Menu", "Aiuto", "Livello", "Sfondo", "Info", "Metodo di input", "Ricomincia", "Mostra soluzione", "Salta questa griglia", "Salva ed esci", "Annulla", "OK" };
	/**
	 * The English array is also what any unmatched or missing locale gets.
	 */
	public final static String menuLabelsEn[] = { "Menu", "Help", "Level", "Background", "About", "Input mode", "Restart", "Show solution", "Skip this grid", "Save and exit", "Cancel", "Select" };
	public final static String menuLabelsEs[] = { "Menú", "Ayuda", "Nivel", "Fondo", "Acerca de", "Tipo de Teclado", "Reiniciar", "Mostrar Solución", "Nueva Partida", "Guardar y Salir", "Cancelar", "Seleccionar" };
	public final static String menuLabelsDe[] = { "Menü", "Hilfe", "Schwierigkeit", "Hintergrund", "Über...", "Eingabe", "Neustart", "Lösung zeigen", "Nächstes Gitter", "Beenden", "Abbrechen", "OK" };
	/**
	 * Index 0 is the harder level and index 1 the medium one, so code that picks a difficulty by
	 * position depends on this order in all four arrays.
	 */
	public final static String difficultyLabelsIt[] = { "Difficile", "Medio" };
	public final static String difficultyLabelsEn[] = { "Difficult", "Medium" };
	public final static String difficultyLabelsEs[] = { "Difícil", "Medio" };
	public final static String difficultyLabelsDe[] = { "Schwierig", "Mittel" };
	/**
	 * The three input modes keep the same order in every language: numeric keys, no numeric keys,
	 * then numeric keys together with the joypad.
	 */
	public final static String inputModeLabelsIt[] = { "Tasti numerici", "Senza tasti num.", "Tasti num. + joypad" };
	public final static String inputModeLabelsEn[] = { "With numpad", "Without numpad", "Numpad+Joypad" };
	public final static String inputModeLabelsEs[] = { "Con Números", "Sin Números", "Números+Joypad" };
	public final static String inputModeLabelsDe[] = { "Ziffernfeld", "Ohne Ziffernfeld", "Ziffern+Joypad" };
	/**
	 * Units run from largest to smallest: index 0 is hours, 1 minutes and 2 seconds.
	 */
	public final static String timeUnitLabelsIt[] = { "ora/e", "minuti", "secondi" };
	public final static String timeUnitLabelsEn[] = { "hour(s)", "minute(s)", "second(s)" };
	public final static String timeUnitLabelsEs[] = { "hour(s)", "minute(s)", "second(s)" };
	public final static String timeUnitLabelsDe[] = { "Stunde(n)", "Minute(n)", "Sekunde(n)" };
	/**
	 * Six backgrounds per language, where index 0 stands for no background. The entries must stay
	 * aligned across the four arrays.
	 */
	public final static String backgroundLabelsIt[] = { "Nessuno", "Gocce", "Neve", "Dune", "Legno", "Riso" };
	public final static String backgroundLabelsEn[] = { "None", "Waterdrops", "Snow", "Dunes", "Wood", "Rice" };
	public final static String backgroundLabelsEs[] = { "Ninguno", "Gotas de LLuvia", "Nieve", "Dunas", "Madera", "Arroz" };
	public final static String backgroundLabelsDe[] = { "kein Hintergrund", "Tropfen", "Schnee", "Dünen", "Holz", "Reis" };
	/**
	 * The value comes from the MIDP system property "microedition.locale" and is fixed at class
	 * initialisation. It can be null when the device defines no such property, which is why every
	 * accessor tests for null before calling startsWith.
	 */
	public final static String locale = System.getProperty("microedition.locale");


	/**
	 * The null test comes first because startsWith on a null locale would throw a
	 * NullPointerException. The match is a case-sensitive prefix test, so "es-ES" fails "it",
	 * passes "es" and gets Spanish, while "fr-FR" fails all three and gets English. The method
	 * returns the field's own array rather than a new one.
	 */
	public final static String[] menuLabels()
		{ return (locale == null) ? menuLabelsEn : ((locale.startsWith("it")) ? menuLabelsIt : ((locale.startsWith("es")) ? menuLabelsEs : ((locale.startsWith("de")) ? menuLabelsDe : menuLabelsEn))); }

	/**
	 * Uses the same selection chain as menuLabels. For example, "de-AT" matches only "de" and
	 * returns the German pair.
	 */
	public final static String[] difficultyLabels()
		{ return (locale == null) ? difficultyLabelsEn : ((locale.startsWith("it")) ? difficultyLabelsIt : ((locale.startsWith("es")) ? difficultyLabelsEs : ((locale.startsWith("de")) ? difficultyLabelsDe : difficultyLabelsEn))); }

	/**
	 * Uses the same selection chain. Whichever array is returned, the three unit slots keep the
	 * hours, minutes, seconds order.
	 */
	public final static String[] timeUnitLabels()
		{ return (locale == null) ? timeUnitLabelsEn : ((locale.startsWith("it")) ? timeUnitLabelsIt : ((locale.startsWith("es")) ? timeUnitLabelsEs : ((locale.startsWith("de")) ? timeUnitLabelsDe : timeUnitLabelsEn))); }

	/**
	 * Uses the same selection chain, so a locale with no match such as "en-GB" or "pt" gets the
	 * English mode names.
	 */
	public final static String[] inputModeLabels()
		{ return (locale == null) ? inputModeLabelsEn : ((locale.startsWith("it")) ? inputModeLabelsIt : ((locale.startsWith("es")) ? inputModeLabelsEs : ((locale.startsWith("de")) ? inputModeLabelsDe : inputModeLabelsEn))); }

	/**
	 * Uses the same selection chain and returns one of the four six-entry background arrays.
	 */
	public final static String[] backgroundLabels()
		{ return (locale == null) ? backgroundLabelsEn : ((locale.startsWith("it")) ? backgroundLabelsIt : ((locale.startsWith("es")) ? backgroundLabelsEs : ((locale.startsWith("de")) ? backgroundLabelsDe : backgroundLabelsEn))); }

	/**
	 * Builds the answer from nested conditionals instead of arrays, with the same order of checks
	 * as the label accessors. The English text appears twice, once for a null locale and once as
	 * the final fallback, so any change to it has to be made in both places.
	 */
	public final static String aboutText()
	{
		// Each text uses \n to break lines, so a screen that shows it needs to honour embedded
		// newlines.
		return (
			(locale == null) ?
				"M-SuDoKu v0.9.0 (C) 2005 author.name\nFor further info, source code download and game updates please visit:\nhttp://puzzle-games.example\n\nM-SuDoKu is free software and is distributed under GPL version 2 or higher (http://www.gnu.org/copyleft/gpl.html).\nThe program is provided \"AS IS\" without any warranty of any kind, either expressed or implied." :
				(
					(locale.startsWith("it")) ?
						"M-SuDoKu v0.9.0 (C) 2005 author.name\nPer ulteriori informazioni, download del codice sorgente e nuove versioni del gioco visita:\nhttp://puzzle-games.example\n\nM-SuDoKu è Software Libero ed è distribuito sotto licenza GPL, versione 2 o superiore (http://www.gnu.org/copyleft/gpl.html).\nIl programma è distribuito \"COSÌ COM'È\", senza alcun tipo di garanzia, né implicita né esplicita." :
						(
							(locale.startsWith("es")) ?
								"M-SuDoKu v0.9.0 (C) 2005 author.name\nTraducido por Ana Gomez [traductores.example]\nPara más informaci\u00f3n, source code download y actualizaciones visita:\nhttp://puzzle-games.example\n\nM-SuDoKu es un programa gratu\u00edto y distribu\u00eddo bajo una licencia GPL v.2 o superior (http://www.gnu.org/copyleft/gpl.html).\nEl programa est\u00e1 proporcionado \"TAL CUAL\" sin ning\u00fan tipo de garant\u00eda, expresa o condici\u00f3n." :
							(
								(locale.startsWith("de")) ?
									"M-SuDoKu v0.9.0 (C) 2005 author.name\nÜbersetzung von Max Mustermann.\nWeitere Informationen, den Quellcode des Spiels und Updates finden Sie unter:\nhttp://puzzle-games.example\n\nM-SuDoKu is Freie Software und wird kostenlos vertrieben unter der GPL v2 oder höher (siehe http://www.gnu.org/copyleft/gpl.html).\nDas Programm wird \"SO WIE ES IST\" zur Verfügung gestellt, ohne irgendwelchen expliziten oder oder impliziten Garantien oder Gewährleistungen. Betrieb auf eigene Gefahr." :
									("M-SuDoKu v0.9.0 (C) 2005 author.name\nFor further info, source code download and game updates please visit:\nhttp://puzzle-games.example\n\nM-SuDoKu is free software and is distributed under GPL version 2 or higher (http://www.gnu.org/copyleft/gpl.html).\nThe program is provided \"AS IS\" without any warranty of any kind, either expressed or implied.")
							)
						)
				)
		);
	}

	/**
	 * Follows the same selection chain as aboutText. Again the English text is repeated in the
	 * null branch and in the final fallback, so the two copies must be kept identical.
	 */
	public final static String helpText()
	{
		return (
			(locale == null) ?
				"The aim of the puzzle is to enter a numeral from 1 through 9 in each cell of the grid (made up of 3\u00d73 subgrids called regions), starting with the numerals given in some cells.\nEach row, column and region must contain only one instance of each numeral.\nTo play, move the cursor using joypad (or, depending on your device model, numeric keys), press the fire button (or 5 key) and use numeric keys to enter or overwrite a number in the selected cell (0 key deletes a previously entered number).\nAlternatively, if your device does not have a numeric keypad (or simply if you feel more comfortable this way!) you can use the menu to change the input mode, so that you can enter a number in a cell by repeatedly pushing the joypad up or down.\nFinally, a third input mode is available, which allows you to use the joypad to move the cursor and the numpad to type numbers directly into the selected cell.\nThe game menu allows you to choose the difficulty level (either Medium or Difficult), the grid background, to show the solution of the current grid, to restart the game and to exit (saving the current grid)." :
				(
					(locale.startsWith("it")) ?
						"Scopo del gioco è riempire tutta la griglia 9x9, ponendo in ogni casella vuota un numero da 1 a 9 in modo che tale numero compaia una sola volta nella riga, nella colonna e nel quadrato 3x3 cui appartiene la casella. Ogni griglia presenta inizialmente un certo numero di caselle già riempite, che servono da aiuto nell'inserimento dei numeri successivi.\nPer giocare, muovi il cursore usando il joypad (o, a seconda del modello, i tasti numerici), quindi premi il pulsante di fuoco (o il tasto 5) ed usa i tasti numerici per inserire o sovrascrivere un numero nella casella selezionata (il tasto 0 cancella un numero già inserito).\nIn alternativa, se il dispositivo non ha una tastiera numerica (o semplicemente se vi risulta più comodo!) potete usare il menu per cambiare la modalità di input, in modo che i numeri possano essere inseriti nelle celle muovendo il joypad in su o in giù.\nEsiste infine una terza modalità di input che permette di usare il joypad per spostare il cursore ed i tasti numerici per scrivere direttamente i numeri.\nInoltre, il menu del gioco permette di scegliere il livello di difficoltà (tra Medio e Difficile), lo sfondo della griglia, di mostrare la soluzione, di ricominciare il gioco e di uscire salvando la griglia corrente." :
						(
							(locale.startsWith("es")) ?
								"El objetivo de este juego es completar el tablero con n\u00fameros del 1 al 9. No se puede repetir ninguna cifra en ninguna fila o columna. Tampoco se puede repetir en los cuadrados peque\u00f1os (de 3x3).\nPara jugar, mueve el cursor usando el joystick o lo que tenga tu tel\u00e9fono. Pulsa el bot\u00f3n de acci\u00f3n (o el 5) y usa los n\u00fameros para introducir los n\u00fameros.\nOpcionalmente, si tu m\u00f3vil no tiene teclado num\u00e9rico (o consideras inc\u00f3moda la manera predeterminada del teclado) puedes usar el men\u00fa para cambiar el Tipo de Teclado, para ello tendr\u00e1s que poner los n\u00fameros girando el joystick arriba-abajo o derecha-izquierda para llegar al n\u00famero.\nEl men\u00fa del juego te permite elegir el nivel de dificultad (Medio o Dif\u00edcil), el fondo del tablero, Reiniciar el juego y Salir (Salvando la partida)." :
								(
									(locale.startsWith("de")) ?
										"Das Ziel dieses Puzzles ist es, die Zahlen 1 bis 9 jeweils 9 mal auf das Gitter zu verteilen. Dabei besteht das Gitter aus 81 Feldern, die man in 9 Spalten, 9 Zeilen und 9 Blöcken der Größe 3x3 einteilt. In jeder Spalte, jeder Zeile und jedem Block darf jede Ziffer nur einmal vorkommen. Es gibt eine eindeutige Lösung.\nUm Zahlen einzugeben, bewegen Sie mit den Zifferntasten oder dem Joypad den Cursor zum gewünschten Feld, drücken die Feuer-Taste (oder 5) und geben dann eine Ziffer ein. Wenn Sie 0 eingeben, wird das Feld wieder gelöscht.\nWenn Ihr Gerät keine Zifferntastatur besitzt, können Sie im Menü die Eingabemethode umschalten, so dass Zahlen eingegeben werden können, indem Sie wiederholt die Auf- und Ab-Taste drücken.\nJe nach Schwierigkeitsgrad ist eine Anzahl von Ziffern bereits vorgegeben. Diese sind fett gedruckt und können nicht gelöscht werden.\nMit \"Ziffern+Joypad\" können Sie den Cursor mit dem Joypad bewegen und die Zahlen direkt mit der Zifferntastatur eingeben.\nDas Programm speichert beim Beenden das aktuelle Gitter automatisch und ruft es beim nächsten Start wieder auf." :
										("The aim of the puzzle is to enter a numeral from 1 through 9 in each cell of the grid (made up of 3\u00d73 subgrids called regions), starting with the numerals given in some cells.\nEach row, column and region must contain only one instance of each numeral.\nTo play, move the cursor using joypad (or, depending on your device model, numeric keys), press the fire button (or 5 key) and use numeric keys to enter or overwrite a number in the selected cell (0 key deletes a previously entered number).\nAlternatively, if your device does not have a numeric keypad (or simply if you feel more comfortable this way!) you can use the menu to change the input mode, so that you can enter a number in a cell by repeatedly pushing the joypad up or down.\nFinally, a third input mode is available, which allows you to use the joypad to move the cursor and the numpad to type numbers directly into the selected cell.\nThe game menu allows you to choose the difficulty level (either Medium or Difficult), the grid background, to show the solution of the current grid, to restart the game and to exit (saving the current grid).")
								)
						)
				)
		);
	}

	/**
	 * Each variant ends with a time label followed by a space, so text appended directly after the
	 * result stays separated from the label.
	 */
	public final static String congratulationsText()
	{
		// The checks run in the same order as in the other methods. The German text puts its time
		// label on the same line as the preceding sentence instead of on a third line.
		return (
			(locale == null) ?
				"CONGRATULATIONS!!!\nPuzzle solved!!!\nTime: " :
				(
					(locale.startsWith("it")) ?
						"CONGRATULAZIONI!!!\nPuzzle risolto!!!\nTempo: " : 
						(
							(locale.startsWith("es")) ? 
								"¡¡¡FELICIDADES!!!\n¡¡¡Has resuelto el Sudoku!!!\nTime: " :
								(
									(locale.startsWith("de")) ?
										"Glückwunsch!\nSie haben das Sudoku gelöst. Ihre Zeit: " :
										("CONGRATULATIONS!!!\nPuzzle solved!!!\nTime: ")
								)
						)
				)
		);
	}
}
