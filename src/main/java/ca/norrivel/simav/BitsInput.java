/*
 * Shows an eight-bit address as three adjacent formatted fields of 2, 2 and 4 bits, built with
 * MasqueBinaire2bits and MasqueBinaire4bits formatters, and converts between that text and an
 * integer from 0 to 255. getAdresse and setAdresse convert the whole address, getBitsCase reads
 * one field as its own number, and getStringOffset returns the last four bits as text. setCouleur
 * recolours one field together with the matching mark that paintComponent draws, keeping the
 * colour in the couleur array between paints. addKeyListener and setEnabled pass through to the
 * three fields.
 */
package ca.norrivel.simav;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.geom.Line2D;
import java.io.Serializable;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
* text field de 8 bits sectionnés en 2 bits, 2 bits et 4 bits
*/

public final class BitsInput extends JPanel implements Serializable {

	static final long serialVersionUID = -6092840944506240191L;

   /** Les trois JFormattedTextFields possedent des masques differents.
   * <p>
   * Couleurs du texte des textfields: textfield0,textfield1,textfield2
   * <p>
   * Creates new form JPanel
   */
	public BitsInput() {
      // initComponents must run first because it creates the fields; every colour starts black,
      // matching the black borders set there.
      initComponents ();
      //couleur du texte par defaut de chaque textfield ie noir
      couleur = new Color[3];
      for(int i=0;i<3;i++)
         couleur[i] = Color.black;
   }
   
	private void initComponents() {

		try { jTextField0 = new JFormattedTextField(new MasqueBinaire2bits()); } catch ( ParseException err) {}
		try { jTextField1 = new JFormattedTextField(new MasqueBinaire2bits()); } catch ( ParseException err) {}
		try { jTextField2 = new JFormattedTextField(new MasqueBinaire4bits()); } catch ( ParseException err) {}

		setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		// The fields take 20 + 20 + 38 = 78 pixels in a row from x = 0, leaving room on the right
		// and below for the marks drawn in paintComponent.
		setPreferredSize(new Dimension(90, 40));
		jTextField0.setBorder(new LineBorder(new Color(0, 0, 0)));
		jTextField0.setHorizontalAlignment(SwingConstants.CENTER);
		jTextField0.setText("00");
		jTextField0.setDisabledTextColor(new Color(0, 0, 0));
		jTextField0.setPreferredSize(new Dimension(20, 17));
		add(jTextField0);

		jTextField1.setBorder(new LineBorder(new Color(0, 0, 0)));
		jTextField1.setHorizontalAlignment(SwingConstants.CENTER);
		jTextField1.setText("00");
		jTextField1.setDisabledTextColor(new Color(0, 0, 0));
		jTextField1.setPreferredSize(new Dimension(20, 17));
		add(jTextField1);

		jTextField2.setBorder(new LineBorder(new Color(0, 0, 0)));
		jTextField2.setHorizontalAlignment(SwingConstants.CENTER);
		jTextField2.setText("0000");
		jTextField2.setDisabledTextColor(new Color(0, 0, 0));
		jTextField2.setPreferredSize(new Dimension(38, 17));
		add(jTextField2);

	}

   /**
    * Draws one mark per field in that field's colour: vertical lines at x = 10 and 30 hang below
    * the centres of the two 20-pixel fields, from their 17-pixel bottom down to y 30, and a
    * horizontal line runs from x 78 to 90 right after the 4-bit field.
    */
   protected void paintComponent(Graphics g) {
      /** classe Graphics etendue a une classe Graphics2D */
      super.paintComponent(g);
      Graphics2D g2 = (Graphics2D) g;
      /** attributs de chaque ligne: debut((x1,y1)) et fin((x2,y2)) */
      Line2D ligne1 = new Line2D.Double(10,17,10,30);
      Line2D ligne2 = new Line2D.Double(30,17,30,30);
      Line2D ligne3 = new Line2D.Double(78,10,90,10);
      g2.setPaint(couleur[0]);
      g2.draw(ligne1);
      g2.setPaint(couleur[1]);
      g2.draw(ligne2);
      g2.setPaint(couleur[2]);
      g2.draw(ligne3);
   }
   /** index definit la couleur du textfield ie l'indice du jtextfield du vecteur de
   * JFormattedTextField   */
   void setCouleur(int index,Color couleur) {
      // index must be 0, 1 or 2, since it indexes the three-entry couleur array; the stored colour
      // is what the next paint uses for that field's mark.
      this.couleur[index] = couleur;
      switch(index) {
         case 0: jTextField0.setBorder(new LineBorder(couleur));
                 jTextField0.setForeground(couleur);
                 jTextField0.setDisabledTextColor(couleur);
                 break;
         case 1: jTextField1.setBorder(new LineBorder(couleur));
                 jTextField1.setForeground(couleur);
                 jTextField1.setDisabledTextColor(couleur);
                 break;
         case 2: jTextField2.setBorder(new LineBorder(couleur));
                 jTextField2.setForeground(couleur);
                 jTextField2.setDisabledTextColor(couleur);
      }
      /** appelle la methode paintComponent(Graphics g) */
      repaint();
   }
   /** adresse en base 10 */
   int getAdresse() {
      // Reads the bits by position with weights 128, 64 | 32, 16 | 8, 4, 2, 1, so each field must
      // hold its full 2 or 4 characters; any character other than '1' counts as 0. Example: "10",
      // "01", "0110" give 128 + 16 + 4 + 2 = 150.
      int adresse = 0;
      if(jTextField0.getText().charAt(0)=='1')
         adresse += 128;
      if(jTextField0.getText().charAt(1)=='1')
         adresse += 64;
      if(jTextField1.getText().charAt(0)=='1')
         adresse += 32;
      if(jTextField1.getText().charAt(1)=='1')
         adresse += 16;
      if(jTextField2.getText().charAt(0)=='1')
         adresse += 8;
      if(jTextField2.getText().charAt(1)=='1')
         adresse += 4;
      if(jTextField2.getText().charAt(2)=='1')
         adresse += 2;
      if(jTextField2.getText().charAt(3)=='1')
         adresse += 1;
      return adresse;
   }
   /** 4 derniers bits ie le "deplacement" dans la page sous forme d'un string */
   String getStringOffset() {
      // Raw text of the third field, such as "0110", with no conversion to a number.
      return jTextField2.getText();
   }
   /** index correspond a l'indice dans le vecteur de jformattedTextFields
   * return -1 si l'argument est depasse l'indice du vecteur de jformattedTextFields */
   int getBitsCase(int index) {
      // Reads one field as an unsigned binary number, so "10" gives 2 and "0110" gives 6; text
      // that matches none of the listed patterns falls to the last branch, 3 for a 2-bit field and
      // 15 for the 4-bit field.
      switch(index) {
         case 0:
            if(jTextField0.getText().equals("00"))
               return 0;
            else if(jTextField0.getText().equals("01"))
               return 1;
            else if(jTextField0.getText().equals("10"))
               return 2;
            else
               return 3;
         case 1:
            if(jTextField1.getText().equals("00"))
               return 0;
            else if(jTextField1.getText().equals("01"))
               return 1;
            else if(jTextField1.getText().equals("10"))
               return 2;
            else
               return 3;
         case 2:
            if(jTextField2.getText().equals("0000"))
               return 0;
            else if(jTextField2.getText().equals("0001"))
               return 1;
            else if(jTextField2.getText().equals("0010"))
               return 2;
            else if(jTextField2.getText().equals("0011"))
               return 3;
            else if(jTextField2.getText().equals("0100"))
               return 4;
            else if(jTextField2.getText().equals("0101"))
               return 5;
            else if(jTextField2.getText().equals("0110"))
               return 6;
            else if(jTextField2.getText().equals("0111"))
               return 7;
            else if(jTextField2.getText().equals("1000"))
               return 8;
            else if(jTextField2.getText().equals("1001"))
               return 9;
            else if(jTextField2.getText().equals("1010"))
               return 10;
            else if(jTextField2.getText().equals("1011"))
               return 11;
            else if(jTextField2.getText().equals("1100"))
               return 12;
            else if(jTextField2.getText().equals("1101"))
               return 13;
            else if(jTextField2.getText().equals("1110"))
               return 14;
            else
               return 15;
      }
      // Reached only for an index other than 0, 1 or 2.
      return -1;
   }
   void setAdresse(int adr) {
      // Values outside 0 to 255 leave the fields unchanged.
      if((adr <0) || (adr >255))
         return;
      // Each step tests the current highest weight with integer division and then removes it with
      // the remainder. For 150: 150/128 = 1 gives "1" and leaves 22, 22/64 = 0 gives "10"; 22/32 =
      // 0 and 22/16 = 1 give "01"; 6/8 = 0, 6/4 = 1, 2/2 = 1 and a last 0 give "0110", the inverse
      // of getAdresse.
      String bits0;
      String bits1;
      String bits2;
      /** condition pour imposer le chiffre signif
      * bits0[0] et ainsi de suite: bits1[0] et bits2[0]*/
      if((adr / 128) > 0)
         bits0 = "1";
      else
         bits0 = "0";
      adr = adr % 128;
      if((adr / 64) > 0)
         bits0 += "1";
      else
         bits0 += "0";
      adr = adr % 64;
      if((adr / 32) > 0)
         bits1 = "1";
      else
         bits1 = "0";
      adr = adr % 32;
      if((adr / 16) > 0)
         bits1 += "1";
      else
         bits1 += "0";
      adr = adr % 16;
      if((adr / 8) > 0)
         bits2 = "1";
      else
         bits2 = "0";
      adr = adr % 8;
      if((adr / 4) > 0)
         bits2 += "1";
      else
         bits2 += "0";
      adr = adr % 4;
      if((adr / 2) > 0)
         bits2 += "1";
      else
         bits2 += "0";
      adr = adr % 2;
      if(adr > 0)
         bits2 += "1";
      else
         bits2 += "0";
      jTextField0.setText(bits0);
      jTextField1.setText(bits1);
      jTextField2.setText(bits2);
   }

   /**
    * Registers the adapter on each field rather than on the panel, so keys typed into any field
    * reach it.
    */
   public void addKeyListener(KeyAdapter k) {
      jTextField0.addKeyListener(k);
      jTextField1.addKeyListener(k);
      jTextField2.addKeyListener(k);
   }

   /**
    * Changes only the three fields and leaves the panel's own enabled flag as it was; disabled
    * fields still show the colour from setCouleur through setDisabledTextColor.
    */
   public void setEnabled(boolean b) {
      jTextField0.setEnabled(b);
      jTextField1.setEnabled(b);
      jTextField2.setEnabled(b);
   }

	/**
	 * Fields for the first two bits, the last four bits and the middle two bits, declared out of
	 * display order.
	 */
	private JFormattedTextField jTextField0,jTextField2,jTextField1;
   /**
    * One colour per field, indexed by the field's position from left to right.
    */
   private Color couleur[];
   private String fieldBuffer = "";
   private int nbTouchesEnfoncees = 0;
}
