/*
 * Draws one process's tab in a paging simulator and animates how an 8-bit virtual address, from 0
 * to 255 in 16 pages of 16, maps to a frame in 8-frame physical memory. The user picks an address
 * with the spinner, the bit boxes or a virtual page; "Simuler" locks the controls and runs
 * simulerPartie1 on a background thread, which continues in simulerPartie2 once a frame is known.
 * A page fault lets the user pick a frame to reuse, and "Ok" restores the idle state. The physical
 * memory view, its fill percentage and any frame eviction are copied to every JPanelProcessus tab
 * in the parent JTabbedPane. Subclasses supply the page table and the first-level arrows through
 * the abstract methods.
 */
package ca.norrivel.simav;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.Serializable;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Classe abstraite représentant les processus.
 */
abstract class JPanelProcessus extends JPanel implements Serializable
{
	static final long serialVersionUID = -5459556807409778929L;
	/** Constructeur.
	 * @param graph référence à l'interface graphique principale.
	 */
	protected JPanelProcessus(Graphique graph)
	{
		super();
		this.graph = graph;
		// Components must exist and carry their fixed bounds before initMesComponents runs,
		// because that method snapshots those bounds and attaches listeners to the memory views.
		initComponents();
		initMesComponents();
	}

	/**
	 * Méthode invoquée par le constructeur.
	 * Permet d'initialiser les attributs
	 */
	private void initMesComponents()
	{
		// Saves the design-time bounds once so that positionnerFlecheNiveau2 and
		// positionnerLigneOffset always resize from these originals; offsets from repeated
		// simulations then do not pile up.
		this.flecheNiv2HBounds = flecheNiveau2Haut.getBounds();
		this.flecheNiv2BBounds = flecheNiveau2Bas.getBounds();
		this.ligneOffsetBounds = ligneOffset.getBounds();
		addListenerMemoirePhysique();
		addListenerMemoireVirtuelle();
	}

	/**
	 * Méthode invoquée par le constructeur.
	 * Permet d'initialiser les composants graphiques.
	 */
	private void initComponents()
	{
		this.jPanelAdressePhysique = new JPanel();
		this.jLabel1 = new JLabel();
		this.jPanel1 = new JPanel();
		this.jLabelNoCadre = new JLabel();
		this.jLabelOffset = new JLabel();
		this.jLabelAdresseNumerique = new JLabel();
		this.flecheNiveau2Bas = new FlecheBas(20, new Color(0, 153, 0));
		this.flecheNiveau2Haut = new FlecheHaut(120, new Color(0, 153, 0));
		this.cadresMemoireVirtuelle = new CadresMemoireVirtuelle();
		this.ligneOffset = new LigneBas(435, Color.magenta);
		this.jPanelEntreeDonnees = new JPanel();
		// Starts at 0, allows 0 to 255 and steps by 1, which covers the 16 virtual pages of 16
		// addresses; an address's page is its value divided by 16.
		this.jSpinnerAdresse = new JSpinner(new SpinnerNumberModel(0, 0, 255, 1));
		this.bitsInput = new BitsInput();
		this.jLabel2 = new JLabel();
		this.jPanelMemoirePhysique = new JPanel();
		this.jTextArea1 = new JTextArea();
		this.jLabelPourcentage = new JLabel();
		this.cadresMemoirePhysique = new CadresMemoirePhysique();
		this.jPanelBoutons = new JPanel();
		this.jButtonSimuler = new JButton();
		this.jButtonOk = new JButton();
		this.jComboBoxSimulation = new JComboBox<>();
		this.jLabel3 = new JLabel();

		// Uses absolute positioning throughout, so every setBounds below fixes a component's final
		// place and the arrow offsets depend on it.
		setLayout(null);

		jPanelAdressePhysique.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));

		jPanelAdressePhysique.setOpaque(false);
		jPanelAdressePhysique.setVisible(false);
		jLabel1.setText(Graphique.LABEL_ADRESSE_PHYSIQUE[graph.getLangue()]);

		jPanelAdressePhysique.add(jLabel1);

		jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		jPanel1.setOpaque(false);
		jLabelNoCadre.setForeground(new Color(0, 153, 0));
		jLabelNoCadre.setText("011");
		jLabelNoCadre.setBorder(new LineBorder(new Color(0, 153, 0)));
		jLabelNoCadre.setMaximumSize(new Dimension(28, 16));
		jLabelNoCadre.setMinimumSize(new Dimension(28, 16));
		jLabelNoCadre.setPreferredSize(new Dimension(28, 16));

		jPanel1.add(jLabelNoCadre);

		jLabelOffset.setForeground(new Color(255, 0, 255));
		jLabelOffset.setText("0110");

		jPanel1.add(jLabelOffset);

		jLabelAdresseNumerique.setText(" ( 888 )");

		jPanel1.add(jLabelAdresseNumerique);

		jPanelAdressePhysique.add(jPanel1);

		add(jPanelAdressePhysique);
		jPanelAdressePhysique.setBounds(530, 240, 130, 50);
		flecheNiveau2Bas.setVisible(false);
		add(flecheNiveau2Bas);
		flecheNiveau2Bas.setBounds(540, 280, 160, 20);

		flecheNiveau2Haut.setVisible(false);
		add(flecheNiveau2Haut);
		flecheNiveau2Haut.setBounds(540, 220, 160, 60);

		add(cadresMemoireVirtuelle);
		cadresMemoireVirtuelle.setBounds(20, 80, 75, 416);

		ligneOffset.setVisible(false);
		add(ligneOffset);
		ligneOffset.setBounds(250, 40, 450, 20);

		jPanelEntreeDonnees.setLayout(null);

		jPanelEntreeDonnees.setBackground(new Color(204, 204, 204));
		jPanelEntreeDonnees.setBorder(new TitledBorder(null, Graphique.LABEL_ENTREZ_ADRESSE[graph.getLangue()], TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(0, 0, 204)));
		// Any spinner change, typed, clicked or set in code, goes through
		// jSpinnerAdresseStateChanged, which keeps the bit boxes and the virtual selection in
		// step.
		jSpinnerAdresse.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent evt)
			{
				jSpinnerAdresseStateChanged(evt);
			}
		});

		jPanelEntreeDonnees.add(jSpinnerAdresse);
		jSpinnerAdresse.setBounds(20, 20, 60, 20);

		bitsInput.setOpaque(false);
		// Key releases in the bit boxes copy their value back into the spinner; the spinner's
		// change event then updates the rest of the panel.
		bitsInput.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent evt)
			{
				bitsInputKeyReleased(evt);
			}
		});

		jPanelEntreeDonnees.add(bitsInput);
		bitsInput.setBounds(110, 20, 90, 40);

		add(jPanelEntreeDonnees);
		jPanelEntreeDonnees.setBounds(50, 10, 250, 50);

		jLabel2.setFont(new Font("Dialog", Font.BOLD, 14));
		jLabel2.setForeground(new Color(0, 102, 0));
		jLabel2.setText(Graphique.LABEL_MEMOIRE_VIRTUELLE[graph.getLangue()]);

		add(jLabel2);
		jLabel2.setBounds(10, 60, 140, 20);

		jPanelMemoirePhysique.setLayout(null);

		jPanelMemoirePhysique.setBorder(new BevelBorder(BevelBorder.LOWERED));

		jTextArea1.setBackground(new Color(204, 204, 204));
		jTextArea1.setEditable(false);
		jTextArea1.setFont(new Font("Dialog", Font.BOLD, 14));
		jTextArea1.setForeground(new Color(0, 102, 51));
		jTextArea1.setText(Graphique.LABEL_MEMOIRE_PHYSIQUE[graph.getLangue()]);

		jPanelMemoirePhysique.add(jTextArea1);
		jTextArea1.setBounds(10, 10, 70, 40);

		jLabelPourcentage.setText("00" // NOI18N
		 + Graphique.LABEL_POURCENTAGE[graph.getLangue()]);

		jPanelMemoirePhysique.add(jLabelPourcentage);
		jLabelPourcentage.setBounds(10, 480, 80, 15);

		jPanelMemoirePhysique.add(cadresMemoirePhysique);
		cadresMemoirePhysique.setBounds(10, 50, 75, 416);

		add(jPanelMemoirePhysique);
		jPanelMemoirePhysique.setBounds(690, 0, 100, 500);

		jPanelBoutons.setLayout(new BoxLayout(jPanelBoutons, BoxLayout.Y_AXIS));

		jButtonSimuler.setFont(new Font("Dialog", Font.BOLD, 18));
		jButtonSimuler.setForeground(new Color(0, 0, 255));
		jButtonSimuler.setText(Graphique.LABEL_SIMULER[graph.getLangue()]);
		jButtonSimuler.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButtonSimulerActionPerformed(evt);
			}
		});

		jPanelBoutons.add(jButtonSimuler);

		jButtonOk.setFont(new Font("Dialog", Font.BOLD, 18));
		jButtonOk.setForeground(new Color(255, 0, 0));
		jButtonOk.setText("Ok");
		jButtonOk.setMaximumSize(new Dimension(104, 22));
		jButtonOk.setMinimumSize(new Dimension(1, 5));
		jButtonOk.setPreferredSize(new Dimension(104, 22));
		jButtonOk.setEnabled(false);
		jButtonOk.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jButtonOkActionPerformed(evt);
			}
		});

		jPanelBoutons.add(jButtonOk);

		add(jPanelBoutons);
		jPanelBoutons.setBounds(120, 400, 120, 80);

		// The entry order must match SIMULATION_NORMALE, SIMULATION_INSTANTANEE and
		// SIMULATION_AUCUNE, because the selected index is compared with those constants.
		jComboBoxSimulation.setModel(new DefaultComboBoxModel<>(new String[]{Graphique.LABEL_NORMALE[graph.getLangue()], Graphique.LABEL_INSTANTANEE[graph.getLangue()], Graphique.LABEL_AUCUNE[graph.getLangue()]}));
		add(jComboBoxSimulation);
		jComboBoxSimulation.setBounds(510, 10, 110, 20);

		jLabel3.setText(Graphique.LABEL_SIMULATION[graph.getLangue()]);

		add(jLabel3);
		jLabel3.setBounds(420, 10, 80, 20);
	}

	/**
	 * Action effectuée lorsque l'utilisateur clique sur le bouton « ok »
	 * @param evt evenement auteur du déclanchement de la méthode.
	 */
	final void jButtonOkActionPerformed(ActionEvent evt)
	{
		// Reverses everything a simulation changed: it hides the arrows and the offset line,
		// recolours the bit groups black, clears the physical selection and re-enables input. It
		// is also called with a null event when the user declines a page fault, and through
		// doClick in the no-animation mode, so evt must not be used.
		clearFleches();
		flecheNiveau2Haut.setVisible(false);
		flecheNiveau2Bas.setVisible(false);
		ligneOffset.setVisible(false);
		bitsInput.setCouleur(0, Color.BLACK);
		bitsInput.setCouleur(1, Color.BLACK);
		bitsInput.setCouleur(2, Color.BLACK);
		jPanelAdressePhysique.setVisible(false);
		cadresMemoirePhysique.setSelection(-1, -1);
		jSpinnerAdresse.setEnabled(true);
		bitsInput.setEnabled(true);
		jButtonOk.setEnabled(false);
		jButtonSimuler.setEnabled(true);
		graph.setEnabled(true);
		cadresMemoirePhysique.setEnabled(true);
		cadresMemoireVirtuelle.setEnabled(true);
		if (graph != null)
			graph.envoyerMessage(Graphique.MSG_ENTREZ_DONNEE[graph.getLangue()], 0);
	}

	/**
	 * Action effectuée lorsque l'utilisateur relache une touche du clavier lorsque le focus est sur le module d'entrer de l'adresse.
	 * @param evt evenement auteur du déclanchement de la méthode.
	 */
	final void bitsInputKeyReleased(KeyEvent evt)
	{
		// Setting the spinner fires jSpinnerAdresseStateChanged, so the bit boxes get the same
		// value written back.
		jSpinnerAdresse.setValue(new Integer(bitsInput.getAdresse()));
	}

	/**
	 * Action effectuée lorsque l'utilisateur change la valeur présente dans le module d'entrer de l'adresse.
	 * @param evt evenement auteur du déclanchement de la méthode.
	 */
	private void jSpinnerAdresseStateChanged(ChangeEvent evt)
	{
		int adresse = ((Integer) jSpinnerAdresse.getValue()).intValue();
		bitsInput.setAdresse(adresse);
		// Highlights the virtual page holding the address, for example page 2 for address 37.
		cadresMemoireVirtuelle.setSelection(adresse);
	}

	/**
	 * Action effectuée lorsque l'utilisateur clique sur le bouton « simuler »
	 * @param evt evenement auteur du déclanchement de la méthode.
	 */
	private void jButtonSimulerActionPerformed(ActionEvent evt)
	{
		// Inputs stay disabled until "Ok" is pressed, so a second simulation cannot start while
		// runner is animating.
		if (graph != null)
			graph.envoyerMessage(Graphique.MSG_NULL[graph.getLangue()], 0);
		jButtonSimuler.setEnabled(false);
		graph.setEnabled(false);
		cadresMemoirePhysique.setEnabled(false);
		cadresMemoireVirtuelle.setEnabled(false);
		jSpinnerAdresse.setEnabled(false);
		bitsInput.setEnabled(false);
		simulerPartie1();
	}

	/**
	 * Action effectuée lorsque l'utilisateur clique sur un des cadres de la mémoire virtuelle.
	 * @param evt evenement auteur du déclanchement de la méthode.
	 */
	final void cadresMemoireVirtuelleMouseClicked(MouseEvent evt)
	{
		// Each virtual frame component's name must be its page number as a decimal string; a click
		// on page 3 selects address 48, the first address of that page.
		Integer noPage = new Integer(evt.getComponent().getName());
		int adresse = noPage.intValue() * 16;
		jSpinnerAdresse.setValue(new Integer(adresse));
	}

	/**
	 * Action effectuée lorsque l'utilisateur clique sur un des cadres de la mémoire physique.
	 * @param evt evenement auteur du déclanchement de la méthode.
	 */
	final void cadresMemoirePhysiqueMouseClicked(MouseEvent evt)
	{
		// During a page fault the clicked frame becomes the target. Physical clicks are disabled
		// at once so a second click cannot start another simulerPartie2 while this one runs.
		if (enDefautPage)
		{
			if (graph != null)
				graph.envoyerMessage(Graphique.MSG_NULL[graph.getLangue()], 0);
			cadresMemoirePhysique.setEnabled(false);
			int noCadre = new Integer(evt.getComponent().getName()).intValue();
			setNoCadreRefere(noCadre);
			simulerPartie2();
		}
		else
		{
			// Outside a page fault a click opens a modal properties dialog; show blocks until it
			// closes, then the dialog is disposed.
			DialogProprietes dialog = new DialogProprietes(graph, true, evt);
			dialog.show();
			dialog.dispose();
		}
	}

	/**
	 * Méthode effectuant la simulation du fonctionnement d'un processus.
	 */
	void simulerPartie1()
	{
		// Runs on its own thread so the sleep pauses animate the steps without blocking the
		// caller.
		runner = new Thread()
		{
			public void run()
			{
				try
				{
					int type_sim;
					// The combo index picks the mode: normal animates with pauses, instantaneous
					// shows the result without pauses, and none skips the arrows.
					type_sim = jComboBoxSimulation.getSelectedIndex();
					if (type_sim != SIMULATION_AUCUNE)
						actionnerFleches(type_sim);
					if (type_sim == SIMULATION_NORMALE)
						sleep(500);
					jLabelOffset.setText(bitsInput.getStringOffset());
					int noCadre = getNoCadreRefere();
					// A negative frame number from the subclass means the page is not resident,
					// which is treated as a page fault.
					if (noCadre >= 0)
						simulerPartie2();
					else
					{
						// On "yes", enDefautPage is set and the physical frames are re-enabled;
						// the simulation then waits for cadresMemoirePhysiqueMouseClicked to
						// supply the frame. Any other answer resets the panel as "Ok" would.
						int selection = JOptionPane.showConfirmDialog(graph, Graphique.QUESTION_DEFAUT_PAGE_REMPLACER[graph.getLangue()], Graphique.ATTENTION_DEFAUT_PAGE[graph.getLangue()], JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
						if (selection == JOptionPane.YES_OPTION)
						{
							if (graph != null)
								graph.envoyerMessage(Graphique.MSG_DEFAUT_PAGE[graph.getLangue()], 0);
							enDefautPage = true;
							cadresMemoirePhysique.setEnabled(true);
						}
						else
							jButtonOkActionPerformed(null);
					}
				}
				catch (InterruptedException e)
				{
				}
			}
		};
		runner.start();
	}

	/**
	 * Méthode effectuant la simulation du fonctionnement d'un processus.
	 */
	void simulerPartie2()
	{
		// Inside the anonymous Thread an unqualified getName() would resolve to Thread.getName, so
		// the panel is held here to get the process name for the messages.
		JPanelProcessus leProc = this;
		// Read on the calling thread before the worker starts and fixed for the whole run, so
		// changing the combo mid-animation has no effect on it.
		final int type_sim = jComboBoxSimulation.getSelectedIndex();
		runner = new Thread()
		{
			public void run()
			{
				try
				{
					int noCadreRefere = getNoCadreRefere();

					// The frame label must be set before setLabelAdressePhysique, which reads it
					// together with the offset label set in simulerPartie1.
					jLabelNoCadre.setText(getStringCadreRefere());
					setLabelAdressePhysique();
					sleep(1);
					if (type_sim != SIMULATION_AUCUNE)
						jPanelAdressePhysique.setVisible(true);
					if (type_sim == SIMULATION_NORMALE)
						sleep(1000);
					// Must run before the arrows are faded in or shown, so they appear at the
					// target frame's height.
					positionnerFlecheNiveau2();
					if (type_sim == SIMULATION_NORMALE)
					{
						flecheNiveau2Haut.FadeIn();
						flecheNiveau2Bas.FadeIn();
					}
					else if (type_sim == SIMULATION_INSTANTANEE)
					{
						flecheNiveau2Haut.setVisible(true);
						flecheNiveau2Bas.setVisible(true);
					}

					// Evicts whatever page held this frame in every tab, then restores this
					// panel's own mapping, before the new page's letter is written.
					resetCadrePhysique(noCadreRefere, true);
					char lettre = 'A';
					int adrVirtuelle = ((Integer) jSpinnerAdresse.getValue()).intValue();
					// The letter encodes the virtual page: address 37 is page 2, so 'A' + 2 = 'C'.
					// resetCadrePhysique later subtracts 'A' to find the page to deactivate.
					setTexteMemoirePhysique(String.valueOf((char) (lettre + adrVirtuelle / 16)), noCadreRefere);

					cadresMemoirePhysique.setActiveAt(noCadreRefere, true);
					// Marks both ends of the new mapping active; setPourcentage is then recomputed
					// from the physical view.
					cadresMemoireVirtuelle.setActiveAt(adrVirtuelle / 16, true);
					setPourcentage();

					if (type_sim == SIMULATION_NORMALE)
						sleep(1000);

					bitsInput.setCouleur(2, Color.magenta);

					if (type_sim == SIMULATION_NORMALE)
						sleep(500);
					// Sized from the frame number and the third bit group, which
					// bitsInput.setCouleur(2, ...) has just highlighted.
					positionnerLigneOffset();
					if (type_sim == SIMULATION_NORMALE)
						ligneOffset.FadeIn();
					else if (type_sim == SIMULATION_INSTANTANEE)
						ligneOffset.setVisible(true);

					if (type_sim == SIMULATION_NORMALE)
						sleep(100);
					cadresMemoirePhysique.setSelection(noCadreRefere, bitsInput.getBitsCase(2));

					String strAjout = null;
					String strRef = null;
					// A page-added line is logged only when this run began as a page fault.
					if (enDefautPage)
					{
						strAjout = Graphique.MSG_PAGE_AJOUTEE[graph.getLangue()];
						int index1 = strAjout.indexOf("#");
						int index2 = strAjout.indexOf("#", index1 + 1);
						int index3 = strAjout.indexOf("#", index2 + 1);
						int index4 = strAjout.indexOf("#", index3 + 1);
						int index5 = strAjout.indexOf("#", index4 + 1);
						int index6 = strAjout.indexOf("#", index5 + 1);
						// Fills six '#' placeholders in order: the frame's letter, the virtual
						// page's first and last address, the process name, and the frame's first
						// and last physical address. Address 37 in frame 5 gives 32, 47, 80 and
						// 95.
						strAjout = strAjout.substring(0, index1) + cadresMemoirePhysique.getTextAt(noCadreRefere) + strAjout.substring(index1 + 1, index2) + (adrVirtuelle / 16) * 16 + strAjout.substring(index2 + 1, index3) + ((adrVirtuelle / 16) * 16 + 15) + strAjout.substring(index3 + 1, index4) + leProc.getName() + strAjout.substring(index4 + 1, index5) + (noCadreRefere * 16) + strAjout.substring(index5 + 1, index6) + (noCadreRefere * 16 + 15) + strAjout.substring(index6 + 1, strAjout.length());
					}
					strRef = Graphique.MSG_PAGE_REFEREE[graph.getLangue()];
					int index1 = strRef.indexOf("#");
					int index2 = strRef.indexOf("#", index1 + 1);
					int index3 = strRef.indexOf("#", index2 + 1);
					// Fills three '#' placeholders with the virtual address, the process name and
					// the physical address, frame times 16 plus the offset; address 37 in frame 5
					// gives 85. Text after the third '#' is not appended.
					strRef = strRef.substring(0, index1) + adrVirtuelle + strRef.substring(index1 + 1, index2) + leProc.getName() + strRef.substring(index2 + 1, index3) + (noCadreRefere * 16 + adrVirtuelle % 16);
					if (strAjout != null)
						graph.getDialogDetails().ajouterLigne(strAjout);
					if (strRef != null)
						graph.getDialogDetails().ajouterLigne(strRef);
					enDefautPage = false;
				}
				catch (InterruptedException e)
				{
				}
				// Runs whether or not the thread was interrupted, so the user can always reset
				// with "Ok".
				jButtonOk.setEnabled(true);
				if (graph != null)
					graph.envoyerMessage(Graphique.MSG_APPUYEZ_OK[graph.getLangue()], 0);
				// In the no-animation mode the reset happens at once, without waiting for the
				// user.
				if (type_sim == SIMULATION_AUCUNE)
					jButtonOk.doClick();
			}
		};
		runner.start();
	}

	/**
	 * Méthode permettant de positionner les flèches entre la mémoire physique et le module d'entré de l'adresse.
	 */
	final void positionnerFlecheNiveau2()
	{
		int noCadre = getNoCadreRefere();
		// Frames 4 to 7 use the downward arrow, lengthened by 50 pixels per frame past 4; frame 5
		// gives a height of 20 + 50 = 70. The upward arrow is collapsed to zero size.
		if (noCadre >= 4)
		{
			switch (noCadre)
			{
				case 4:
					flecheNiveau2Bas.setBounds(flecheNiv2BBounds);
					break;
				case 5:
					flecheNiveau2Bas.setBounds((int) flecheNiv2BBounds.getX(), (int) flecheNiv2BBounds.getY(), (int) flecheNiv2BBounds.getWidth(), (int) flecheNiv2BBounds.getHeight() + 50);
					break;
				case 6:
					flecheNiveau2Bas.setBounds((int) flecheNiv2BBounds.getX(), (int) flecheNiv2BBounds.getY(), (int) flecheNiv2BBounds.getWidth(), (int) flecheNiv2BBounds.getHeight() + 100);
					break;
				case 7:
					flecheNiveau2Bas.setBounds((int) flecheNiv2BBounds.getX(), (int) flecheNiv2BBounds.getY(), (int) flecheNiv2BBounds.getWidth(), (int) flecheNiv2BBounds.getHeight() + 150);
					break;
				default:
					flecheNiveau2Bas.setBounds(0, 0, 0, 0);
					break;
			}
			flecheNiveau2Haut.setBounds(0, 0, 0, 0);
		}
		else
		{
			// Frames 0 to 3 use the upward arrow, raised and lengthened by 50 pixels per frame
			// below 3; frame 0 starts 150 pixels higher and is 150 taller. A negative frame number
			// hides both arrows.
			switch (noCadre)
			{
				case 0:
					flecheNiveau2Haut.setBounds((int) flecheNiv2HBounds.getX(), (int) flecheNiv2HBounds.getY() - 150, (int) flecheNiv2HBounds.getWidth(), (int) flecheNiv2HBounds.getHeight() + 150);
					break;
				case 1:
					flecheNiveau2Haut.setBounds((int) flecheNiv2HBounds.getX(), (int) flecheNiv2HBounds.getY() - 100, (int) flecheNiv2HBounds.getWidth(), (int) flecheNiv2HBounds.getHeight() + 100);
					break;
				case 2:
					flecheNiveau2Haut.setBounds((int) flecheNiv2HBounds.getX(), (int) flecheNiv2HBounds.getY() - 50, (int) flecheNiv2HBounds.getWidth(), (int) flecheNiv2HBounds.getHeight() + 50);
					break;
				case 3:
					flecheNiveau2Haut.setBounds(flecheNiv2HBounds);
					break;
				default:
					flecheNiveau2Haut.setBounds(0, 0, 0, 0);
					break;
			}
			flecheNiveau2Bas.setBounds(0, 0, 0, 0);
		}
	}

	/**
	 * Méthode permettant de mettre à jour le texte d'un cadre de la mémoire physique.
	 * Met à jour tout les processus en cours d'utilisation.
	 * @param lettre chaine de caractere à afficher.
	 * @param noCadre position à laquelle afficher le texte.
	 */
	protected void setTexteMemoirePhysique(String lettre, int noCadre)
	{
		JTabbedPane onglets = null;
		try
		{
			// Every tab must be a JPanelProcessus, because each keeps its own copy of the physical
			// memory view.
			onglets = (JTabbedPane) getParent();
			for (int i = 0; i < onglets.getTabCount(); i++)
			{
				JPanelProcessus p = (JPanelProcessus) onglets.getComponentAt(i);
				p.cadresMemoirePhysique.setTextAt(noCadre, lettre);
				// The frame takes this process's colour in every tab, so ownership shows the same
				// everywhere.
				p.cadresMemoirePhysique.setColorAt(noCadre, couleur);
			}
		}
		catch (ClassCastException e)
		{
			// A tab that is not a JPanelProcessus stops the loop; tabs already visited keep the
			// new text.
			System.out.println("Erreur : Memoire physique non synchronisée!!");
		}
	}

	/**
	 * Effecture une mise à jour sur la mémoire physique.
	 * @param noCadrePhysique numéro du cadre à mettre à jour.
	 * @param garderCadreActuelValide spécifie si le cadre récemment modifié est toujours valide.
	 */
	void resetCadrePhysique(int noCadrePhysique, boolean garderCadreActuelValide)
	{
		JTabbedPane onglets = null;
		try
		{
			String messageBarreEtat = null;
			String messageDetails = null;
			// Read before the invalidation loop, which may alter this panel's own page table.
			int noCadreRefere = getNoCadreRefere();
			onglets = (JTabbedPane) getParent();
			for (int i = 0; i < onglets.getTabCount(); i++)
			{
				JPanelProcessus p = (JPanelProcessus) onglets.getComponentAt(i);
				// Only the tab whose process owned the frame has its virtual page deactivated and
				// a removal message built. If several tabs match, the last one's messages are
				// kept.
				if (p.cadresMemoirePhysique.isActiveAt(noCadrePhysique))
				{
					p.cadresMemoirePhysique.setActiveAt(noCadrePhysique, false);
					char lettre = p.cadresMemoirePhysique.getTextAt(noCadrePhysique).charAt(0);
					// Turns the frame's letter back into the owner's virtual page index, for
					// example 'C' to 2.
					p.cadresMemoireVirtuelle.setActiveAt(lettre - 'A', false);
					messageBarreEtat = Graphique.MSG_PAGE_RETIREE_2[graph.getLangue()];
					int indexBarre1 = messageBarreEtat.indexOf("#");
					int indexBarre2 = messageBarreEtat.indexOf("#", indexBarre1 + 1);
					messageBarreEtat = messageBarreEtat.substring(0, indexBarre1) + lettre + messageBarreEtat.substring(indexBarre1 + 1, indexBarre2) + p.getName() + messageBarreEtat.substring(indexBarre2 + 1, messageBarreEtat.length());
					messageDetails = Graphique.MSG_PAGE_RETIREE[graph.getLangue()];
					int indexMsg1 = messageDetails.indexOf("#");
					int indexMsg2 = messageDetails.indexOf("#", indexMsg1 + 1);
					int indexMsg3 = messageDetails.indexOf("#", indexMsg2 + 1);
					// The removal line nests the status message and adds the frame's address
					// range, such as 80 to 95 for frame 5; text after the third '#' is dropped.
					messageDetails = messageDetails.substring(0, indexMsg1) + messageBarreEtat + messageDetails.substring(indexMsg1 + 1, indexMsg2) + (noCadrePhysique * 16) + messageDetails.substring(indexMsg2 + 1, indexMsg3) + (noCadrePhysique * 16 + 15);
				}
				// Every tab clears the frame and invalidates it in its own page table by its first
				// physical address, so no process still maps to the reused frame.
				p.cadresMemoirePhysique.setTextAt(noCadrePhysique, "");
				p.cadresMemoirePhysique.setColorAt(noCadrePhysique, CadresMemoirePhysique.COULEUR_LIBRE);

				p.invaliderPage(noCadrePhysique * 16);
			}
			if (garderCadreActuelValide)
			{
				// Restores this panel's own mapping after the invalidation pass. In this mode the
				// eviction is reported only during a page fault.
				setNoCadreRefere(noCadreRefere);
				if (enDefautPage && messageBarreEtat != null)
				{
					graph.envoyerMessage(messageBarreEtat, 9000);
					graph.getDialogDetails().ajouterLigne(messageDetails);
				}
			}
			else if (messageBarreEtat != null)
			{
				// Without a mapping to keep, any eviction is reported to the status bar for 9000
				// and to the details log.
				graph.envoyerMessage(messageBarreEtat, 9000);
				graph.getDialogDetails().ajouterLigne(messageDetails);
			}
		}
		catch (ClassCastException e)
		{
			System.out.println("Erreur : Memoire physique non synchronisée!!");
		}
		// Runs even after a cast failure, so the percentage reflects whatever frames were cleared.
		setPourcentage();
	}

	/**
	 * Met à jour le pourcentage d'utilisation de la mémoire physique.
	 * Met à jour tout les processus en cours d'utilisation.
	 */
	void setPourcentage()
	{
		JTabbedPane onglets = null;
		try
		{
			onglets = (JTabbedPane) getParent();
			// Computed once from this panel's view, which matches every tab after the synchronised
			// updates, then written to all tabs.
			int pourcentage = cadresMemoirePhysique.getPourcentage();
			for (int i = 0; i < onglets.getTabCount(); i++)
			{
				JPanelProcessus p = (JPanelProcessus) onglets.getComponentAt(i);
				String strPourcentage = "";
				// Pads to two digits: 5 becomes "05", while 100 keeps all three digits.
				if (pourcentage < 10)
					strPourcentage += 0;
				strPourcentage += pourcentage + Graphique.LABEL_POURCENTAGE[graph.getLangue()];
				p.jLabelPourcentage.setText(strPourcentage);
			}
		}
		catch (ClassCastException e)
		{
			System.out.println("Erreur : Memoire physique non synchronisée!!");
		}
	}

	/**
	 * Permet de positionner la ligne associée à l'offset de l'utilisateur.
	 */
	final void positionnerLigneOffset()
	{
		int decalage = 3 + bitsInput.getBitsCase(2) * 3;
		ligneOffset.setBounds((int) ligneOffsetBounds.getX(), (int) ligneOffsetBounds.getY(), (int) ligneOffsetBounds.getWidth(), (int) ligneOffsetBounds.getHeight() + 52 * getNoCadreRefere() + decalage);
	}

	/**
	 * Permet de spécifier l'adresse physique de l'utilisateur.
	 */
	protected void setLabelAdressePhysique()
	{
		// Needs a 3-bit frame and a 4-bit offset; any other length leaves the numeric label
		// unchanged.
		if ((jLabelNoCadre.getText()).length() != 3)
			return;
		if ((jLabelOffset.getText()).length() != 4)
			return;
		int adresse = 0;
		// Adds the bit weights: frame bits are worth 64, 32 and 16, and offset bits 8, 4, 2 and 1.
		// "011" with "0110" gives 32 + 16 + 4 + 2 = 54.
		if ((jLabelNoCadre.getText()).charAt(0) == '1')
			adresse += 64;
		if ((jLabelNoCadre.getText()).charAt(1) == '1')
			adresse += 32;
		if ((jLabelNoCadre.getText()).charAt(2) == '1')
			adresse += 16;
		if ((jLabelOffset.getText()).charAt(0) == '1')
			adresse += 8;
		if ((jLabelOffset.getText()).charAt(1) == '1')
			adresse += 4;
		if ((jLabelOffset.getText()).charAt(2) == '1')
			adresse += 2;
		if ((jLabelOffset.getText()).charAt(3) == '1')
			adresse += 1;
		jLabelAdresseNumerique.setText(" ( " + adresse + " )");
	}

	/**
	 * Permet de changer la couleur utilisée par le processus.
	 * Met à jour la couleur des cadres de la mémoire virtuelle.
	 * @param c couleur des cadres de la mémoire.
	 */
	void setColor(Color c)
	{
		// The stored colour is what setTexteMemoirePhysique paints on physical frames this process
		// takes.
		couleur = c;
		cadresMemoireVirtuelle.setAllColor(c);
	}

	/**
	 * Permet de retourner la couleur associée du processus.
	 * @return couleur utilisée par le processus.
	 */
	Color getColor()
	{
		return couleur;
	}

	/**
	 * Retourne une référence au cadre de la mémoire physique de l'onglet actuel.
	 * @return référence à la mémoire physique.
	 */
	CadresMemoirePhysique getCadresMemoirePhysique()
	{
		return cadresMemoirePhysique;
	}

	/**
	 * Retourne une référence au cadre de la mémoire virtuelle de l'onglet actuel.
	 * @return référence à la mémoire virtuelle.
	 */
	CadresMemoireVirtuelle getCadresMemoireVirtuelle()
	{
		return cadresMemoireVirtuelle;
	}

	/**
	 * Retourne une référence à l'objet gérant les cases de l'utilisateur
	 * @return référence au module d'entré de l'utilisateur.
	 */
	protected BitsInput getBitsInput()
	{
		return bitsInput;
	}

	/**
	 * Permet de spécifier le nom du processus.
	 * (Process 1, Processus 1...)
	 * @return le nom du processus.
	 */
	public String getName()
	{
		// The name is the tab's 1-based position among the first nine tabs, so it changes when
		// tabs are reordered or removed.
		JTabbedPane jTabbedPane = (JTabbedPane) this.getParent();
		for (int i = 1; i <= 9; i++)
		{
			if (this.equals(jTabbedPane.getComponentAt(i - 1)))
			{
				// Language 0 gives "Process n", language 1 gives "Processus n", and any other
				// gives "Pn".
				if (graph.getLangue() == 0)
					return "Process " + i;
				else if (graph.getLangue() == 1)
					return "Processus " + i;
				else
					return "P" + i;
			}
		}
		// Returned when the panel is not among the first nine tabs.
		return "Processus X";
	}

	/**
	 * Attache un écouteur d'évenements à la mémoire virtuelle.
	 */
	private void addListenerMemoireVirtuelle()
	{
		// The listener is created only once, so calling this again adds the same instance rather
		// than a new one.
		if (this.mouseListenerMemoireVirtuelle == null)
		{
			this.mouseListenerMemoireVirtuelle = new MouseAdapter()
			{
				public void mouseClicked(MouseEvent evt)
				{
					cadresMemoireVirtuelleMouseClicked(evt);
				}
			};
		}
		this.cadresMemoireVirtuelle.addMouseListener(this.mouseListenerMemoireVirtuelle);
	}

	/**
	 * Attache un écouteur d'évenements à la mémoire physique.
	 */
	private void addListenerMemoirePhysique()
	{
		// Same one-time creation as the virtual memory listener; the getters below return these
		// instances.
		if (this.mouseListenerMemoirePhysique == null)
		{
			this.mouseListenerMemoirePhysique = new MouseAdapter()
			{
				public void mouseClicked(MouseEvent evt)
				{
					cadresMemoirePhysiqueMouseClicked(evt);
				}
			};
		}
		this.cadresMemoirePhysique.addMouseListener(this.mouseListenerMemoirePhysique);
	}

	/**
	 * Retourne la référence à l'écouteur d'évenements de la mémoire virtuelle.
	 * @return référence à l'écouteur associé.
	 */
	MouseListener getListenerMemoireVirtuelle()
	{
		return this.mouseListenerMemoireVirtuelle;
	}

	/**
	 * Retourne la référence à l'écouteur d'évenements de la mémoire physique.
	 * @return référence à l'écouteur associé.
	 */
	MouseListener getListenerMemoirePhysique()
	{
		return this.mouseListenerMemoirePhysique;
	}

	/**
	 * Change la langue des composants du processus.
	 * @param langue spécifie la langue à utiliser.
	 */
	void changerLangue(int langue)
	{
		// Rebuilds every translated text from the static label tables for the given language
		// index.
		jLabel1.setText(Graphique.LABEL_ADRESSE_PHYSIQUE[langue]);
		jPanelEntreeDonnees.setBorder(new TitledBorder(null, Graphique.LABEL_ENTREZ_ADRESSE[langue], TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(0, 0, 204)));
		jLabel2.setText(Graphique.LABEL_MEMOIRE_VIRTUELLE[langue]);
		jTextArea1.setText(Graphique.LABEL_MEMOIRE_PHYSIQUE[langue]);
		// Conserve tous les chiffres du pourcentage (ex. « 100 ») avant de changer le libellé
		String textePourcentage = jLabelPourcentage.getText();
		int nbChiffres = 0;
		// Counts the leading digits so a percentage such as 100 keeps all its digits before the
		// new suffix is appended.
		while (nbChiffres < textePourcentage.length() && Character.isDigit(textePourcentage.charAt(nbChiffres)))
			nbChiffres++;
		jLabelPourcentage.setText(textePourcentage.substring(0, nbChiffres) + Graphique.LABEL_POURCENTAGE[langue]);
		jButtonSimuler.setText(Graphique.LABEL_SIMULER[langue]);
		// setModel resets the selection, so the simulation mode is saved and put back afterwards.
		int index = jComboBoxSimulation.getSelectedIndex();
		jComboBoxSimulation.setModel(new DefaultComboBoxModel<>(new String[]{Graphique.LABEL_NORMALE[langue], Graphique.LABEL_INSTANTANEE[langue], Graphique.LABEL_AUCUNE[langue]}));
		jComboBoxSimulation.setSelectedIndex(index);
		jLabel3.setText(Graphique.LABEL_SIMULATION[langue]);
	}

	/**
	 * Called from simulerPartie1 with the combo index unless the mode is none, to animate the
	 * first-level arrows.
	 */
	abstract void actionnerFleches(int typeSim);

	/**
	 * Called at the start of the "Ok" reset to remove whatever actionnerFleches displayed.
	 */
	abstract void clearFleches();

	/**
	 * Receives a frame's first physical address (frame times 16) when that frame is cleared in
	 * every tab.
	 */
	abstract void invaliderPage(int adresse);

	/**
	 * Returns the frame holding the selected address's page; a negative value means a page fault
	 * in simulerPartie1.
	 */
	abstract int getNoCadreRefere();

	abstract Object[][] getContenuPages();

	abstract void setContenuPages(Object[][] contenuPages);

	/**
	 * Called with the user's chosen frame during a page fault, and again by resetCadrePhysique to
	 * restore the mapping.
	 */
	abstract void setNoCadreRefere(int noCadre);

	/**
	 * Its text goes into jLabelNoCadre, which setLabelAdressePhysique decodes only when it is
	 * exactly three characters.
	 */
	abstract String getStringCadreRefere();

	// Déclaration des variables
	JPanel jPanelAdressePhysique;
	private JPanel jPanelMemoirePhysique;
	private JPanel jPanelEntreeDonnees;
	private JLabel jLabel1;
	private JLabel jLabel3;
	FlecheHaut flecheNiveau2Haut;
	LigneBas ligneOffset;
	JLabel jLabelOffset;
	private JPanel jPanelBoutons;
	private JLabel jLabel2;
	private JLabel jLabelAdresseNumerique;
	CadresMemoirePhysique cadresMemoirePhysique;
	private JButton jButtonSimuler;
	JComboBox jComboBoxSimulation;
	FlecheBas flecheNiveau2Bas;
	BitsInput bitsInput;
	JSpinner jSpinnerAdresse;
	private JLabel jLabelPourcentage;
	JButton jButtonOk;
	private JTextArea jTextArea1;
	private JPanel jPanel1;
	CadresMemoireVirtuelle cadresMemoireVirtuelle;
	JLabel jLabelNoCadre;
	private Rectangle flecheNiv2HBounds;
	private Rectangle flecheNiv2BBounds;
	private Rectangle ligneOffsetBounds;
	// Fin des déclarations

	boolean enDefautPage = false;
	/**
	 * Holds the most recently started simulation thread.
	 */
	private Thread runner;
	Graphique graph;
	/**
	 * Light grey until setColor assigns the process colour.
	 */
	private Color couleur = new Color(204, 204, 204);
	private MouseListener mouseListenerMemoirePhysique = null;
	private MouseListener mouseListenerMemoireVirtuelle = null;
	/**
	 * Match the combo box entry order set in initComponents and changerLangue.
	 */
	public final static int SIMULATION_NORMALE = 0;
	public final static int SIMULATION_INSTANTANEE = 1;
	public final static int SIMULATION_AUCUNE = 2;
}
