/*
 * A downward Fleche with its head removed, drawn as a plain line; it defaults to black and length
 * 0.
 */
package ca.norrivel.simav;

import java.awt.Color;
import java.io.Serializable;

public final class LigneBas extends Fleche implements Serializable {
	static final long serialVersionUID = -3025264249497326036L;

	public LigneBas() {
		this(0, Color.black);
	}
	
	public LigneBas(int longueur) {
		this(longueur, Color.black);
	}
	
	public LigneBas(int longueur, Color couleur) {
		super(longueur, BAS, couleur);		
		setTeteNull();
	}

}
