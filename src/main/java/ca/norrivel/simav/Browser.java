package ca.norrivel.simav;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Fenetre qui affiche une adresse : l'aide et les liens du dialogue "A propos" en mode
 * application.
 */
final class Browser extends JFrame {

	static final long serialVersionUID = -1788391226150461312L;

	/** Adresse a afficher. */
	private String url;

	public Browser() {
		initComponents();
	}

	private void initComponents() {
		jScrollPane = new JScrollPane();
		jEditorPane = new JEditorPane();

		// Fermer cette fenetre ne ferme qu'elle, pas le simulateur.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		jEditorPane.setEditable(false);
		jScrollPane.setViewportView(jEditorPane);
		getContentPane().add(jScrollPane, BorderLayout.CENTER);
		setSize(new Dimension(700, 550));
		setLocationRelativeTo(null);
	}

	/**
	 * This only stores the address and shows it as the title. Nothing loads until loadURL is
	 * called.
	 */
	void setURL(String url) {
		this.url = url;
		setTitle(url);
	}

	/**
	 * Charge l'adresse. Une page qui ne peut etre chargee affiche l'erreur dans la fenetre.
	 */
	void loadURL() {
		try {
			// A malformed address raises MalformedURLException, a subclass of IOException, so it
			// also ends up as the error text in the window.
			jEditorPane.setPage(new URL(url));
		} catch (IOException e) {
			// The type is set to plain text before setText, so the message is shown as typed and
			// not parsed as HTML.
			jEditorPane.setContentType("text/plain");
			jEditorPane.setText(Graphique.MSG_ERREUR[Graphique.FRANCAIS] + "\n" + url + "\n" + e);
		}
	}

	// Variables declaration
	private JScrollPane jScrollPane;
	private JEditorPane jEditorPane;
	// End of variables declaration
}
