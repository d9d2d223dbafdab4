package ca.norrivel.simav;

import java.text.ParseException;

import javax.swing.text.MaskFormatter;

/** <html><font size = 3> Permet a un objet JFormattedTextField de n'afficher
 * que des suites de 4 bits. La longueur maximale d'une suite de bits dans un
 * colonne est de 4. </font></html> */
class MasqueBinaire4bits extends MaskFormatter {

	static final long serialVersionUID = -4597630329476522057L;

	/** Constructeur */
	public MasqueBinaire4bits() throws ParseException {
		// Four characters, limited to 0 and 1 by the invalid set below.
		super("AAAA");
		// Unfilled positions show as 0.
		setPlaceholderCharacter('0');
		setInvalidCharacters("23456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz");
	}
}
