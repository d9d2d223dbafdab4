/*
 * Builds a Swing panel holding a column of sixteen cells, each a disabled, centred text field
 * followed by a bordered label showing the cell's number 0 to 15. The panel is then driven by
 * index: text lives in the fields, colour lives in the labels' backgrounds, and a highlight paints
 * one chosen field. The boolean constructor argument picks a reduced form that hides cells 8 to 15
 * and doubles the height of the other eight. Mouse listeners given to the panel are handed to all
 * thirty-two child components instead. Subclasses supply each cell's active state and the panel's
 * enabling through the abstract methods.
 */
package ca.norrivel.simav;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseListener;
import java.io.Serializable;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
 * Abstract: concrete subclasses decide what being active or enabled means for a cell, while this
 * class owns the layout and the per-index accessors. A field and a label with the same number form
 * one cell, and that number is the index every accessor takes.
 */
abstract class CadresMemoire extends JPanel implements Serializable
{
	static final long	serialVersionUID		= -8266786885107026221L;

	/**
	 * Cell n is the pair jTextFieldn and jLabeln for n from 0 to 15. The fields carry the cell's
	 * text and highlight, and the labels carry its number and colour.
	 */
	private javax.swing.JTextField	jTextField0;
	private javax.swing.JLabel	jLabel0;
	private javax.swing.JTextField	jTextField1;
	private javax.swing.JLabel	jLabel1;
	private javax.swing.JTextField	jTextField2;
	private javax.swing.JLabel	jLabel2;
	private javax.swing.JTextField	jTextField3;
	private javax.swing.JLabel	jLabel3;
	private javax.swing.JTextField	jTextField4;
	private javax.swing.JLabel	jLabel4;
	private javax.swing.JTextField	jTextField5;
	private javax.swing.JLabel	jLabel5;
	private javax.swing.JTextField	jTextField6;
	private javax.swing.JLabel	jLabel6;
	private javax.swing.JTextField	jTextField7;
	private javax.swing.JLabel	jLabel7;
	private javax.swing.JTextField	jTextField8;
	private javax.swing.JLabel	jLabel8;
	private javax.swing.JTextField	jTextField9;
	private javax.swing.JLabel	jLabel9;
	private javax.swing.JTextField	jTextField10;
	private javax.swing.JLabel	jLabel10;
	private javax.swing.JTextField	jTextField11;
	private javax.swing.JLabel	jLabel11;
	private javax.swing.JTextField	jTextField12;
	private javax.swing.JLabel	jLabel12;
	private javax.swing.JTextField	jTextField13;
	private javax.swing.JLabel	jLabel13;
	private javax.swing.JTextField	jTextField14;
	private javax.swing.JLabel	jLabel14;
	private javax.swing.JTextField	jTextField15;
	private javax.swing.JLabel	jLabel15;

	/**
	 * Builds the full sixteen-cell form.
	 */
	public CadresMemoire()
	{
		this(false);
	}

	/**
	 * When reduit is true, this gives the eight-cell form with taller rows and a larger font. When
	 * false, all sixteen cells keep their default size.
	 */
	public CadresMemoire(boolean reduit)
	{
		// The components must exist before initMesComponents resizes and hides them. Swapping
		// these two calls would dereference null fields and throw a NullPointerException.
		initComponents();
		initMesComponents(reduit);
	}

	/**
	 * Applies the optional reduced layout on top of the components built by initComponents, then
	 * sets the panel's cursor.
	 */
	private void initMesComponents(boolean reduit)
	{
		// In reduced form, eight visible rows at twice the height take the same room as sixteen
		// normal rows: 8 × 52 = 416 pixels, the panel's preferred height.
		if (reduit)
		{
			// FlowLayout lays out only visible components, so hiding cells 8 to 15 removes their
			// rows entirely rather than leaving blank space.
			jTextField8.setVisible(false);
			jTextField9.setVisible(false);
			jTextField10.setVisible(false);
			jTextField11.setVisible(false);
			jTextField12.setVisible(false);
			jTextField13.setVisible(false);
			jTextField14.setVisible(false);
			jTextField15.setVisible(false);

			// The height doubles while the width is kept, so a field preferred at 50 × 26 becomes
			// 50 × 52. This reads the current preferred size, so it depends on initComponents
			// having already set it.
			jTextField0.setPreferredSize(new Dimension((int) jTextField0.getPreferredSize().getWidth(), (int) jTextField0
				.getPreferredSize().getHeight() * 2));
			jTextField1.setPreferredSize(new Dimension((int) jTextField1.getPreferredSize().getWidth(), (int) jTextField1
				.getPreferredSize().getHeight() * 2));
			jTextField2.setPreferredSize(new Dimension((int) jTextField2.getPreferredSize().getWidth(), (int) jTextField2
				.getPreferredSize().getHeight() * 2));
			jTextField3.setPreferredSize(new Dimension((int) jTextField3.getPreferredSize().getWidth(), (int) jTextField3
				.getPreferredSize().getHeight() * 2));
			jTextField4.setPreferredSize(new Dimension((int) jTextField4.getPreferredSize().getWidth(), (int) jTextField4
				.getPreferredSize().getHeight() * 2));
			jTextField5.setPreferredSize(new Dimension((int) jTextField5.getPreferredSize().getWidth(), (int) jTextField5
				.getPreferredSize().getHeight() * 2));
			jTextField6.setPreferredSize(new Dimension((int) jTextField6.getPreferredSize().getWidth(), (int) jTextField6
				.getPreferredSize().getHeight() * 2));
			jTextField7.setPreferredSize(new Dimension((int) jTextField7.getPreferredSize().getWidth(), (int) jTextField7
				.getPreferredSize().getHeight() * 2));

			// All eight visible fields get the same larger bold font to fill their doubled height.
			jTextField0.setFont(new Font("Dialog", Font.BOLD, 18));
			jTextField1.setFont(new Font("Dialog", Font.BOLD, 18));
			jTextField2.setFont(new Font("Dialog", Font.BOLD, 18));
			jTextField3.setFont(new Font("Dialog", Font.BOLD, 18));
			jTextField4.setFont(new Font("Dialog", Font.BOLD, 18));
			jTextField5.setFont(new Font("Dialog", Font.BOLD, 18));
			jTextField6.setFont(new Font("Dialog", Font.BOLD, 18));
			jTextField7.setFont(new Font("Dialog", Font.BOLD, 18));

			// Labels are hidden together with their fields so that no row is left half filled.
			jLabel8.setVisible(false);
			jLabel9.setVisible(false);
			jLabel10.setVisible(false);
			jLabel11.setVisible(false);
			jLabel12.setVisible(false);
			jLabel13.setVisible(false);
			jLabel14.setVisible(false);
			jLabel15.setVisible(false);

			// Labels go from 25 × 26 to 25 × 52 to match their fields, so each row stays 75 pixels
			// wide and 52 high.
			jLabel0.setPreferredSize(new Dimension((int) jLabel0.getPreferredSize().getWidth(), (int) jLabel0
				.getPreferredSize().getHeight() * 2));
			jLabel1.setPreferredSize(new Dimension((int) jLabel1.getPreferredSize().getWidth(), (int) jLabel1
				.getPreferredSize().getHeight() * 2));
			jLabel2.setPreferredSize(new Dimension((int) jLabel2.getPreferredSize().getWidth(), (int) jLabel2
				.getPreferredSize().getHeight() * 2));
			jLabel3.setPreferredSize(new Dimension((int) jLabel3.getPreferredSize().getWidth(), (int) jLabel3
				.getPreferredSize().getHeight() * 2));
			jLabel4.setPreferredSize(new Dimension((int) jLabel4.getPreferredSize().getWidth(), (int) jLabel4
				.getPreferredSize().getHeight() * 2));
			jLabel5.setPreferredSize(new Dimension((int) jLabel5.getPreferredSize().getWidth(), (int) jLabel5
				.getPreferredSize().getHeight() * 2));
			jLabel6.setPreferredSize(new Dimension((int) jLabel6.getPreferredSize().getWidth(), (int) jLabel6
				.getPreferredSize().getHeight() * 2));
			jLabel7.setPreferredSize(new Dimension((int) jLabel7.getPreferredSize().getWidth(), (int) jLabel7
				.getPreferredSize().getHeight() * 2));
		}
		// The hand cursor is set in both forms at construction. attacherEcouteur later switches it
		// along with the listener.
		setCursor(new Cursor(Cursor.HAND_CURSOR));
	}

	/**
	 * Creates the thirty-two child components and adds them in field-then-label order from cell 0
	 * to 15. The flow layout turns that order into one row per cell.
	 */
	private void initComponents()
	{
		jTextField0 = new javax.swing.JTextField();
		jLabel0 = new javax.swing.JLabel();
		jTextField1 = new javax.swing.JTextField();
		jLabel1 = new javax.swing.JLabel();
		jTextField2 = new javax.swing.JTextField();
		jLabel2 = new javax.swing.JLabel();
		jTextField3 = new javax.swing.JTextField();
		jLabel3 = new javax.swing.JLabel();
		jTextField4 = new javax.swing.JTextField();
		jLabel4 = new javax.swing.JLabel();
		jTextField5 = new javax.swing.JTextField();
		jLabel5 = new javax.swing.JLabel();
		jTextField6 = new javax.swing.JTextField();
		jLabel6 = new javax.swing.JLabel();
		jTextField7 = new javax.swing.JTextField();
		jLabel7 = new javax.swing.JLabel();
		jTextField8 = new javax.swing.JTextField();
		jLabel8 = new javax.swing.JLabel();
		jTextField9 = new javax.swing.JTextField();
		jLabel9 = new javax.swing.JLabel();
		jTextField10 = new javax.swing.JTextField();
		jLabel10 = new javax.swing.JLabel();
		jTextField11 = new javax.swing.JTextField();
		jLabel11 = new javax.swing.JLabel();
		jTextField12 = new javax.swing.JTextField();
		jLabel12 = new javax.swing.JLabel();
		jTextField13 = new javax.swing.JTextField();
		jLabel13 = new javax.swing.JLabel();
		jTextField14 = new javax.swing.JTextField();
		jLabel14 = new javax.swing.JLabel();
		jTextField15 = new javax.swing.JTextField();
		jLabel15 = new javax.swing.JLabel();

		// There are no horizontal or vertical gaps. At the panel's preferred width of 75, a
		// 50-pixel field and a 25-pixel label fill one row exactly, so the next field wraps to the
		// following row and the cells stack as a column.
		setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));
		// This white shows through every text field, because the fields are not opaque.
		setBackground(new java.awt.Color(255, 255, 255));
		setMinimumSize(new java.awt.Dimension(19, 19));
		// The preferred size is sixteen rows of 26 pixels (16 × 26 = 416) by one field plus one
		// label (50 + 25 = 75).
		setPreferredSize(new java.awt.Dimension(75, 416));

		// Field 0 alone gets an explicit background here. While a field is not opaque its
		// background is not painted, and surligner overwrites it with the selection colour.
		jTextField0.setBackground(new java.awt.Color(255, 255, 255));
		jTextField0.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		// Two one-pixel lines, grey outside and black inside, give the field a two-pixel frame on
		// each side.
		jTextField0.setBorder(new javax.swing.border.CompoundBorder(new javax.swing.border.LineBorder(new java.awt.Color(
			153, 153, 153)), new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0))));
		// The field is disabled just below. Without a black disabled-text colour, its text would
		// be drawn in the look-and-feel's greyed disabled colour.
		jTextField0.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		// The name is the cell index as text. A component received from a mouse event can
		// therefore be mapped back to its cell with Integer.parseInt(getName()).
		jTextField0.setName("0");
		jTextField0.setPreferredSize(new java.awt.Dimension(50, 26));
		// surligner reuses this selection colour as the highlight background, so changing it here
		// changes the highlight.
		jTextField0.setSelectionColor(new java.awt.Color(204, 204, 255));
		// Disabled so the user cannot type into the cell. Its text changes through setTextAt, or
		// through the field returned by getJTextField.
		jTextField0.setEnabled(false);
		// Not opaque, so no background is painted until surligner makes this one field opaque.
		jTextField0.setOpaque(false);
		add(jTextField0);

		// The label shows the cell index, the same string as its name.
		jLabel0.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel0.setText("0");
		jLabel0.setBorder(new LineBorder(new Color(153, 153, 153)));
		jLabel0.setName("0");
		// The label is 25 pixels wide so that, with its 50-pixel field, the pair fills the
		// 75-pixel row.
		jLabel0.setPreferredSize(new java.awt.Dimension(25, 26));
		// Opaque so the background set by setColorAt is actually painted. A non-opaque label would
		// show none of that colour.
		jLabel0.setOpaque(true);
		add(jLabel0);

		jTextField1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		jTextField1.setBorder(new javax.swing.border.CompoundBorder(new javax.swing.border.LineBorder(new java.awt.Color(
			153, 153, 153)), new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0))));
		jTextField1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jTextField1.setName("1");
		jTextField1.setPreferredSize(new java.awt.Dimension(50, 26));
		jTextField1.setSelectionColor(new java.awt.Color(204, 204, 255));
		jTextField1.setEnabled(false);
		jTextField1.setOpaque(false);
		add(jTextField1);

		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText("1");
		jLabel1.setBorder(new LineBorder(new Color(153, 153, 153)));
		jLabel1.setName("1");
		jLabel1.setPreferredSize(new java.awt.Dimension(25, 26));
		jLabel1.setOpaque(true);
		add(jLabel1);

		jTextField2.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		jTextField2.setBorder(new javax.swing.border.CompoundBorder(new javax.swing.border.LineBorder(new java.awt.Color(
			153, 153, 153)), new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0))));
		jTextField2.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jTextField2.setName("2");
		jTextField2.setPreferredSize(new java.awt.Dimension(50, 26));
		jTextField2.setSelectionColor(new java.awt.Color(204, 204, 255));
		jTextField2.setEnabled(false);
		jTextField2.setOpaque(false);
		add(jTextField2);

		jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel2.setText("2");
		jLabel2.setBorder(new LineBorder(new Color(153, 153, 153)));
		jLabel2.setName("2");
		jLabel2.setPreferredSize(new java.awt.Dimension(25, 26));
		jLabel2.setOpaque(true);
		add(jLabel2);

		jTextField3.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		jTextField3.setBorder(new javax.swing.border.CompoundBorder(new javax.swing.border.LineBorder(new java.awt.Color(
			153, 153, 153)), new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0))));
		jTextField3.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jTextField3.setName("3");
		jTextField3.setPreferredSize(new java.awt.Dimension(50, 26));
		jTextField3.setSelectionColor(new java.awt.Color(204, 204, 255));
		jTextField3.setEnabled(false);
		jTextField3.setOpaque(false);
		add(jTextField3);

		jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel3.setText("3");
		jLabel3.setBorder(new LineBorder(new Color(153, 153, 153)));
		jLabel3.setName("3");
		jLabel3.setPreferredSize(new java.awt.Dimension(25, 26));
		jLabel3.setOpaque(true);
		add(jLabel3);

		jTextField4.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		jTextField4.setBorder(new javax.swing.border.CompoundBorder(new javax.swing.border.LineBorder(new java.awt.Color(
			153, 153, 153)), new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0))));
		jTextField4.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jTextField4.setName("4");
		jTextField4.setPreferredSize(new java.awt.Dimension(50, 26));
		jTextField4.setSelectionColor(new java.awt.Color(204, 204, 255));
		jTextField4.setEnabled(false);
		jTextField4.setOpaque(false);
		add(jTextField4);

		jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel4.setText("4");
		jLabel4.setBorder(new LineBorder(new Color(153, 153, 153)));
		jLabel4.setName("4");
		jLabel4.setPreferredSize(new java.awt.Dimension(25, 26));
		jLabel4.setOpaque(true);
		add(jLabel4);

		jTextField5.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		jTextField5.setBorder(new javax.swing.border.CompoundBorder(new javax.swing.border.LineBorder(new java.awt.Color(
			153, 153, 153)), new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0))));
		jTextField5.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jTextField5.setName("5");
		jTextField5.setPreferredSize(new java.awt.Dimension(50, 26));
		jTextField5.setSelectionColor(new java.awt.Color(204, 204, 255));
		jTextField5.setEnabled(false);
		jTextField5.setOpaque(false);
		add(jTextField5);

		jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel5.setText("5");
		jLabel5.setBorder(new LineBorder(new Color(153, 153, 153)));
		jLabel5.setName("5");
		jLabel5.setPreferredSize(new java.awt.Dimension(25, 26));
		jLabel5.setOpaque(true);
		add(jLabel5);

		jTextField6.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		jTextField6.setBorder(new javax.swing.border.CompoundBorder(new javax.swing.border.LineBorder(new java.awt.Color(
			153, 153, 153)), new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0))));
		jTextField6.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jTextField6.setName("6");
		jTextField6.setPreferredSize(new java.awt.Dimension(50, 26));
		jTextField6.setSelectionColor(new java.awt.Color(204, 204, 255));
		jTextField6.setEnabled(false);
		jTextField6.setOpaque(false);
		add(jTextField6);

		jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel6.setText("6");
		jLabel6.setBorder(new LineBorder(new Color(153, 153, 153)));
		jLabel6.setName("6");
		jLabel6.setPreferredSize(new java.awt.Dimension(25, 26));
		jLabel6.setOpaque(true);
		add(jLabel6);

		jTextField7.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		jTextField7.setBorder(new javax.swing.border.CompoundBorder(new javax.swing.border.LineBorder(new java.awt.Color(
			153, 153, 153)), new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0))));
		jTextField7.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jTextField7.setName("7");
		jTextField7.setPreferredSize(new java.awt.Dimension(50, 26));
		jTextField7.setSelectionColor(new java.awt.Color(204, 204, 255));
		jTextField7.setEnabled(false);
		jTextField7.setOpaque(false);
		add(jTextField7);

		jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel7.setText("7");
		jLabel7.setBorder(new LineBorder(new Color(153, 153, 153)));
		jLabel7.setName("7");
		jLabel7.setPreferredSize(new java.awt.Dimension(25, 26));
		jLabel7.setOpaque(true);
		add(jLabel7);

		// Cells 8 to 15 are built the same way as the others, even in reduced form.
		// initMesComponents hides them afterwards, so every index from 0 to 15 still has a
		// component behind it.
		jTextField8.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		jTextField8.setBorder(new javax.swing.border.CompoundBorder(new javax.swing.border.LineBorder(new java.awt.Color(
			153, 153, 153)), new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0))));
		jTextField8.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jTextField8.setName("8");
		jTextField8.setPreferredSize(new java.awt.Dimension(50, 26));
		jTextField8.setSelectionColor(new java.awt.Color(204, 204, 255));
		jTextField8.setEnabled(false);
		jTextField8.setOpaque(false);
		add(jTextField8);

		jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel8.setText("8");
		jLabel8.setBorder(new LineBorder(new Color(153, 153, 153)));
		jLabel8.setName("8");
		jLabel8.setPreferredSize(new java.awt.Dimension(25, 26));
		jLabel8.setOpaque(true);
		add(jLabel8);

		jTextField9.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		jTextField9.setBorder(new javax.swing.border.CompoundBorder(new javax.swing.border.LineBorder(new java.awt.Color(
			153, 153, 153)), new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0))));
		jTextField9.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jTextField9.setName("9");
		jTextField9.setPreferredSize(new java.awt.Dimension(50, 26));
		jTextField9.setSelectionColor(new java.awt.Color(204, 204, 255));
		jTextField9.setEnabled(false);
		jTextField9.setOpaque(false);
		add(jTextField9);

		jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel9.setText("9");
		jLabel9.setBorder(new LineBorder(new Color(153, 153, 153)));
		jLabel9.setName("9");
		jLabel9.setPreferredSize(new java.awt.Dimension(25, 26));
		jLabel9.setOpaque(true);
		add(jLabel9);

		jTextField10.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		jTextField10.setBorder(new javax.swing.border.CompoundBorder(new javax.swing.border.LineBorder(new java.awt.Color(
			153, 153, 153)), new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0))));
		jTextField10.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jTextField10.setName("10");
		jTextField10.setPreferredSize(new java.awt.Dimension(50, 26));
		jTextField10.setSelectionColor(new java.awt.Color(204, 204, 255));
		jTextField10.setEnabled(false);
		jTextField10.setOpaque(false);
		add(jTextField10);

		jLabel10.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel10.setText("10");
		jLabel10.setBorder(new LineBorder(new Color(153, 153, 153)));
		jLabel10.setName("10");
		jLabel10.setPreferredSize(new java.awt.Dimension(25, 26));
		jLabel10.setOpaque(true);
		add(jLabel10);

		jTextField11.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		jTextField11.setBorder(new javax.swing.border.CompoundBorder(new javax.swing.border.LineBorder(new java.awt.Color(
			153, 153, 153)), new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0))));
		jTextField11.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jTextField11.setName("11");
		jTextField11.setPreferredSize(new java.awt.Dimension(50, 26));
		jTextField11.setSelectionColor(new java.awt.Color(204, 204, 255));
		jTextField11.setEnabled(false);
		jTextField11.setOpaque(false);
		add(jTextField11);

		jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel11.setText("11");
		jLabel11.setBorder(new LineBorder(new Color(153, 153, 153)));
		jLabel11.setName("11");
		jLabel11.setPreferredSize(new java.awt.Dimension(25, 26));
		jLabel11.setOpaque(true);
		add(jLabel11);

		jTextField12.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		jTextField12.setBorder(new javax.swing.border.CompoundBorder(new javax.swing.border.LineBorder(new java.awt.Color(
			153, 153, 153)), new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0))));
		jTextField12.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jTextField12.setName("12");
		jTextField12.setPreferredSize(new java.awt.Dimension(50, 26));
		jTextField12.setSelectionColor(new java.awt.Color(204, 204, 255));
		jTextField12.setEnabled(false);
		jTextField12.setOpaque(false);
		add(jTextField12);

		jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel12.setText("12");
		jLabel12.setBorder(new LineBorder(new Color(153, 153, 153)));
		jLabel12.setName("12");
		jLabel12.setPreferredSize(new java.awt.Dimension(25, 26));
		jLabel12.setOpaque(true);
		add(jLabel12);

		jTextField13.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		jTextField13.setBorder(new javax.swing.border.CompoundBorder(new javax.swing.border.LineBorder(new java.awt.Color(
			153, 153, 153)), new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0))));
		jTextField13.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jTextField13.setName("13");
		jTextField13.setPreferredSize(new java.awt.Dimension(50, 26));
		jTextField13.setSelectionColor(new java.awt.Color(204, 204, 255));
		jTextField13.setEnabled(false);
		jTextField13.setOpaque(false);
		add(jTextField13);

		jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel13.setText("13");
		jLabel13.setBorder(new LineBorder(new Color(153, 153, 153)));
		jLabel13.setName("13");
		jLabel13.setPreferredSize(new java.awt.Dimension(25, 26));
		jLabel13.setOpaque(true);
		add(jLabel13);

		jTextField14.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		jTextField14.setBorder(new javax.swing.border.CompoundBorder(new javax.swing.border.LineBorder(new java.awt.Color(
			153, 153, 153)), new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0))));
		jTextField14.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jTextField14.setName("14");
		jTextField14.setPreferredSize(new java.awt.Dimension(50, 26));
		jTextField14.setSelectionColor(new java.awt.Color(204, 204, 255));
		jTextField14.setEnabled(false);
		jTextField14.setOpaque(false);
		add(jTextField14);

		jLabel14.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel14.setText("14");
		jLabel14.setBorder(new LineBorder(new Color(153, 153, 153)));
		jLabel14.setName("14");
		jLabel14.setPreferredSize(new java.awt.Dimension(25, 26));
		jLabel14.setOpaque(true);
		add(jLabel14);

		jTextField15.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		jTextField15.setBorder(new javax.swing.border.CompoundBorder(new javax.swing.border.LineBorder(new java.awt.Color(
			153, 153, 153)), new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0))));
		jTextField15.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jTextField15.setName("15");
		jTextField15.setPreferredSize(new java.awt.Dimension(50, 26));
		jTextField15.setSelectionColor(new java.awt.Color(204, 204, 255));
		jTextField15.setEnabled(false);
		jTextField15.setOpaque(false);
		add(jTextField15);

		jLabel15.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel15.setText("15");
		jLabel15.setBorder(new LineBorder(new Color(153, 153, 153)));
		jLabel15.setName("15");
		jLabel15.setPreferredSize(new java.awt.Dimension(25, 26));
		jLabel15.setOpaque(true);
		add(jLabel15);
	}

	/**
	 * Maps an index to its text field. Indexes 0 to 15 give that cell's field, and any other
	 * value, such as -1 or 16, gives null, so a caller passing an unchecked index must test the
	 * result.
	 */
	protected JTextField getJTextField(int index)
	{
		// Every call returns the same component for a given index: the one created in
		// initComponents.
		if(index == 0) return jTextField0;
		else if(index == 1) return jTextField1;
		else if(index == 2) return jTextField2;
		else if(index == 3) return jTextField3;
		else if(index == 4) return jTextField4;
		else if(index == 5) return jTextField5;
		else if(index == 6) return jTextField6;
		else if(index == 7) return jTextField7;
		else if(index == 8) return jTextField8;
		else if(index == 9) return jTextField9;
		else if(index == 10) return jTextField10;
		else if(index == 11) return jTextField11;
		else if(index == 12) return jTextField12;
		else if(index == 13) return jTextField13;
		else if(index == 14) return jTextField14;
		else if(index == 15) return jTextField15;
		else return null;
	}

	/**
	 * Returns the direct parent if it is a JPanelProcessus, otherwise the parent's parent. The
	 * panel must have a parent, or this throws NullPointerException. If the grandparent is of
	 * another type, the cast throws ClassCastException.
	 */
	protected JPanelProcessus getProcessus()
	{
		Container parent = getParent();
		if (parent instanceof JPanelProcessus) { return (JPanelProcessus)parent; }
		// Covers one wrapping container between this panel and the process panel. Only one such
		// level is looked through.
		return (JPanelProcessus) parent.getParent();
	}

	/**
	 * Writes the text of one cell's field. An index outside 0 to 15 matches no case and is
	 * silently ignored. In reduced form, hidden cells 8 to 15 still store the text they are given.
	 */
	void setTextAt(int index, String texte)
	{
		switch (index)
		{
			case 0:
				jTextField0.setText(texte);
				break;
			case 1:
				jTextField1.setText(texte);
				break;
			case 2:
				jTextField2.setText(texte);
				break;
			case 3:
				jTextField3.setText(texte);
				break;
			case 4:
				jTextField4.setText(texte);
				break;
			case 5:
				jTextField5.setText(texte);
				break;
			case 6:
				jTextField6.setText(texte);
				break;
			case 7:
				jTextField7.setText(texte);
				break;
			case 8:
				jTextField8.setText(texte);
				break;
			case 9:
				jTextField9.setText(texte);
				break;
			case 10:
				jTextField10.setText(texte);
				break;
			case 11:
				jTextField11.setText(texte);
				break;
			case 12:
				jTextField12.setText(texte);
				break;
			case 13:
				jTextField13.setText(texte);
				break;
			case 14:
				jTextField14.setText(texte);
				break;
			case 15:
				jTextField15.setText(texte);
				break;
		}
	}

	/**
	 * Reads the text of one cell's field. An out-of-range index returns an empty string rather
	 * than null, so the result can always be used as a String.
	 */
	String getTextAt(int index)
	{
		switch (index)
		{
			case 0:
				return jTextField0.getText();
			case 1:
				return jTextField1.getText();
			case 2:
				return jTextField2.getText();
			case 3:
				return jTextField3.getText();
			case 4:
				return jTextField4.getText();
			case 5:
				return jTextField5.getText();
			case 6:
				return jTextField6.getText();
			case 7:
				return jTextField7.getText();
			case 8:
				return jTextField8.getText();
			case 9:
				return jTextField9.getText();
			case 10:
				return jTextField10.getText();
			case 11:
				return jTextField11.getText();
			case 12:
				return jTextField12.getText();
			case 13:
				return jTextField13.getText();
			case 14:
				return jTextField14.getText();
			case 15:
				return jTextField15.getText();
		}
		return "";
	}

	/**
	 * Subclasses define what an active cell is and how it is shown. The index follows the same 0
	 * to 15 numbering as the accessors here.
	 */
	abstract void setActiveAt(int index, boolean active);

	/**
	 * Counterpart of setActiveAt, answering for one cell index.
	 */
	abstract boolean isActiveAt(int index);

	/**
	 * Redeclared abstract so that every concrete subclass must supply its own enabling behaviour
	 * instead of inheriting JPanel's.
	 */
	abstract public void setEnabled(boolean b);

	/**
	 * Highlights the field of one cell with its selection colour and clears the others. An index
	 * outside 0 to 15 clears them all.
	 */
	void surligner(int index)
	{
		// The loop covers exactly 0 to 15, so getJTextField never returns null here. For example,
		// surligner(3) makes field 3 opaque and leaves the other fifteen transparent.
		for (int i = 0; i < 16; i++)
		{
			JTextField champ = getJTextField(i);
			champ.setOpaque(i == index);
			// Every field receives the selection colour as its background, but only the opaque one
			// paints it. As a result, just the chosen field appears highlighted.
			champ.setBackground(champ.getSelectionColor());
			// Each field is repainted so that a field which has just lost its highlight is redrawn
			// without it.
			champ.repaint();
		}
	}

	/**
	 * Attaches the process's click listener once, with the hand cursor, or detaches it.
	 */
	void attacherEcouteur(MouseListener ecouteur, boolean b)
	{
		// Removing first keeps the listener from being registered twice when this is called
		// repeatedly with b true. Swing keeps duplicate listeners, which would fire each click
		// twice. Removing a listener that is not registered does nothing.
		removeMouseListener(ecouteur);
		if (b)
			addMouseListener(ecouteur);
		// The cursor follows the listener: a hand while clicks are handled, the default cursor
		// otherwise.
		setCursor(new Cursor(b ? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Sets every label's background, including cells 8 to 15 even when they are hidden.
	 */
	void setAllColor(Color c)
	{
		for (int i = 0; i < 16; i++)
		{
			setColorAt(i, c);
		}
	}

	/**
	 * Colours the label of one cell, not its field. An index outside 0 to 15 falls through every
	 * branch and changes nothing.
	 */
	void setColorAt(int index, Color c)
	{
		if (index == 0)
		{
			jLabel0.setBackground(c);
		}
		else
			if (index == 1)
			{
				jLabel1.setBackground(c);
			}
			else
				if (index == 2)
				{
					jLabel2.setBackground(c);
				}
				else
					if (index == 3)
					{
						jLabel3.setBackground(c);
					}
					else
						if (index == 4)
						{
							jLabel4.setBackground(c);
						}
						else
							if (index == 5)
							{
								jLabel5.setBackground(c);
							}
							else
								if (index == 6)
								{
									jLabel6.setBackground(c);
								}
								else
									if (index == 7)
									{
										jLabel7.setBackground(c);
									}
									else
										if (index == 8)
										{
											jLabel8.setBackground(c);
										}
										else
											if (index == 9)
											{
												jLabel9.setBackground(c);
											}
											else
												if (index == 10)
												{
													jLabel10.setBackground(c);
												}
												else
													if (index == 11)
													{
														jLabel11.setBackground(c);
													}
													else
														if (index == 12)
														{
															jLabel12.setBackground(c);
														}
														else
															if (index == 13)
															{
																jLabel13.setBackground(c);
															}
															else
																if (index == 14)
																{
																	jLabel14.setBackground(c);
																}
																else
																	if (index == 15)
																	{
																		jLabel15.setBackground(c);
																	}
	}

	/**
	 * Returns the label background of one cell. Until setColorAt is called, that is the
	 * look-and-feel's default label background.
	 */
	Color getColorAt(int index)
	{
		if (index == 0)
		{
			return jLabel0.getBackground();
		}
		if (index == 1)
		{
			return jLabel1.getBackground();
		}
		if (index == 2)
		{
			return jLabel2.getBackground();
		}
		if (index == 3)
		{
			return jLabel3.getBackground();
		}
		if (index == 4)
		{
			return jLabel4.getBackground();
		}
		if (index == 5)
		{
			return jLabel5.getBackground();
		}
		if (index == 6)
		{
			return jLabel6.getBackground();
		}
		if (index == 7)
		{
			return jLabel7.getBackground();
		}
		if (index == 8)
		{
			return jLabel8.getBackground();
		}
		if (index == 9)
		{
			return jLabel9.getBackground();
		}
		if (index == 10)
		{
			return jLabel10.getBackground();
		}
		if (index == 11)
		{
			return jLabel11.getBackground();
		}
		if (index == 12)
		{
			return jLabel12.getBackground();
		}
		if (index == 13)
		{
			return jLabel13.getBackground();
		}
		if (index == 14)
		{
			return jLabel14.getBackground();
		}
		if (index == 15)
		{
			return jLabel15.getBackground();
		}
		// An out-of-range index yields light grey instead of null, so callers can use the colour
		// directly.
		return Color.LIGHT_GRAY;

	}

	/**
	 * Does not call the panel's own registration. The listener is placed on all thirty-two child
	 * components and not on the panel itself, so every event source is a field or a label whose
	 * name gives the cell index.
	 */
	public void addMouseListener(MouseListener m)
	{
		// Each component ignores a null listener without throwing, so a null argument leaves
		// everything unchanged.
		jTextField0.addMouseListener(m);
		jTextField1.addMouseListener(m);
		jTextField2.addMouseListener(m);
		jTextField3.addMouseListener(m);
		jTextField4.addMouseListener(m);
		jTextField5.addMouseListener(m);
		jTextField6.addMouseListener(m);
		jTextField7.addMouseListener(m);
		jTextField8.addMouseListener(m);
		jTextField9.addMouseListener(m);
		jTextField10.addMouseListener(m);
		jTextField11.addMouseListener(m);
		jTextField12.addMouseListener(m);
		jTextField13.addMouseListener(m);
		jTextField14.addMouseListener(m);
		jTextField15.addMouseListener(m);
		// Labels get the same listener, so a click on a cell's number is reported as well as a
		// click on its field.
		jLabel0.addMouseListener(m);
		jLabel1.addMouseListener(m);
		jLabel2.addMouseListener(m);
		jLabel3.addMouseListener(m);
		jLabel4.addMouseListener(m);
		jLabel5.addMouseListener(m);
		jLabel6.addMouseListener(m);
		jLabel7.addMouseListener(m);
		jLabel8.addMouseListener(m);
		jLabel9.addMouseListener(m);
		jLabel10.addMouseListener(m);
		jLabel11.addMouseListener(m);
		jLabel12.addMouseListener(m);
		jLabel13.addMouseListener(m);
		jLabel14.addMouseListener(m);
		jLabel15.addMouseListener(m);
	}

	/**
	 * Mirrors addMouseListener component for component, so a listener added through this class is
	 * removed from all thirty-two children.
	 */
	public void removeMouseListener(MouseListener m)
	{
		jTextField0.removeMouseListener(m);
		jTextField1.removeMouseListener(m);
		jTextField2.removeMouseListener(m);
		jTextField3.removeMouseListener(m);
		jTextField4.removeMouseListener(m);
		jTextField5.removeMouseListener(m);
		jTextField6.removeMouseListener(m);
		jTextField7.removeMouseListener(m);
		jTextField8.removeMouseListener(m);
		jTextField9.removeMouseListener(m);
		jTextField10.removeMouseListener(m);
		jTextField11.removeMouseListener(m);
		jTextField12.removeMouseListener(m);
		jTextField13.removeMouseListener(m);
		jTextField14.removeMouseListener(m);
		jTextField15.removeMouseListener(m);
		jLabel0.removeMouseListener(m);
		jLabel1.removeMouseListener(m);
		jLabel2.removeMouseListener(m);
		jLabel3.removeMouseListener(m);
		jLabel4.removeMouseListener(m);
		jLabel5.removeMouseListener(m);
		jLabel6.removeMouseListener(m);
		jLabel7.removeMouseListener(m);
		jLabel8.removeMouseListener(m);
		jLabel9.removeMouseListener(m);
		jLabel10.removeMouseListener(m);
		jLabel11.removeMouseListener(m);
		jLabel12.removeMouseListener(m);
		jLabel13.removeMouseListener(m);
		jLabel14.removeMouseListener(m);
		jLabel15.removeMouseListener(m);
	}
}
