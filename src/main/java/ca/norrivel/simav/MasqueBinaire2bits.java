package ca.norrivel.simav;

import java.text.ParseException;

import javax.swing.text.MaskFormatter;

/** <html><font size = 3> Permet a un objet JFormattedTextField de n'afficher
 * que des suites de 2 bits. La longueur maximale d'une suite de bits dans un
 * colonne est de 2. </font></html> */
class MasqueBinaire2bits extends MaskFormatter {

	static final long serialVersionUID = 3810519340354679723L;

	/** Constructeur */
	public MasqueBinaire2bits() throws ParseException {
		// Two characters; the invalid set below leaves only 0 and 1 among digits and letters.
		super("AA");
		// Unfilled positions show as 0, so a partly typed value still reads as binary.
		setPlaceholderCharacter('0');
		setInvalidCharacters("23456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz");
	}
}
