package ca.norrivel.simav;

import java.awt.Color;
import java.io.Serializable;

/**
 * Classe qui definit une fleche pointant vers le haut.
 */
public final class FlecheHaut extends Fleche implements Serializable{
	
	/** Necessaire pour la serialization. */
	static final long	serialVersionUID =	3094515312660987120L;
		
	public FlecheHaut() {
		// Defaults match FlecheBas: no top run, black.
		this(0, Color.black);
	}
	
	public FlecheHaut(int longueur) {
		this(longueur, Color.black);
	}
	
	public FlecheHaut(int longueur, Color couleur) {
		// HAUT makes paintComponent mirror the drawing vertically.
		super(longueur, HAUT, couleur);
	}
	
	public void setBounds(int X, int Y, int width, int height) {
		// The one-pixel shift down is for both setBounds forms: the Rectangle version in Fleche
		// ends here through this override.
		super.setBounds(X, Y+1, width, height);
	}
}
