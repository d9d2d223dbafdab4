/*
 * Keeps the simulation log as a list of lines in a dialog: ajouterLigne appends one line to the
 * list model, clearText empties it, and the save button writes the model's lines, in order, to a
 * file the user picks. The Ok button only hides the dialog, so the lines stay between showings
 * until clearText runs. The langue field sets the title, the save button label and the error box
 * title; changerLangue updates the first two at once, and the third is read on the next failed
 * save.
 */
package ca.norrivel.simav;

import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Dialogue des details de simulation : le journal ou chaque simulation ecrit ses lignes.
 */
final class DialogDetails extends JDialog {

	static final long serialVersionUID = 2877205409356170842L;

	/** Langue des textes, celle de Graphique a sa creation. */
	private int langue = Graphique.FRANCAIS;

	public DialogDetails(Frame parent, boolean modal, AppletContext AContext) {
		super(parent, modal);
		initComponents();
		// Comme les menus de fichiers de Graphique, la sauvegarde n'existe pas en mode applet.
		if (AContext != null)
			jButtonSauvegarder.setEnabled(false);
		// Centring happens after pack in initComponents has sized the dialog, so it uses the real
		// size.
		setLocationRelativeTo(parent);
	}

	private void initComponents() {
		modeleLignes = new DefaultListModel<>();
		jListLignes = new JList<>(modeleLignes);
		jScrollPane = new JScrollPane();
		jPanelBoutons = new JPanel();
		jButtonSauvegarder = new JButton();
		jButtonOk = new JButton();

		// langue already holds FRANCAIS here, because field initialisers run before the
		// constructor body calls initComponents.
		setTitle(Graphique.TITRE_FENETRE_DETAILS[langue]);
		jScrollPane.setViewportView(jListLignes);
		jScrollPane.setPreferredSize(new Dimension(750, 300));
		getContentPane().add(jScrollPane, BorderLayout.CENTER);

		jPanelBoutons.setLayout(new FlowLayout(FlowLayout.RIGHT));

		jButtonSauvegarder.setText(Graphique.LABEL_SAUVEGARDER[langue]);
		jButtonSauvegarder.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonSauvegarderActionPerformed(evt);
			}
		});
		jPanelBoutons.add(jButtonSauvegarder);

		jButtonOk.setText("Ok");
		jButtonOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Hides instead of disposing, which keeps the list model and its lines for the
				// next showing.
				setVisible(false);
			}
		});
		jPanelBoutons.add(jButtonOk);

		getContentPane().add(jPanelBoutons, BorderLayout.SOUTH);
		pack();
	}

	/**
	 * Ecrit les lignes dans un fichier texte choisi par l'utilisateur.
	 */
	private void jButtonSauvegarderActionPerformed(ActionEvent evt) {
		JFileChooser fileChooser = new JFileChooser();
		if (fileChooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
			return;
		// FileWriter replaces any existing file, and the try-with-resources closes the writer
		// whether or not the loop finishes.
		try (PrintWriter out = new PrintWriter(new FileWriter(fileChooser.getSelectedFile()))) {
			for (int i = 0; i < modeleLignes.size(); i++)
				out.println(modeleLignes.get(i));
		} catch (IOException e) {
			JOptionPane.showMessageDialog(this, e.getMessage(), Graphique.MSG_ERREUR[langue], JOptionPane.ERROR_MESSAGE);
		}
	}

	void ajouterLigne(String ligne) {
		modeleLignes.addElement(ligne);
	}

	void clearText() {
		modeleLignes.clear();
	}

	void changerLangue(int langue) {
		this.langue = langue;
		setTitle(Graphique.TITRE_FENETRE_DETAILS[langue]);
		// The Ok label is the same in both languages, so only these two texts change.
		jButtonSauvegarder.setText(Graphique.LABEL_SAUVEGARDER[langue]);
	}

	// Variables declaration
	private DefaultListModel<String> modeleLignes;
	private JList<String> jListLignes;
	private JScrollPane jScrollPane;
	private JPanel jPanelBoutons;
	private JButton jButtonSauvegarder;
	private JButton jButtonOk;
	// End of variables declaration
}
