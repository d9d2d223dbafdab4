/*
 * Shows a column of numbered slots, and lets callers write and read each slot by position; a slot
 * holds a three-digit binary number and a one-digit flag. Construction builds all sixteen rows at
 * fixed coordinates, then may trim the panel to four rows. Writes go through setCadre, which
 * either converts an int to a three-character binary string or takes that string directly, then
 * updates the slot's field and colours its flag. Reads go through getStringCadre, whose text
 * getNoCadre parses back to 0–7 or -1, and both can treat a slot whose flag shows 0 as empty.
 * invaliderPosition clears only the flag, so a later read with the ignore option gives -1 for that
 * slot.
 */
package ca.norrivel.simav;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.Serializable;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

/**
 * Panel of 16 positions, or 4 when built with nbNiveaux equal to 2. Each position shows a 3-bit
 * number in a text field and a validity bit in a label beside it. The validity bit is read back
 * from the label's own text, so the widgets themselves are the state. Subclasses supply
 * invaliderAdresse.
 */
abstract class Page extends JPanel implements Serializable {
  /**
   * Java serialization compares this identifier with the one stored in a stream, so changing it
   * makes instances serialized under the current value unreadable.
   */
  static final long serialVersionUID = -8812832161760179085L;

  /**
   * Passes 1, which initMesComponents treats like any value other than 2, so all sixteen rows stay
   * visible.
   */
  public Page() {
    this(1);
  }

  /**
   * nbNiveaux only matters when it equals 2; every other value, including 0 or a negative number,
   * yields the sixteen-row panel.
   */
  public Page(int nbNiveaux) {
    // Every widget field is null until this returns, so no call that touches a widget may come
    // before it in the constructor.
    initComponents();
    initMesComponents(nbNiveaux);
  }


  /**
   * Must run after initComponents, because it reads the bounds set there. With nbNiveaux equal to
   * 2, only rows 0 to 3 stay visible. The row-number column is hidden and the remaining fields and
   * bit labels shift 10 px left: a field moves from x=20 to x=10, and its bit label from x=80 to
   * x=70, which is still 10+60, so the two stay adjacent. Any other value keeps the full 16-row
   * layout.
   */
  private void initMesComponents(int nbNiveaux) {
    if (nbNiveaux == 2) { 
      // Row-number labels exist only beside rows 0, 4, 8 and 12; all four are hidden here,
      // including the one beside row 0, which stays visible, so the strip from x=0 to x=20 is left
      // empty.
      jLabel0.setVisible(false);
      jLabel4.setVisible(false);
      jLabel8.setVisible(false);
      jLabel12.setVisible(false);
      
      // Rows 4 to 15 are hidden, not removed, so setCadre and getStringCadre still write and read
      // positions 4 to 15 even though nothing shows them.
      jLabelBit4.setVisible(false);
      jLabelBit5.setVisible(false);
      jLabelBit6.setVisible(false);
      jLabelBit7.setVisible(false);
      jLabelBit8.setVisible(false);
      jLabelBit9.setVisible(false);
      jLabelBit10.setVisible(false);
      jLabelBit11.setVisible(false);
      jLabelBit12.setVisible(false);
      jLabelBit13.setVisible(false);
      jLabelBit14.setVisible(false);
      jLabelBit15.setVisible(false);
      
      jTextField4.setVisible(false);
      jTextField5.setVisible(false);
      jTextField6.setVisible(false);
      jTextField7.setVisible(false);
      jTextField8.setVisible(false);
      jTextField9.setVisible(false);
      jTextField10.setVisible(false);
      jTextField11.setVisible(false);
      jTextField12.setVisible(false);
      jTextField13.setVisible(false);
      jTextField14.setVisible(false);
      jTextField15.setVisible(false);
      
      // 96 px tall fits the fourth row, whose field ends at y=70+19=89; 100 px wide fits the
      // shifted flag, which ends at x=70+20=90.
      setPreferredSize(new Dimension(100,96));
      
      // Each new bound is computed from the current one, so the shift is relative: running this
      // block twice would move the widgets 20 px in total.
      jTextField0.setBounds((int)jTextField0.getBounds().getX() - 10, (int)jTextField0.getBounds().getY(), (int)jTextField0.getBounds().getWidth(), (int)jTextField0.getBounds().getHeight());
      jTextField1.setBounds((int)jTextField1.getBounds().getX() - 10, (int)jTextField1.getBounds().getY(), (int)jTextField1.getBounds().getWidth(), (int)jTextField1.getBounds().getHeight());
      jTextField2.setBounds((int)jTextField2.getBounds().getX() - 10, (int)jTextField2.getBounds().getY(), (int)jTextField2.getBounds().getWidth(), (int)jTextField2.getBounds().getHeight());
      jTextField3.setBounds((int)jTextField3.getBounds().getX() - 10, (int)jTextField3.getBounds().getY(), (int)jTextField3.getBounds().getWidth(), (int)jTextField3.getBounds().getHeight());
      
      jLabelBit0.setBounds((int)jLabelBit0.getBounds().getX() - 10, (int)jLabelBit0.getBounds().getY(), (int)jLabelBit0.getBounds().getWidth(), (int)jLabelBit0.getBounds().getHeight());
      jLabelBit1.setBounds((int)jLabelBit1.getBounds().getX() - 10, (int)jLabelBit1.getBounds().getY(), (int)jLabelBit1.getBounds().getWidth(), (int)jLabelBit1.getBounds().getHeight());
      jLabelBit2.setBounds((int)jLabelBit2.getBounds().getX() - 10, (int)jLabelBit2.getBounds().getY(), (int)jLabelBit2.getBounds().getWidth(), (int)jLabelBit2.getBounds().getHeight());
      jLabelBit3.setBounds((int)jLabelBit3.getBounds().getX() - 10, (int)jLabelBit3.getBounds().getY(), (int)jLabelBit3.getBounds().getWidth(), (int)jLabelBit3.getBounds().getHeight());
      
    }
    
    
  }
  
  /**
   * Builds all sixteen rows whatever nbNiveaux is. Row n puts its field at (20, 10+20n), size
   * 60x19, and its flag at (80, 10+20n), size 20x17, so row 15 sits at y=310. The widgets are all
   * created first, then configured and added in an order that does not follow row numbers.
   */
  private void initComponents() {
    jTextField3 = new JTextField();
    jLabelBit3 = new JLabel();
    jLabelBit0 = new JLabel();
    jLabelBit1 = new JLabel();
    jLabelBit2 = new JLabel();
    jTextField0 = new JTextField();
    jTextField1 = new JTextField();
    jTextField2 = new JTextField();
    jTextField4 = new JTextField();
    jTextField5 = new JTextField();
    jTextField6 = new JTextField();
    jTextField7 = new JTextField();
    jTextField8 = new JTextField();
    jTextField9 = new JTextField();
    jTextField10 = new JTextField();
    jTextField11 = new JTextField();
    jTextField12 = new JTextField();
    jTextField13 = new JTextField();
    jTextField14 = new JTextField();
    jTextField15 = new JTextField();
    jLabelBit4 = new JLabel();
    jLabelBit5 = new JLabel();
    jLabelBit6 = new JLabel();
    jLabelBit7 = new JLabel();
    jLabelBit8 = new JLabel();
    jLabelBit9 = new JLabel();
    jLabelBit10 = new JLabel();
    jLabelBit11 = new JLabel();
    jLabelBit12 = new JLabel();
    jLabelBit13 = new JLabel();
    jLabelBit14 = new JLabel();
    jLabelBit15 = new JLabel();
    jLabel12 = new JLabel();
    jLabel0 = new JLabel();
    jLabel4 = new JLabel();
    jLabel8 = new JLabel();
    // With no layout manager, the setBounds calls below are the only thing that positions widgets,
    // and resizing the panel does not move them.
    setLayout(null);
    
    setBorder(new LineBorder(new Color(0, 0, 0)));
    
    // 337 px covers the last field, which ends at y=310+19=329, plus a margin; 119 px covers the
    // flag column, which ends at x=80+20=100.
    setPreferredSize(new Dimension(119, 337));
    // Not opaque, so whatever lies behind the panel shows through between the widgets.
    setOpaque(false);
    jTextField3.setHorizontalAlignment(SwingConstants.CENTER);
    jTextField3.setBorder(new EtchedBorder(null, Color.darkGray));
    // Fields are disabled so the user cannot type into them, and their disabled text colour is set
    // to black so their digits stay readable.
    jTextField3.setDisabledTextColor(new Color(0, 0, 0));
    jTextField3.setEnabled(false);
    add(jTextField3);
    // Row 3's field sits at y=10+20*3=70; the blocks are not in row order, so find a row by its y
    // value.
    jTextField3.setBounds(20, 70, 60, 19);
    
    jLabelBit3.setForeground(new Color(153, 0, 0));
    jLabelBit3.setHorizontalAlignment(SwingConstants.CENTER);
    // Every flag starts as "0" in dark red (153,0,0), the same text and colour setCadre writes for
    // an invalid slot, so a new panel reads as all-invalid and getStringCadre with ignorerSiBit0
    // returns "" for every position.
    jLabelBit3.setText("0");
    jLabelBit3.setBorder(new LineBorder(new Color(0, 0, 0)));
    jLabelBit3.setHorizontalTextPosition(SwingConstants.CENTER);
    add(jLabelBit3);
    // x=80 is the field's x=20 plus its width 60, so flag and field touch; the flag is 17 px high,
    // against the field's 19.
    jLabelBit3.setBounds(80, 70, 20, 17);
    
    jLabelBit0.setForeground(new Color(153, 0, 0));
    jLabelBit0.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelBit0.setText("0");
    jLabelBit0.setBorder(new LineBorder(new Color(0, 0, 0)));
    jLabelBit0.setHorizontalTextPosition(SwingConstants.CENTER);
    add(jLabelBit0);
    jLabelBit0.setBounds(80, 10, 20, 17);
    
    jLabelBit1.setForeground(new Color(153, 0, 0));
    jLabelBit1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelBit1.setText("0");
    jLabelBit1.setBorder(new LineBorder(new Color(0, 0, 0)));
    jLabelBit1.setHorizontalTextPosition(SwingConstants.CENTER);
    add(jLabelBit1);
    jLabelBit1.setBounds(80, 30, 20, 17);
    
    jLabelBit2.setForeground(new Color(153, 0, 0));
    jLabelBit2.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelBit2.setText("0");
    jLabelBit2.setBorder(new LineBorder(new Color(0, 0, 0)));
    jLabelBit2.setHorizontalTextPosition(SwingConstants.CENTER);
    add(jLabelBit2);
    jLabelBit2.setBounds(80, 50, 20, 17);
    
    jTextField0.setHorizontalAlignment(SwingConstants.CENTER);
    jTextField0.setBorder(new EtchedBorder(null, Color.darkGray));
    jTextField0.setDisabledTextColor(new Color(0, 0, 0));
    jTextField0.setEnabled(false);
    add(jTextField0);
    // Row 0 starts at y=10, which leaves a 10 px margin inside the panel's top border.
    jTextField0.setBounds(20, 10, 60, 19);
    
    jTextField1.setHorizontalAlignment(SwingConstants.CENTER);
    jTextField1.setBorder(new EtchedBorder(null, Color.darkGray));
    jTextField1.setDisabledTextColor(new Color(0, 0, 0));
    jTextField1.setEnabled(false);
    add(jTextField1);
    jTextField1.setBounds(20, 30, 60, 19);
    
    jTextField2.setHorizontalAlignment(SwingConstants.CENTER);
    jTextField2.setBorder(new EtchedBorder(null, Color.darkGray));
    jTextField2.setDisabledTextColor(new Color(0, 0, 0));
    jTextField2.setEnabled(false);
    add(jTextField2);
    jTextField2.setBounds(20, 50, 60, 19);
    
    jTextField4.setHorizontalAlignment(SwingConstants.CENTER);
    jTextField4.setBorder(new EtchedBorder(null, Color.darkGray));
    jTextField4.setDisabledTextColor(new Color(0, 0, 0));
    jTextField4.setEnabled(false);
    add(jTextField4);
    jTextField4.setBounds(20, 90, 60, 19);
    
    jTextField5.setHorizontalAlignment(SwingConstants.CENTER);
    jTextField5.setBorder(new EtchedBorder(null, Color.darkGray));
    jTextField5.setDisabledTextColor(new Color(0, 0, 0));
    jTextField5.setEnabled(false);
    add(jTextField5);
    jTextField5.setBounds(20, 110, 60, 19);
    
    jTextField6.setHorizontalAlignment(SwingConstants.CENTER);
    jTextField6.setBorder(new EtchedBorder(null, Color.darkGray));
    jTextField6.setDisabledTextColor(new Color(0, 0, 0));
    jTextField6.setEnabled(false);
    add(jTextField6);
    jTextField6.setBounds(20, 130, 60, 19);
    
    jTextField7.setHorizontalAlignment(SwingConstants.CENTER);
    jTextField7.setBorder(new EtchedBorder(null, Color.darkGray));
    jTextField7.setDisabledTextColor(new Color(0, 0, 0));
    jTextField7.setEnabled(false);
    add(jTextField7);
    jTextField7.setBounds(20, 150, 60, 19);
    
    jTextField8.setHorizontalAlignment(SwingConstants.CENTER);
    jTextField8.setBorder(new EtchedBorder(null, Color.darkGray));
    jTextField8.setDisabledTextColor(new Color(0, 0, 0));
    jTextField8.setEnabled(false);
    add(jTextField8);
    jTextField8.setBounds(20, 170, 60, 19);
    
    jTextField9.setHorizontalAlignment(SwingConstants.CENTER);
    jTextField9.setBorder(new EtchedBorder(null, Color.darkGray));
    jTextField9.setDisabledTextColor(new Color(0, 0, 0));
    jTextField9.setEnabled(false);
    add(jTextField9);
    jTextField9.setBounds(20, 190, 60, 19);
    
    jTextField10.setHorizontalAlignment(SwingConstants.CENTER);
    jTextField10.setBorder(new EtchedBorder(null, Color.darkGray));
    jTextField10.setDisabledTextColor(new Color(0, 0, 0));
    jTextField10.setEnabled(false);
    add(jTextField10);
    jTextField10.setBounds(20, 210, 60, 19);
    
    jTextField11.setHorizontalAlignment(SwingConstants.CENTER);
    jTextField11.setBorder(new EtchedBorder(null, Color.darkGray));
    jTextField11.setDisabledTextColor(new Color(0, 0, 0));
    jTextField11.setEnabled(false);
    add(jTextField11);
    jTextField11.setBounds(20, 230, 60, 19);
    
    jTextField12.setHorizontalAlignment(SwingConstants.CENTER);
    jTextField12.setBorder(new EtchedBorder(null, Color.darkGray));
    jTextField12.setDisabledTextColor(new Color(0, 0, 0));
    jTextField12.setEnabled(false);
    add(jTextField12);
    jTextField12.setBounds(20, 250, 60, 19);
    
    jTextField13.setHorizontalAlignment(SwingConstants.CENTER);
    jTextField13.setBorder(new EtchedBorder(null, Color.darkGray));
    jTextField13.setDisabledTextColor(new Color(0, 0, 0));
    jTextField13.setEnabled(false);
    add(jTextField13);
    jTextField13.setBounds(20, 270, 60, 19);
    
    jTextField14.setHorizontalAlignment(SwingConstants.CENTER);
    jTextField14.setBorder(new EtchedBorder(null, Color.darkGray));
    jTextField14.setDisabledTextColor(new Color(0, 0, 0));
    jTextField14.setEnabled(false);
    add(jTextField14);
    jTextField14.setBounds(20, 290, 60, 19);
    
    jTextField15.setHorizontalAlignment(SwingConstants.CENTER);
    jTextField15.setBorder(new EtchedBorder(null, Color.darkGray));
    jTextField15.setDisabledTextColor(new Color(0, 0, 0));
    jTextField15.setEnabled(false);
    add(jTextField15);
    jTextField15.setBounds(20, 310, 60, 19);
    
    jLabelBit4.setForeground(new Color(153, 0, 0));
    jLabelBit4.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelBit4.setText("0");
    jLabelBit4.setBorder(new LineBorder(new Color(0, 0, 0)));
    jLabelBit4.setHorizontalTextPosition(SwingConstants.CENTER);
    add(jLabelBit4);
    jLabelBit4.setBounds(80, 90, 20, 17);
    
    jLabelBit5.setForeground(new Color(153, 0, 0));
    jLabelBit5.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelBit5.setText("0");
    jLabelBit5.setBorder(new LineBorder(new Color(0, 0, 0)));
    jLabelBit5.setHorizontalTextPosition(SwingConstants.CENTER);
    add(jLabelBit5);
    jLabelBit5.setBounds(80, 110, 20, 17);
    
    jLabelBit6.setForeground(new Color(153, 0, 0));
    jLabelBit6.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelBit6.setText("0");
    jLabelBit6.setBorder(new LineBorder(new Color(0, 0, 0)));
    jLabelBit6.setHorizontalTextPosition(SwingConstants.CENTER);
    add(jLabelBit6);
    jLabelBit6.setBounds(80, 130, 20, 17);
    
    jLabelBit7.setForeground(new Color(153, 0, 0));
    jLabelBit7.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelBit7.setText("0");
    jLabelBit7.setBorder(new LineBorder(new Color(0, 0, 0)));
    jLabelBit7.setHorizontalTextPosition(SwingConstants.CENTER);
    add(jLabelBit7);
    jLabelBit7.setBounds(80, 150, 20, 17);
    
    jLabelBit8.setForeground(new Color(153, 0, 0));
    jLabelBit8.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelBit8.setText("0");
    jLabelBit8.setBorder(new LineBorder(new Color(0, 0, 0)));
    jLabelBit8.setHorizontalTextPosition(SwingConstants.CENTER);
    add(jLabelBit8);
    jLabelBit8.setBounds(80, 170, 20, 17);
    
    jLabelBit9.setForeground(new Color(153, 0, 0));
    jLabelBit9.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelBit9.setText("0");
    jLabelBit9.setBorder(new LineBorder(new Color(0, 0, 0)));
    jLabelBit9.setHorizontalTextPosition(SwingConstants.CENTER);
    add(jLabelBit9);
    jLabelBit9.setBounds(80, 190, 20, 17);
    
    jLabelBit10.setForeground(new Color(153, 0, 0));
    jLabelBit10.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelBit10.setText("0");
    jLabelBit10.setBorder(new LineBorder(new Color(0, 0, 0)));
    jLabelBit10.setHorizontalTextPosition(SwingConstants.CENTER);
    add(jLabelBit10);
    jLabelBit10.setBounds(80, 210, 20, 17);
    
    jLabelBit11.setForeground(new Color(153, 0, 0));
    jLabelBit11.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelBit11.setText("0");
    jLabelBit11.setBorder(new LineBorder(new Color(0, 0, 0)));
    jLabelBit11.setHorizontalTextPosition(SwingConstants.CENTER);
    add(jLabelBit11);
    jLabelBit11.setBounds(80, 230, 20, 17);
    
    jLabelBit12.setForeground(new Color(153, 0, 0));
    jLabelBit12.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelBit12.setText("0");
    jLabelBit12.setBorder(new LineBorder(new Color(0, 0, 0)));
    jLabelBit12.setHorizontalTextPosition(SwingConstants.CENTER);
    add(jLabelBit12);
    jLabelBit12.setBounds(80, 250, 20, 17);
    
    jLabelBit13.setForeground(new Color(153, 0, 0));
    jLabelBit13.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelBit13.setText("0");
    jLabelBit13.setBorder(new LineBorder(new Color(0, 0, 0)));
    jLabelBit13.setHorizontalTextPosition(SwingConstants.CENTER);
    add(jLabelBit13);
    jLabelBit13.setBounds(80, 270, 20, 17);
    
    jLabelBit14.setForeground(new Color(153, 0, 0));
    jLabelBit14.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelBit14.setText("0");
    jLabelBit14.setBorder(new LineBorder(new Color(0, 0, 0)));
    jLabelBit14.setHorizontalTextPosition(SwingConstants.CENTER);
    add(jLabelBit14);
    jLabelBit14.setBounds(80, 290, 20, 17);
    
    jLabelBit15.setForeground(new Color(153, 0, 0));
    jLabelBit15.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelBit15.setText("0");
    jLabelBit15.setBorder(new LineBorder(new Color(0, 0, 0)));
    jLabelBit15.setHorizontalTextPosition(SwingConstants.CENTER);
    add(jLabelBit15);
    jLabelBit15.setBounds(80, 310, 20, 17);
    
    // Italic row numbers appear only for rows 0, 4, 8 and 12, right-aligned in the 20 px strip
    // left of the fields; each one's y matches its row, e.g. 12 gives 10+20*12=250.
    jLabel12.setFont(new Font("Dialog", Font.ITALIC, 12));
    jLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel12.setText("12");
    add(jLabel12);
    jLabel12.setBounds(0, 250, 20, 15);
    
    jLabel0.setFont(new Font("Dialog", Font.ITALIC, 12));
    jLabel0.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel0.setText("0");
    add(jLabel0);
    jLabel0.setBounds(0, 10, 20, 15);
    
    jLabel4.setFont(new Font("Dialog", Font.ITALIC, 12));
    jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel4.setText("4");
    add(jLabel4);
    jLabel4.setBounds(0, 90, 20, 15);
    
    jLabel8.setFont(new Font("Dialog", Font.ITALIC, 12));
    jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel8.setText("8");
    add(jLabel8);
    jLabel8.setBounds(0, 170, 20, 15);
    
  }
  
  /**
   * Builds the three-character string one digit at a time: the quotient by 4 gives the high digit,
   * the remainder by 4 then divided by 2 gives the middle one, and the remainder by 2 gives the
   * low one. Example: 6 → 6/4=1 "1", 6%4=2, 2/2=1 "1", 2%2=0 "0", giving "110". Values 0 to 7 map
   * to their own binary form, which getNoCadre reverses.
   */
  void setCadre(int position, int bits, boolean valide) {
    String strBits = bits/4>0?"1":"0";
    bits = bits % 4;
    strBits += bits/2>0?"1":"0";
    bits = bits % 2;
    strBits += bits>0?"1":"0";
    // The string built here always has length 3, so the String overload always writes it into the
    // field.
    setCadre(position, strBits, valide);
  }
  
  /**
   * Updates one slot: the number only when bits is exactly three characters long, the flag in
   * every case. Any other length, such as the empty string from invaliderPosition, leaves the
   * number shown as it was. The characters are not checked, so a three-character string that is
   * not binary is stored, and getNoCadre later reads it as -1. A null bits throws
   * NullPointerException at the length check, and positions outside 0 to 15 match no case and
   * change nothing.
   */
  void setCadre(int position, String bits, boolean valide) {
    switch (position) {
      case 0: 
        if (bits.length() == 3) jTextField0.setText(bits);
        // getStringCadre later compares this text with "0", so it must stay exactly "1" or "0".
        jLabelBit0.setText(valide?"1":"0");
        // Green (0,153,0) marks a valid slot and dark red (153,0,0), the initial colour, an
        // invalid one; each call builds a new Color.
        jLabelBit0.setForeground(valide?new Color(0,153,0):new Color(153,0,0));
        break;
      case 1: 
        if (bits.length() == 3) jTextField1.setText(bits);
        jLabelBit1.setText(valide?"1":"0");
        jLabelBit1.setForeground(valide?new Color(0,153,0):new Color(153,0,0));
        break;
      case 2: 
        if (bits.length() == 3) jTextField2.setText(bits);
        jLabelBit2.setText(valide?"1":"0");
        jLabelBit2.setForeground(valide?new Color(0,153,0):new Color(153,0,0));
        break;
      case 3: 
        if (bits.length() == 3) jTextField3.setText(bits);
        jLabelBit3.setText(valide?"1":"0");
        jLabelBit3.setForeground(valide?new Color(0,153,0):new Color(153,0,0));
        break;
      case 4: 
        if (bits.length() == 3) jTextField4.setText(bits);
        jLabelBit4.setText(valide?"1":"0");
        jLabelBit4.setForeground(valide?new Color(0,153,0):new Color(153,0,0));
        break;
      case 5: 
        if (bits.length() == 3) jTextField5.setText(bits);
        jLabelBit5.setText(valide?"1":"0");
        jLabelBit5.setForeground(valide?new Color(0,153,0):new Color(153,0,0));
        break;
      case 6: 
        if (bits.length() == 3) jTextField6.setText(bits);
        jLabelBit6.setText(valide?"1":"0");
        jLabelBit6.setForeground(valide?new Color(0,153,0):new Color(153,0,0));
        break;
      case 7: 
        if (bits.length() == 3) jTextField7.setText(bits);
        jLabelBit7.setText(valide?"1":"0");
        jLabelBit7.setForeground(valide?new Color(0,153,0):new Color(153,0,0));
        break;
      case 8: 
        if (bits.length() == 3) jTextField8.setText(bits);
        jLabelBit8.setText(valide?"1":"0");
        jLabelBit8.setForeground(valide?new Color(0,153,0):new Color(153,0,0));
        break;
      case 9: 
        if (bits.length() == 3) jTextField9.setText(bits);
        jLabelBit9.setText(valide?"1":"0");
        jLabelBit9.setForeground(valide?new Color(0,153,0):new Color(153,0,0));
        break;
      case 10: 
        if (bits.length() == 3) jTextField10.setText(bits);
        jLabelBit10.setText(valide?"1":"0");
        jLabelBit10.setForeground(valide?new Color(0,153,0):new Color(153,0,0));
        break;
      case 11: 
        if (bits.length() == 3) jTextField11.setText(bits);
        jLabelBit11.setText(valide?"1":"0");
        jLabelBit11.setForeground(valide?new Color(0,153,0):new Color(153,0,0));
        break;
      case 12: 
        if (bits.length() == 3) jTextField12.setText(bits);
        jLabelBit12.setText(valide?"1":"0");
        jLabelBit12.setForeground(valide?new Color(0,153,0):new Color(153,0,0));
        break;
      case 13: 
        if (bits.length() == 3) jTextField13.setText(bits);
        jLabelBit13.setText(valide?"1":"0");
        jLabelBit13.setForeground(valide?new Color(0,153,0):new Color(153,0,0));
        break;
      case 14: 
        if (bits.length() == 3) jTextField14.setText(bits);
        jLabelBit14.setText(valide?"1":"0");
        jLabelBit14.setForeground(valide?new Color(0,153,0):new Color(153,0,0));
        break;
      case 15: 
        if (bits.length() == 3) jTextField15.setText(bits);
        jLabelBit15.setText(valide?"1":"0");
        jLabelBit15.setForeground(valide?new Color(0,153,0):new Color(153,0,0));
        break;
    }
  }
  
  /** Renvoie le numéro de cadre codé sur 3 bits à cette position,
   * ou -1 si la position est vide ou ignorée (bit de validité à 0).
   */
  int getNoCadre(int position, boolean ignorerSiBit0) {
    // Parsing is by exact string match, so only the eight strings of three binary digits succeed;
    // e.g. "101" gives 5. An empty field, a suppressed slot, a position outside 0 to 15 and any
    // other text all give -1.
    String num = getStringCadre(position, ignorerSiBit0);
    if      (num.equals("000")) return 0;
    else if (num.equals("001")) return 1;
    else if (num.equals("010")) return 2;
    else if (num.equals("011")) return 3;
    else if (num.equals("100")) return 4;
    else if (num.equals("101")) return 5;
    else if (num.equals("110")) return 6;
    else if (num.equals("111")) return 7;
    else return -1;
  }
  
  /**
   * Returns the raw text of a slot's field. When ignorerSiBit0 is true and the flag text is
   * exactly "0", it returns "" instead, so the caller cannot tell a suppressed slot from one never
   * written, since a new JTextField also holds "". When ignorerSiBit0 is false, the flag does not
   * affect the result. Positions outside 0 to 15 reach the final return and also give "".
   */
  String getStringCadre(int position, boolean ignorerSiBit0) {
    switch (position) {
      // Precedence groups this as (flag is "0" && ignorerSiBit0) ? "" : field text; the flag's
      // text is read even when ignorerSiBit0 is false, because the equals call is evaluated first.
      case 0: return jLabelBit0.getText().equals("0") && ignorerSiBit0?"":jTextField0.getText();
      case 1: return jLabelBit1.getText().equals("0") && ignorerSiBit0?"":jTextField1.getText();
      case 2: return jLabelBit2.getText().equals("0") && ignorerSiBit0?"":jTextField2.getText();
      case 3: return jLabelBit3.getText().equals("0") && ignorerSiBit0?"":jTextField3.getText();
      case 4: return jLabelBit4.getText().equals("0") && ignorerSiBit0?"":jTextField4.getText();
      case 5: return jLabelBit5.getText().equals("0") && ignorerSiBit0?"":jTextField5.getText();
      case 6: return jLabelBit6.getText().equals("0") && ignorerSiBit0?"":jTextField6.getText();
      case 7: return jLabelBit7.getText().equals("0") && ignorerSiBit0?"":jTextField7.getText();
      case 8: return jLabelBit8.getText().equals("0") && ignorerSiBit0?"":jTextField8.getText();
      case 9: return jLabelBit9.getText().equals("0") && ignorerSiBit0?"":jTextField9.getText();
      case 10: return jLabelBit10.getText().equals("0") && ignorerSiBit0?"":jTextField10.getText();
      case 11: return jLabelBit11.getText().equals("0") && ignorerSiBit0?"":jTextField11.getText();
      case 12: return jLabelBit12.getText().equals("0") && ignorerSiBit0?"":jTextField12.getText();
      case 13: return jLabelBit13.getText().equals("0") && ignorerSiBit0?"":jTextField13.getText();
      case 14: return jLabelBit14.getText().equals("0") && ignorerSiBit0?"":jTextField14.getText();
      case 15: return jLabelBit15.getText().equals("0") && ignorerSiBit0?"":jTextField15.getText();
    }
    return "";
  }
 
  /**
   * Marks a slot invalid without erasing its number: the empty string fails the length-3 test in
   * setCadre, so only the flag turns to a red "0". Reads with ignorerSiBit0 true then see "", so
   * getNoCadre gives -1, while reads with it false still return the old digits.
   */
  void invaliderPosition(int position) {
    setCadre(position, "", false);
  }
  
  /**
   * Each concrete subclass must implement this; nothing in this class calls it, so what adresse
   * means and its range are defined there.
   */
  abstract void invaliderAdresse(int adresse);
  
  /**
   * initComponents assigns all 36 widgets, and nothing else in this class reassigns them. Each
   * switch names them one by one, so adding a row means a new field, a new flag, a block in
   * initComponents and a case in both setCadre and getStringCadre.
   */
  private JLabel jLabel8;
  private JLabel jLabel4;
  private JTextField jTextField6;
  private JLabel jLabel12;
  private JLabel jLabelBit2;
  private JTextField jTextField9;
  private JLabel jLabelBit11;
  private JTextField jTextField7;
  private JTextField jTextField12;
  private JTextField jTextField3;
  private JLabel jLabelBit8;
  private JLabel jLabelBit5;
  private JTextField jTextField8;
  private JLabel jLabelBit6;
  private JTextField jTextField5;
  private JTextField jTextField0;
  private JTextField jTextField11;
  private JLabel jLabelBit3;
  private JLabel jLabelBit10;
  private JLabel jLabelBit7;
  private JLabel jLabelBit15;
  private JTextField jTextField13;
  private JTextField jTextField10;
  private JLabel jLabelBit1;
  private JLabel jLabelBit4;
  private JLabel jLabel0;
  private JLabel jLabelBit12;
  private JLabel jLabelBit13;
  private JTextField jTextField2;
  private JLabel jLabelBit0;
  private JLabel jLabelBit9;
  private JTextField jTextField15;
  private JLabel jLabelBit14;
  private JTextField jTextField1;
  private JTextField jTextField14;
  private JTextField jTextField4;
}
