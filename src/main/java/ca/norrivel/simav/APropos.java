/*
 * Builds and shows the modal about box of the simulator: a fixed-layout panel of read-only text
 * panes, clickable labels, a logo panel and an Ok button. The constructor stores the applet
 * context and builds the components. When that context is null, the program runs as an
 * application, so the constructor turns the link labels black with the default cursor. It then
 * centres the dialog over its parent. A click on a link label or the logo either asks the applet
 * context to show the address or, without a context, opens it in a Browser window. The Ok button
 * and the window close both end in closeDialog.
 */
package ca.norrivel.simav;

import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

/**
 * Dialogue "À propos..." du simulateur
 */
final class APropos extends JDialog {

	/**
	 * Serialization identifier; changing it makes previously serialized instances of this dialog
	 * unreadable.
	 */
	static final long serialVersionUID = 1006780684585737881L;

	/**
	 * Context of the hosting applet, or null when the dialog runs from a standalone application;
	 * the click handlers test it to choose between showDocument and a Browser window.
	 */
	private AppletContext AppContext;

	/** Creates new form APropos */
	public APropos(Frame parent, boolean modal, AppletContext AContext) {

		super(parent, modal);

		AppContext = AContext;
		// initComponents creates every component and ends with pack(), so it must run before the
		// recolouring below touches the labels and before getSize() is read for centring.
		initComponents ();
		// signifie que c'est une application
		if (AppContext == null) {
			// Without an applet context the labels and logo lose their link look: a thin black
			// border replaces the blue one, black text replaces blue, and the default cursor
			// replaces the hand.
			jPanelLogo.setBorder(new LineBorder(new Color(0, 0, 0), 1));
            jLabelAuteur.setForeground(new Color(0, 0, 0));
            jLabelProf1.setForeground(new Color(0, 0, 0));
            jLabelProf2.setForeground(new Color(0, 0, 0));
            jPanelLogo.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            jLabelAuteur.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            jLabelProf1.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            jLabelProf2.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}

		// Centres the dialog on its parent: half the parent size minus half the dialog size,
		// shifted by the parent location. For an 800 by 600 parent at (100, 50) and a 670 by 500
		// dialog, posX = 400 - 335 + 100 = 165 and posY = 300 - 250 + 50 = 100.
		Dimension frameSize = getSize();
		int posX = (int)(((parent.getSize()).getWidth() / 2) - (frameSize.getWidth() / 2) + (parent.getLocation()).getX());
		int posY = (int)(((parent.getSize()).getHeight() / 2) - (frameSize.getHeight() / 2) + (parent.getLocation()).getY());
		setLocation(posX,posY);
	}

	/**
	 * Creates the components, sets the dialog properties and places everything with absolute
	 * coordinates, ending with pack() so the dialog takes the preferred size of the outer panel
	 * plus its decorations.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		// <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
		jPanel = new JPanel();
		jPanelPrincipal = new JPanel();
		jLabelAuteur = new JLabel();
		jLabelProf1 = new JLabel();
		jLabelProf2 = new JLabel();
		jTextPaneDescription = new JTextPane();
		jTextPaneAuteurs = new JTextPane();
		jButtonOk = new JButton();
		jTextPaneSupervision = new JTextPane();
		jTextPaneDept = new JTextPane();
		jPanel1 = new JPanel();
		jPanelLogo = new ImagePanel();
		jLabelURL = new JLabel();

		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setTitle("Simav v1.1");
		setResizable(false);
		// Routes the window close button through closeDialog, the same path the Ok button takes.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				closeDialog(evt);
			}
		});

		// With a null layout on the outer and main panels, each child's position comes only from
		// its setBounds call made after it is added; moving a component means editing those
		// rectangles.
		jPanel.setLayout(null);

		jPanel.setBackground(new Color(204, 204, 204));
		jPanel.setPreferredSize(new Dimension(669, 496));
		jPanelPrincipal.setLayout(null);

		jPanelPrincipal.setBorder(new EtchedBorder());
		jLabelAuteur.setFont(new Font("SansSerif", Font.BOLD, 14));
		jLabelAuteur.setForeground(new Color(51, 51, 255));
		jLabelAuteur.setText("Jean Tremblay");
		jLabelAuteur.setCursor(new Cursor(Cursor.HAND_CURSOR));
		// Each clickable label forwards its click to a handler method below; the hand cursor marks
		// it as a link until the constructor resets it in application mode.
		jLabelAuteur.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				jLabelAuteurMouseClicked(evt);
			}
		});

		jPanelPrincipal.add(jLabelAuteur);
		jLabelAuteur.setBounds(150, 240, 120, 30);
		jLabelProf1.setFont(new Font("SansSerif", Font.BOLD, 14));
		jLabelProf1.setForeground(new Color(51, 51, 255));
		jLabelProf1.setText("Paul Lemieux");
		jLabelProf1.setVerticalAlignment(SwingConstants.TOP);
		jLabelProf1.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jLabelProf1.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				jLabelProf1MouseClicked(evt);
			}
		});

		jPanelPrincipal.add(jLabelProf1);
		jLabelProf1.setBounds(150, 300, 110, 20);
		jLabelProf2.setFont(new Font("SansSerif", Font.BOLD, 14));
		jLabelProf2.setForeground(new Color(51, 51, 255));
		jLabelProf2.setText("Marie-Claire Dubois-Leclerc");
		jLabelProf2.setVerticalAlignment(SwingConstants.TOP);
		jLabelProf2.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jLabelProf2.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				jLabelProf2MouseClicked(evt);
			}
		});

		jPanelPrincipal.add(jLabelProf2);
		jLabelProf2.setBounds(150, 330, 210, 20);
		jTextPaneDescription.setBackground(new Color(204, 204, 204));
		jTextPaneDescription.setBorder(null);
		jTextPaneDescription.setEditable(false);
		jTextPaneDescription.setFont(new Font("SansSerif", Font.PLAIN, 14));
		jTextPaneDescription.setText("Ce simulateur a été réalisé dans le cadre d'un projet "+
                                     "FATIC à l'École Polytechnique de Montréal, été 2003. " +
                                     "\n\nLe but de ce projet est de permettre une visualisation "+
                                     "du passage d'une adresse virtuelle vers une adresse physique. "+
                                     "Afin de pouvoir bien observer le phénomène, une architecture "+
                                     "simplifiée est utilisée. L'utilisateur peut ainsi voir le "+
                                     "cheminement de sa requête au travers des pages de "+
                                     "différents niveaux.");
		jTextPaneDescription.setMargin(new Insets(13, 13, 13, 13));
		// Not opaque, so the grey panel behind shows through and the background colour set above
		// is not painted.
		jTextPaneDescription.setOpaque(false);
		jPanelPrincipal.add(jTextPaneDescription);
		jTextPaneDescription.setBounds(10, 10, 307, 220);
		jTextPaneAuteurs.setBackground(new Color(204, 204, 204));
		jTextPaneAuteurs.setBorder(null);
		jTextPaneAuteurs.setEditable(false);
		jTextPaneAuteurs.setFont(new Font("SansSerif", Font.BOLD, 14));
		jTextPaneAuteurs.setText("Auteur:");
		jTextPaneAuteurs.setFocusable(false);
		jTextPaneAuteurs.setPreferredSize(new Dimension(388, 199));
		jTextPaneAuteurs.setOpaque(false);
		jPanelPrincipal.add(jTextPaneAuteurs);
		jTextPaneAuteurs.setBounds(150, 230, 260, 60);
		jButtonOk.setText("Ok");
		jButtonOk.setBorder(new BevelBorder(BevelBorder.RAISED));
		jButtonOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonOkActionPerformed(evt);
			}
		});

		jPanelPrincipal.add(jButtonOk);
		jButtonOk.setBounds(450, 420, 80, 19);
		jTextPaneSupervision.setBackground(new Color(204, 204, 204));
		jTextPaneSupervision.setBorder(null);
		jTextPaneSupervision.setEditable(false);
		jTextPaneSupervision.setFont(new Font("SansSerif", Font.BOLD, 14));
		jTextPaneSupervision.setText("Avec la supervision de:\n"+
                                     "\n"+
                                     "et");
		jTextPaneSupervision.setFocusable(false);
		jTextPaneSupervision.setPreferredSize(new Dimension(388, 199));
		jTextPaneSupervision.setOpaque(false);
		jPanelPrincipal.add(jTextPaneSupervision);
		jTextPaneSupervision.setBounds(150, 280, 260, 70);
		jTextPaneDept.setBackground(new Color(204, 204, 204));
		jTextPaneDept.setBorder(null);
		jTextPaneDept.setEditable(false);
		jTextPaneDept.setFont(new Font("SansSerif", Font.BOLD, 14));
		jTextPaneDept.setText("tous deux professeurs au département de génie informatique");
		jTextPaneDept.setFocusable(false);
		jTextPaneDept.setPreferredSize(new Dimension(388, 199));
		jTextPaneDept.setOpaque(false);
		jPanelPrincipal.add(jTextPaneDept);
		jTextPaneDept.setBounds(150, 370, 260, 80);
		// The logo panel and the address label sit in jPanel1, whose default FlowLayout centres
		// them; the logo's fixed 110 by 68 size keeps the flow from resizing it.
		jPanelLogo.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

		jPanelLogo.setBackground(new Color(255, 255, 255));
		jPanelLogo.setBorder(new LineBorder(new Color(0, 0, 255), 2));
		jPanelLogo.setMaximumSize(new Dimension(110, 68));
		jPanelLogo.setMinimumSize(new Dimension(110, 68));
		jPanelLogo.setPreferredSize(new Dimension(110, 68));
		jPanelLogo.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jPanelLogo.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				jPanelLogoMouseClicked(evt);
			}
		});

		jPanel1.add(jPanelLogo);

		jLabelURL.setText("http://www.norrivel.ca");
		jPanel1.add(jLabelURL);

		jPanelPrincipal.add(jPanel1);
		jPanel1.setBounds(350, 50, 170, 100);
		jPanel.add(jPanelPrincipal);
		jPanelPrincipal.setBounds(50, 20, 550, 460);
		getContentPane().add(jPanel, BorderLayout.CENTER);
		pack();
	}//GEN-END:initComponents

	private void jButtonOkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonOkActionPerformed
		// Passes null as the event because closeDialog does not read it.
		closeDialog(null);
	}//GEN-LAST:event_jButtonOkActionPerformed

	void jLabelProf2MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jLabelProf2MouseClicked
		// With an applet context, the "_blank" target asks the browser for a new window; without
		// one, a Browser window is created and setURL, loadURL and show are called in that order.
		String url = "http://faculty.example/profile?id=245";
		if(AppContext != null) {
			try {
				AppContext.showDocument(new URL(url), "_blank");
			}
			catch (MalformedURLException e) {}
		}
		else {
			Browser browser = new Browser();
			browser.setURL(url);
			browser.loadURL();
			browser.show();
		}
	}

	void jLabelProf1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jLabelProf1MouseClicked
		// Same path as the handler above, with a different profile address.
		String url = "http://faculty.example/profile?id=270";
		if(AppContext != null) {
			try {
				AppContext.showDocument(new URL(url), "_blank");
			}
			catch (MalformedURLException e) {}
		}
		else {
			Browser browser = new Browser();
			browser.setURL(url);
			browser.loadURL();
			browser.show();
		}
	}

	void jLabelAuteurMouseClicked(MouseEvent evt) {//GEN-FIRST:event_jLabelAuteurMouseClicked
		// Mail address handed to showDocument without a target; there is no else branch, so in
		// application mode the click does nothing, in line with the constructor giving this label
		// the default cursor.
		String url = "mailto:author@mail.example";
		if(AppContext != null) {
			try {
				AppContext.showDocument(new URL(url));
			}
			catch (MalformedURLException e) {}
		}
	}

	void jPanelLogoMouseClicked(MouseEvent evt) {//GEN-FIRST:event_jPanelLogoMouseClicked
		// Same address as the one shown in jLabelURL under the logo.
		String url = "http://www.norrivel.ca";
		if(AppContext != null) {
			try {
				AppContext.showDocument(new URL(url), "_blank");
			}
			catch (MalformedURLException e) {}
		}
		else {
			Browser browser = new Browser();
			browser.setURL(url);
			browser.loadURL();
			browser.show();
		}
	}

	/** Closes the dialog */
	void closeDialog(WindowEvent evt) {//GEN-FIRST:event_closeDialog
		// Hides the dialog, then disposes of it to release its native window resources.
		setVisible (false);
		dispose ();
	}//GEN-LAST:event_closeDialog

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		// Standalone entry: a new JFrame that is never shown acts as parent, and the null context
		// selects the application look and Browser windows; the dialog is modal, so show blocks
		// until it closes.
		new APropos (new JFrame(), true, null).show ();
	}
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JLabel jLabelProf2;
	/**
	 * Declared as JPanel but created as an ImagePanel in initComponents.
	 */
	private JPanel jPanelLogo;
	private JPanel jPanelPrincipal;
	private JTextPane jTextPaneSupervision;
	private JLabel jLabelProf1;
	private JLabel jLabelURL;
	private JTextPane jTextPaneDescription;
	private JLabel jLabelAuteur;
	private JButton jButtonOk;
	private JTextPane jTextPaneDept;
	private JPanel jPanel1;
	private JTextPane jTextPaneAuteurs;
	private JPanel jPanel;
	// End of variables declaration//GEN-END:variables

}
