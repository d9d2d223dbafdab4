package ca.norrivel.simav;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.io.Serializable;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

/**
 * Un petit JPanel sous forme de ligne avec un point dessus
 */
public final class JPanelPoint extends JPanel implements Serializable {
	
	/** Necessaire pour la serialization. */
	static final long	serialVersionUID =	5935143973487067359L;

	public JPanelPoint() {
		initComponents();
	}
	
	private void initComponents() {
		
		setLayout(new BorderLayout());
		
		setBackground(new java.awt.Color(255, 255, 255));
		setBorder(new LineBorder(new java.awt.Color(0, 0, 0)));
		
		setPreferredSize(new Dimension(60, 20));
	}
	
	
	/**
	* Appelle de paintComponent standard adapte pour ce panneau, pour peindre une ligne
	* et un point sans effet.
	*
	*@param g Pour afficher le point et la ligne sur l'ecran.
	*/
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		Graphics2D g2 = (Graphics2D)g;
		
		int rayon = 10;
		// The dot of diameter 10 is centred; integer division truncates, e.g. width 60 and height
		// 20 give a box at (25,5).
		Ellipse2D point = new Ellipse2D.Float(getWidth()/2-rayon/2,getHeight()/2-rayon/2,rayon,rayon);
		// The line runs from the centre to the right edge, so it can join a neighbouring panel.
		Line2D ligne = new Line2D.Double(getWidth()/2,getHeight()/2,getWidth(),getHeight()/2);
		Stroke oldStroke = g2.getStroke();
		
		if (gras)
			g2.setStroke(new BasicStroke(3,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND,10));
		
		g2.setPaint(couleur);
		g2.draw(ligne);
		// The old stroke is restored before the fill, so the dot keeps the same size whether bold
		// or not.
		g2.setStroke(oldStroke);
		g2.fill(point);
		
	}
	/**
	* Change l'epaisseur du rebord du panneau.
	*
	*@param b True si l'on veut le "bold", false sinon
	*/
	void setGras(boolean b) {
		gras = b;
		if (b)
			setBorder(new LineBorder(couleur,3));
		else
			setBorder(new LineBorder(couleur));
		repaint();
	}
	
	/**
	* Change la couleur de la ligne et du point (le rebord la prend au prochain
	* appel de setGras).
	*
	*@param c Nouvelle couleur.
	*/
	void setCouleur(java.awt.Color c) {
		// No repaint here; the new colour appears on the next paint.
		couleur = c;
	}
	
	private boolean gras = false;
	private java.awt.Color couleur = java.awt.Color.black;
}
