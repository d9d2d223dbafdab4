/*
 * Paints an arrow head: a transparent panel that fills a 15-pixel square turned 45 degrees in its
 * current colour. setPointe places the panel from the tip point it is given.
 */
package ca.norrivel.simav;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

import javax.swing.JPanel;

class TeteFleche extends JPanel implements Serializable {
    static final long serialVersionUID = -4047572088110065406L;

    /** Couleur de la tete. */
    private Color couleur;

    /** Grandeur du cote d'un petit carre. */
    public final static double LONGUEUR_COTE = 15.0;

    public TeteFleche(Point pt, Color couleur) {
        setPointe(pt);
        setOpaque(false);
        this.couleur = couleur;
    }

    void setPointe(Point pt) {
        // The square's diagonal is √(2·15²) ≈ 21.21, so half is ≈ 10.61. For tip (100, 50) the
        // panel gets x 89, y 39, width 21 / 2 = 10 and height 21. Only the right half of the
        // turned square falls inside, a triangle whose right corner lands on the tip.
        setBounds(-(int) ((Math.sqrt(Math.pow(LONGUEUR_COTE, 2) * 2) / 2) - pt.getX()),
                -(int) ((Math.sqrt(Math.pow(LONGUEUR_COTE, 2) * 2) / 2) - pt.getY()),
                (int) (Math.sqrt(Math.pow(LONGUEUR_COTE, 2) * 2)) / 2, (int) (Math.sqrt(Math.pow(LONGUEUR_COTE,
                        2) * 2))); // sqrt(x)=x^(1/2) et on commence la rotation a
        // l'origine pour eviter que le point de la fleche ne se
        // deplace.
    }

    void setCouleur(Color c) {
        this.couleur = c;
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        g2.setPaint(couleur);
        double leftX = -LONGUEUR_COTE / 2;
        double topY = -LONGUEUR_COTE / 2;
        Rectangle2D.Double rect = new Rectangle2D.Double(leftX, topY,
                LONGUEUR_COTE, LONGUEUR_COTE);
        // Shifting down by half the diagonal puts the turned square's top corner at y = 0 and its
        // side corners at mid-height.
        g2.translate(0, Math.sqrt(Math.pow(LONGUEUR_COTE, 2) * 2) / 2);
        g2.rotate(java.lang.Math.PI / 4.0);
        g2.fill(rect);
    }

}
