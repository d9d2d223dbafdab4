package ca.norrivel.simav;

import java.awt.Color;
import java.io.Serializable;

/**
 * Classe qui definit une fleche pointant vers le bas.
 */
public final class FlecheBas extends Fleche implements Serializable {
	/** Necessaire pour la serialization. */
	static final long	serialVersionUID =	2746405721500640288L;
	
	/**
	 * Constructeur simple sans specifier les differentes dimensions de la
	 * fleche.
	 */
	public FlecheBas() {
		// A length of 0 gives no top run; setBounds later sets the bottom run from the width.
		super(0,BAS, Color.black);
	}
	
	/**
	 * Constructeur specifiant la taille de la ligne horizontal en haut
	 */
	public FlecheBas(int longueur) {
		// longueur is the top horizontal run, in pixels.
		super(longueur,BAS, Color.black);
	}
		
	/**
	 * Constructeur complet
	 */
	public FlecheBas(int longueur, Color couleur) {
		// couleur is passed on to the head as well.
		super(longueur,BAS, couleur);
	}
}
