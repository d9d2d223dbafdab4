package ca.norrivel.simav;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.io.Serializable;

import javax.swing.JPanel;

/**
 * Panneau abstrait pour creer des fleches.
 */
abstract class Fleche extends JPanel implements Serializable {
	
	/** Necessaire pour la serialization. */
	static final long	serialVersionUID =	-2150379407076855455L;
	
	/**
	 * Cree une fleche, en specifiant ses attributs principaux.
	 */
	public Fleche(int longueur1, int direction, Color couleur) {
		// segment1 is the top horizontal run, segment2 the vertical drop, segment3 the short
		// bottom run ending at the tip; 20 and 20 are only starting values until resize adjusts
		// them to the panel.
		segment1 = longueur1;
		segment2 = 20;
		segment3 = 20;
		this.direction = direction;
		// The tip sits at the end of the bottom run: x = segment1+segment3, y = segment2, e.g.
		// (120,20) for longueur1 = 100.
		pointe = new Point(segment1+segment3,segment2);
		setOpaque(false);
		this.couleur = couleur;
		setLayout(null);
		// The extra height is half the diagonal of a 15-pixel square, (int)sqrt(450)/2 = 21/2 =
		// 10, leaving room for the head below the tip.
		setPreferredSize(new Dimension(segment1+segment3, segment2+(int)Math.sqrt(Math.pow(TeteFleche.LONGUEUR_COTE,2)*2)/2));
		// The head is always child 0; setPointeVisible, setCouleur, resize and setTeteNull find it
		// by that index.
		add(new TeteFleche(pointe,couleur));
	}
	
	/**
	 * Appele a chaque fois que la fleche doit etre repeinte.
	 */
	protected synchronized void paintComponent(Graphics g) {
		super.paintComponent(g);
		// While the head is hidden for the animation, resize is skipped so it does not overwrite
		// the growing segment lengths with the full panel size.
		if (!cache)
			resize();
		Graphics2D g2 = (Graphics2D)g;
		g2.setPaint(couleur);
		// The three lines are built backwards from the tip, so moving pointe moves the whole
		// arrow.
		Line2D ligne3 = new Line2D.Double(pointe.getX()-segment3,pointe.getY(),pointe.getX(),pointe.getY());
		Line2D ligne2 = new Line2D.Double(pointe.getX()-segment3,pointe.getY()-segment2,pointe.getX()-segment3,pointe.getY());
		Line2D ligne1 = new Line2D.Double(pointe.getX()-segment3-segment1,pointe.getY()-segment2,pointe.getX()-segment3,pointe.getY()-segment2);
		// The stroke is restored afterwards because the Graphics object is shared with the rest of
		// the painting.
		Stroke oldStroke = g2.getStroke();
		if (gras)
			g2.setStroke(new BasicStroke(3,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND,10));
		if (direction==HAUT) {
			// Miroir vertical pour dessiner la fleche vers le haut
			g2.translate(0,getHeight()-1);
			g2.transform(new AffineTransform(1,0,0,-1,0,0));
		}
		g2.draw(ligne3);
		g2.draw(ligne2);
		g2.draw(ligne1);
		g2.setStroke(oldStroke);
	}
	
	/**
	 * Redimensionne la taille de la fleche en fonction de la taille du panneau.
	 * 
	 * On garde le meme "ratio" dimensionnel.
	 */
	private void resize() {
		// The vertical run fills the height minus the 10-pixel margin kept for the head; the
		// horizontal runs take the whole width, keeping segment1 fixed.
		segment2 = getHeight()-(int)Math.sqrt(Math.pow(TeteFleche.LONGUEUR_COTE,2)*2)/2;
		segment3 = getWidth()-segment1;
		pointe = new Point(segment1+segment3,segment2);
		TeteFleche tete = null;
		// A guard is needed because setTeteNull can remove the head, and setBounds can call resize
		// before the head is added.
		if (getComponentCount()>0)
			tete = (TeteFleche)getComponent(0);
		if (tete!=null)
			tete.setPointe(pointe);
	}
	
	/**
	 * Surcharge de la methode setBounds pour y inclure un resize.
	 */
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x,y,width, height);
		// Every size change recomputes the segments so the lines and the head follow the new
		// bounds.
		resize();
	}
	
	/**
	 * Redefinition de la version heritee de setBounds.
	 * 
	 * @param r Rectangle voulu
	 */
	public void setBounds(Rectangle r) {
		super.setBounds(r);
		resize();
	}
	
	/**
	 * Appelle la methode pour faire apparaitre la fleche avec un effet.
	 */
	void FadeIn() {
		// cache is set first, so the later setVisible and repaint do not run resize and undo the
		// zeroed lengths.
		setPointeVisible(false);
		FlecheThread thread1 = new FlecheThread();
		FlecheThread thread2 = new FlecheThread();
		FlecheThread thread3 = new FlecheThread();
		thread1.setFleche(this);
		thread2.setFleche(this);
		thread3.setFleche(this);
		// The full lengths are saved before zeroing because FadeStep grows each segment back up to
		// them.
		seg1Max = segment1;
		seg2Max = segment2;
		seg3Max = segment3;
		segment1 = 0;
		segment2 = 0;
		segment3 = 0;
		setVisible(true);
		pointe = new Point(segment1+segment3,segment2);
		// All three threads call FadeStep on the same arrow, so growth is up to three times as
		// fast; FadeStep and paintComponent share the arrow's lock over the segment fields.
		thread1.start();
		thread2.start();
		thread3.start();
		try {
			// join blocks the caller until the animation and its 500 ms pause end; if this is the
			// Swing event thread, repaints wait until then.
			thread1.join();
			thread2.join();
			thread3.join();
		} catch (InterruptedException e) { ; }
	}
	
	/**
	 * Rend la pointe de la fleche visible ou non (la pointe possede son propre
	 * JPanel).
	 * 
	 * @param b True si la pointe doit etre visible ou non.
	 */
	void setPointeVisible(boolean b) {
		// cache means the head is hidden; paintComponent then skips resize, and FadeStep only runs
		// while it is true.
		cache = !b;
		TeteFleche tete = null;
		if (getComponentCount()>0)
			tete = (TeteFleche)getComponent(0);
		if (tete!=null) {
			tete.setPointe(pointe);
			tete.setVisible(b);
		}
		repaint();
	}
	
	/**
	 * Change la couleur (peinture) de la fleche.
	 */
	void setCouleur(Color c) {
		couleur = c;
		TeteFleche tete = null;
		if (getComponentCount()>0)
			tete = (TeteFleche)getComponent(0);
		if (tete!=null)
			tete.setCouleur(c);
	}
	
	/**
	 * Execute une etape du fade d'une fleche.
	 * 
	 * @return True si l'animation doit continuer
	 */
	synchronized boolean FadeStep() {
		// Once the head is shown again, later FadeStep calls end at once, which stops any thread
		// still running.
		if (!cache)
			return false;
		boolean continuer = true;
		// The segments grow one after another, 2 pixels per step, each capped at its maximum: top,
		// then vertical, then bottom.
		if (segment1<seg1Max) {
			segment1+=2;
			if (segment1>seg1Max)
				segment1 = seg1Max;
		} else	if (segment2<seg2Max) {
			segment2+=2;
			if (segment2>seg2Max)
				segment2 = seg2Max;
		} else	if (segment3<seg3Max) {
			segment3+=2;
			if (segment3>seg3Max) {
				segment3 = seg3Max;
				// The animation ends in this step only when segment3 overshoots; if it lands
				// exactly on the max, the next call ends it through the final else.
				continuer = false;
			}
		} else
			continuer = false;
		pointe = new Point(segment1+segment3,segment2);
		repaint();
		return continuer;
	}
	
	/**
	 * Change le "bold" de la fleche.
	 */
	void setGras(boolean b) {
		gras = b;
		repaint();
	}
	
	/**
	 * Enleve la composante pointe de la fleche.
	 */
	protected void setTeteNull() {
		// After this call the arrow draws only its lines; the guard makes repeat calls do nothing.
		if (getComponentCount()>0)
			remove(0);
	}
	
	/** Indique si la pointe de la fleche et le reste de la fleche doivent etre
	 * a la meme place ou si elles doivent etre separees.
	 */
	private boolean cache = false;
	/** Indique le "bold" de la fleche. */
	private boolean gras = false;
	/** Les longueurs max.. Utiles pour l'animation. */
	private int seg1Max, seg2Max, seg3Max;
	/** Le premier segment (longueur de la ligne horizontale en haut) */
	private int segment1;
	/** Le second segment (longueur de la ligne verticale) */
	private int segment2;
	/** Le troisieme segment (longueur de la petite ligne horizontal en
	 * dessous)
	 */
	private int segment3;
	/** La direction de la fleche. */
	private int direction;
	/** Le Point de la pointe. */
	private Point pointe;
	/** La couleur de la fleche */
	private Color couleur;
	/** Direction vers le haut */
	public static int HAUT = 1;
	/** Direction vers le bas */
	public static int BAS = 2;
}
