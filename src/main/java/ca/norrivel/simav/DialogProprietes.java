package ca.norrivel.simav;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialogue des details d'un cadre de la memoire physique, ouvert par un clic sur le cadre hors
 * d'un defaut de page.
 */
final class DialogProprietes extends JDialog {

	static final long serialVersionUID = -6409219466811372518L;

	/** Numero du cadre, tire du nom de la case cliquee. */
	private int noCadre;

	/** Processus proprietaire du cadre, null pour un cadre libre. */
	private JPanelProcessus proprietaire;

	public DialogProprietes(Graphique graph, boolean modal, MouseEvent evt) {
		super(graph, modal);
		// The clicked cell's name must be its frame number, or parseInt throws. Its parent must be
		// a CadresMemoirePhysique, or the cast fails.
		noCadre = Integer.parseInt(evt.getComponent().getName());
		CadresMemoirePhysique memoire = (CadresMemoirePhysique) evt.getComponent().getParent();
		// Le proprietaire est le processus qui a la couleur du cadre.
		proprietaire = graph.getProcessus(memoire.getColorAt(noCadre));
		// noCadre must be set before this call, because the frame and physical-address labels use
		// it.
		initComponents(graph.getLangue());
		if (proprietaire != null) {
			// The first letter of the frame text is the page. For 'J', 'J' - 'A' = 9, so the
			// virtual range is 144 to 159.
			int page = memoire.getTextAt(noCadre).charAt(0) - 'A';
			jLabelProprietaire.setText(Graphique.LABEL_CADRE_APPARTENANT_A[graph.getLangue()] + " : "
					+ proprietaire.getName());
			jLabelAdresseVirtuelle.setText(Graphique.LABEL_ADRESSE_VIRTUELLE[graph.getLangue()] + " : "
					+ page * 16 + Graphique.LABEL_A[graph.getLangue()] + (page * 16 + 15));
		} else {
			jLabelProprietaire.setText(Graphique.LABEL_LIBRE[graph.getLangue()]);
			jLabelAdresseVirtuelle.setVisible(false);
			// A free frame has no owner to release it, and the release action would dereference a
			// null owner.
			jButtonLiberer.setEnabled(false);
		}
		// pack runs after the label texts are set, so the non-resizable window fits them.
		pack();
		setLocationRelativeTo(graph);
	}

	private void initComponents(int langue) {
		jPanelDetails = new JPanel();
		jLabelCadre = new JLabel();
		jLabelProprietaire = new JLabel();
		jLabelAdresseVirtuelle = new JLabel();
		jLabelAdressePhysique = new JLabel();
		jPanelBoutons = new JPanel();
		jButtonLiberer = new JButton();
		jButtonOk = new JButton();

		setTitle(Graphique.TITRE_FENETRE_PROPRIETES[langue]);
		setResizable(false);

		// One column with as many rows as labels. A hidden label takes no space.
		jPanelDetails.setLayout(new GridLayout(0, 1, 0, 5));
		jPanelDetails.setBorder(BorderFactory.createEmptyBorder(10, 15, 10, 15));

		jLabelCadre.setText(Graphique.LABEL_CADRE_MEMOIRE[langue] + " " + noCadre);
		jPanelDetails.add(jLabelCadre);
		jPanelDetails.add(jLabelProprietaire);
		jPanelDetails.add(jLabelAdresseVirtuelle);

		// A frame covers 16 physical addresses: frame 2 covers 32 to 47.
		jLabelAdressePhysique.setText(Graphique.LABEL_ADRESSE_PHYSIQUE[langue] + " : " + noCadre * 16
				+ Graphique.LABEL_A[langue] + (noCadre * 16 + 15));
		jPanelDetails.add(jLabelAdressePhysique);

		getContentPane().add(jPanelDetails, BorderLayout.CENTER);

		jPanelBoutons.setLayout(new FlowLayout(FlowLayout.RIGHT));

		jButtonLiberer.setText(Graphique.LABEL_LIBERER[langue]);
		jButtonLiberer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonLibererActionPerformed(evt);
			}
		});
		jPanelBoutons.add(jButtonLiberer);

		jButtonOk.setText("Ok");
		jButtonOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				setVisible(false);
			}
		});
		jPanelBoutons.add(jButtonOk);

		getContentPane().add(jPanelBoutons, BorderLayout.SOUTH);
	}

	/**
	 * Libere le cadre : le proprietaire le retire de la memoire physique de tous les onglets.
	 */
	private void jButtonLibererActionPerformed(ActionEvent evt) {
		proprietaire.resetCadrePhysique(noCadre, false);
		setVisible(false);
	}

	// Variables declaration
	private JPanel jPanelDetails;
	private JLabel jLabelCadre;
	private JLabel jLabelProprietaire;
	private JLabel jLabelAdresseVirtuelle;
	private JLabel jLabelAdressePhysique;
	private JPanel jPanelBoutons;
	private JButton jButtonLiberer;
	private JButton jButtonOk;
	// End of variables declaration
}
