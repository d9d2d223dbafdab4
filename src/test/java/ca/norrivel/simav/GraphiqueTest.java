/*
 * Drives the whole program through its window as a user would, using the OutilsSwing helpers. The
 * window is built on the event thread, addresses are entered and simulated, page-fault dialogs are
 * answered and frames are clicked. Results are read back from the memory panels, the log dialog's
 * list model, saved files, the status label and other dialogs. simuler, choisirCadre and terminer
 * chain into chargerPage, the full load of one page, which most tests use to set up state. Each
 * test opens its own Graphique, and the @After method disposes every window so none is left for
 * the next test.
 */
package ca.norrivel.simav;

import static ca.norrivel.simav.OutilsSwing.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JEditorPane;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.text.Document;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The jobs of the program, each driven through Graphique as its main joins it: its menus, buttons,
 * tabs and dialogs.
 */
public class GraphiqueTest {

	private static final int FR = Graphique.FRANCAIS;

	private static final int EN = Graphique.ENGLISH;

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	@After
	public void fermer() {
		fermerTout();
	}

	private static Graphique ouvrir() {
		// The frame is created and shown on the event thread, and surEdt hands the instance back
		// to the test thread.
		return surEdt(() -> {
			Graphique g = new Graphique();
			g.setVisible(true);
			return g;
		});
	}

	/** Enters the address in the process's tab and starts a simulation in the Instantanée mode. */
	private static void simuler(JPanelProcessus p, int adresse) {
		// Mode and address are set in one event-thread step, before the click that starts the
		// simulation.
		surEdt(() -> {
			p.jComboBoxSimulation.setSelectedIndex(JPanelProcessus.SIMULATION_INSTANTANEE);
			p.jSpinnerAdresse.setValue(adresse);
		});
		cliquer((AbstractButton) champ(p, "jButtonSimuler"));
	}

	/** After a page fault answered Yes, clicks the frame once the physical memory takes clicks. */
	private static void choisirCadre(JPanelProcessus p, int cadre) {
		JTextField champCadre = p.cadresMemoirePhysique.getJTextField(cadre);
		// A click counts only once the process's physical-memory listener is attached to the
		// frame's field, which setEnabled does; a click sent earlier reaches no listener.
		attendre("the frame to take clicks",
				() -> Arrays.asList(champCadre.getMouseListeners()).contains(p.getListenerMemoirePhysique()));
		cliquer(champCadre);
	}

	/** Waits for the end of the simulation, then presses Ok. */
	private static void terminer(JPanelProcessus p) {
		attendre("the end of the simulation", p.jButtonOk::isEnabled);
		cliquer(p.jButtonOk);
		// Waiting for the enabled spinner means the next simulation starts from address entry, not
		// from the ending one.
		attendre("address entry", p.jSpinnerAdresse::isEnabled);
	}

	/** A page fault answered Yes, the frame clicked, then Ok. */
	private static void chargerPage(JPanelProcessus p, int adresse, int cadre) {
		simuler(p, adresse);
		repondre(JOptionPane.YES_OPTION);
		choisirCadre(p, cadre);
		terminer(p);
	}

	private static String pourcentage(JPanelProcessus p) {
		return surEdt(() -> ((JLabel) champ(p, "jLabelPourcentage")).getText());
	}

	private static List<Object> lignes(Graphique g) {
		// Reads the dialog's private model directly, so the log can be checked without showing the
		// dialog.
		DefaultListModel<String> modele = champ(g.getDialogDetails(), "modeleLignes");
		return Arrays.asList(modele.toArray());
	}

	private static void attendreMessage(Graphique g, String message) {
		JLabel etat = champ(g, "jLabelMessage");
		attendre("the status message " + message, () -> message.equals(etat.getText()));
	}

	private static void menu(Graphique g, String item) {
		cliquer((AbstractButton) champ(g, item));
	}

	@Test
	public void demarrageOuvreLaFenetreEtSesNeufProcessus() {
		// main has no return value, so the test finds the window among the showing windows.
		Graphique.main(new String[0]);
		Graphique g = attendreComposant(Graphique.class);
		JTabbedPane onglets = champ(g, "jTabbedPane");
		assertEquals(9, onglets.getTabCount());
		for (int i = 0; i < 9; i++) {
			assertEquals("Processus " + (i + 1), onglets.getTitleAt(i));
			assertNotNull(onglets.getIconAt(i));
		}
		assertEquals(Graphique.TITRE_FENETRE_SIMAV[FR], g.getTitle());
		attendreMessage(g, Graphique.MSG_ENTREZ_DONNEE[FR]);
	}

	@Test
	public void adresseCompteurBitsEtClicSurUnePageSeSuivent() {
		Graphique g = ouvrir();
		JPanelProcessus p = g.getProcessus(1);
		BitsInput bits = p.bitsInput;
		// 150 is 10 01 0110 in binary: table page 2, entry 1, offset 6, as the three checks read.
		surEdt(() -> p.jSpinnerAdresse.setValue(150));
		assertEquals(2, bits.getBitsCase(0));
		assertEquals(1, bits.getBitsCase(1));
		assertEquals("0110", bits.getStringOffset());

		// Typed bits set the spinner.
		JFormattedTextField premiers = champ(bits, "jTextField0");
		surEdt(() -> {
			premiers.setText("01");
			// Replacing the first two bits 10 with 01 turns 150 into 64 + 16 + 6 = 86; the test
			// follows setText with a key-release event, as real typing would.
			premiers.dispatchEvent(new KeyEvent(premiers, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_1, '1'));
		});
		assertEquals(64 + 16 + 6, p.jSpinnerAdresse.getValue());

		// A click on virtual page 5 sets address 80 and highlights that page alone.
		cliquer(p.cadresMemoireVirtuelle.getJTextField(5));
		// Page 5 starts at 5 * 16 = 80; the click runs later on the event thread, so the test
		// polls for the value.
		attendre("address 80", () -> Integer.valueOf(80).equals(p.jSpinnerAdresse.getValue()));
		JTextField page5 = p.cadresMemoireVirtuelle.getJTextField(5);
		assertTrue(page5.isOpaque());
		assertEquals(new Color(204, 204, 255), page5.getBackground());
		assertFalse(p.cadresMemoireVirtuelle.getJTextField(6).isOpaque());
	}

	@Test
	public void defautDePageADeuxNiveauxChargeLaPageDansLeCadreChoisi() {
		Graphique g = ouvrir();
		JPanelProcessus p = g.getProcessus(1);
		// Address 150: table page 2, entry 1, virtual page 9 ('J'), offset 6.
		simuler(p, 150);
		repondre(JOptionPane.YES_OPTION);
		choisirCadre(p, 2);
		// The test stops before Ok, so the state is read while the simulation has ended but is not
		// yet closed.
		attendre("the end of the simulation", p.jButtonOk::isEnabled);

		CadresMemoirePhysique physique = p.cadresMemoirePhysique;
		assertEquals("J", physique.getTextAt(2));
		assertEquals(Color.GRAY, physique.getColorAt(2));
		assertTrue(physique.isActiveAt(2));
		assertEquals(2, p.getNoCadreRefere());
		assertTrue(p.cadresMemoireVirtuelle.isActiveAt(9));
		// One frame of eight is used: 1 * 100 / 8 = 12 with integer division.
		assertEquals("12" + Graphique.LABEL_POURCENTAGE[FR], pourcentage(p));
		// Frame 2 and offset 6 give physical address 2 * 16 + 6 = 38.
		assertEquals(" ( 38 )", ((JLabel) champ(p, "jLabelAdresseNumerique")).getText());
		// Every tab shows the same physical memory; only the owner's flag is set.
		JPanelProcessus autre = g.getProcessus(5);
		assertEquals("J", autre.cadresMemoirePhysique.getTextAt(2));
		assertFalse(autre.cadresMemoirePhysique.isActiveAt(2));
		assertEquals("12" + Graphique.LABEL_POURCENTAGE[FR], pourcentage(autre));
		List<Object> lignes = lignes(g);
		// A fault writes two lines, the load (Ajout) and then the reference.
		assertEquals(2, lignes.size());
		assertTrue(lignes.get(0).toString().startsWith("Ajout"));
		assertTrue(lignes.get(1).toString().startsWith("R\u00e9f\u00e9rence"));
		cliquer(p.jButtonOk);
		attendre("address entry", p.jSpinnerAdresse::isEnabled);

		// The same address again: no fault, referenced at frame * 16 + offset.
		simuler(p, 150);
		terminer(p);
		lignes = lignes(g);
		assertEquals(3, lignes.size());
		// There is no fault this time, so only the reference line is added, the third in all.
		assertTrue(lignes.get(2).toString().endsWith("l'adresse 38"));
	}

	@Test
	public void defautDePageRefuseRevientALEntreeSansRienCharger() {
		Graphique g = ouvrir();
		JPanelProcessus p = g.getProcessus(1);
		// Address 0 faults on the empty memory; No leaves every panel and the log as they were.
		simuler(p, 0);
		repondre(JOptionPane.NO_OPTION);
		attendre("address entry", p.jSpinnerAdresse::isEnabled);
		assertTrue(((AbstractButton) champ(p, "jButtonSimuler")).isEnabled());
		assertFalse(p.jButtonOk.isEnabled());
		assertFalse(p.enDefautPage);
		assertEquals("", p.cadresMemoirePhysique.getTextAt(0));
		assertEquals(-1, p.getNoCadreRefere());
		assertFalse(p.cadresMemoireVirtuelle.isActiveAt(0));
		assertTrue(lignes(g).isEmpty());
	}

	@Test
	public void unNiveauConfirmeUtiliseLaTableDeSeizeEntrees() {
		Graphique g = ouvrir();
		AbstractButton unNiveau = champ(g, "jRadioButtonMenuItem1Niveau");
		AbstractButton deuxNiveaux = champ(g, "jRadioButtonMenuItem2Niveaux");
		// Declined: 2 levels stay selected, with the same panels.
		JPanelProcessus avant = g.getProcessus(1);
		cliquer(unNiveau);
		repondre(JOptionPane.NO_OPTION);
		// The click and the answer run later on the event thread, so the test polls for the
		// restored selection.
		attendre("2 levels selected again", deuxNiveaux::isSelected);
		assertFalse(unNiveau.isSelected());
		assertSame(avant, g.getProcessus(1));

		cliquer(unNiveau);
		repondre(JOptionPane.YES_OPTION);
		// Yes replaces process 1's panel with a one-level one; the test fetches it again and
		// checks it is the first tab's component.
		attendre("1-level panels", () -> g.getProcessus(1) instanceof JPanelProcessus1Niveau);
		JPanelProcessus p = g.getProcessus(1);
		assertSame(p, ((JTabbedPane) champ(g, "jTabbedPane")).getComponentAt(0));
		// Address 200: entry 12 of the table, virtual page 12 ('M'), offset 8.
		chargerPage(p, 200, 5);
		Object[][] contenu = p.getContenuPages();
		// Entry 12 holds frame 5 as 101 in binary with its flag set, and the reference lands at 5
		// * 16 + 8 = 88.
		assertEquals("101", contenu[0][12]);
		assertEquals(Boolean.TRUE, contenu[1][12]);
		assertEquals("M", p.cadresMemoirePhysique.getTextAt(5));
		assertTrue(lignes(g).get(1).toString().endsWith("l'adresse 88"));
	}

	@Test
	public void unProcessusPrendLeCadreDUnAutre() {
		Graphique g = ouvrir();
		JPanelProcessus p1 = g.getProcessus(1);
		JPanelProcessus p2 = g.getProcessus(2);
		chargerPage(p1, 150, 2);
		// Process 2 loads page A into frame 2, which holds process 1's page J, so process 1 loses
		// the page and its reference.
		chargerPage(p2, 0, 2);

		assertEquals(-1, p1.getNoCadreRefere());
		assertFalse(p1.cadresMemoireVirtuelle.isActiveAt(9));
		assertFalse(p1.cadresMemoirePhysique.isActiveAt(2));
		assertTrue(p2.cadresMemoirePhysique.isActiveAt(2));
		assertEquals("A", p1.cadresMemoirePhysique.getTextAt(2));
		// Orange is process 2's colour; the frame stays occupied, so the share stays at 12.
		assertEquals(Color.ORANGE, p1.cadresMemoirePhysique.getColorAt(2));
		assertEquals("12" + Graphique.LABEL_POURCENTAGE[FR], pourcentage(p1));
		String retrait = "Retrait : La page J de \"Processus 1\" a \u00e9t\u00e9 enlev\u00e9e de la m\u00e9moire physique "
				+ "de l'adresse 32 \u00e0 47";
		// The removal line gives the freed frame's range, 2 * 16 = 32 to 47.
		assertTrue(lignes(g).contains(retrait));
	}

	@Test
	public void detailsDUnCadreEtLiberation() {
		Graphique g = ouvrir();
		JPanelProcessus p = g.getProcessus(1);
		chargerPage(p, 150, 2);

		cliquer(p.cadresMemoirePhysique.getJTextField(2));
		DialogProprietes details = attendreComposant(DialogProprietes.class);
		assertEquals(Graphique.TITRE_FENETRE_PROPRIETES[FR], details.getTitle());
		// Page J (9) covers virtual 144 to 159 and frame 2 covers physical 32 to 47.
		String textes = textes(details);
		assertTrue(textes, textes.contains("Processus 1"));
		assertTrue(textes, textes.contains("144 \u00e0 159"));
		assertTrue(textes, textes.contains("32 \u00e0 47"));
		cliquer(bouton(details, Graphique.LABEL_LIBERER[FR]));
		attendre("the dialog to close", () -> !details.isShowing());
		// Freeing brings back the free colour and the empty text, and the share drops to 00.
		assertEquals("", p.cadresMemoirePhysique.getTextAt(2));
		assertEquals(new Color(204, 204, 204), p.cadresMemoirePhysique.getColorAt(2));
		assertEquals("00" + Graphique.LABEL_POURCENTAGE[FR], pourcentage(p));
		// Re-entering address 150 makes the panel refer to it again; -1 shows that page J has no
		// frame left.
		surEdt(() -> p.jSpinnerAdresse.setValue(150));
		assertEquals(-1, p.getNoCadreRefere());
		assertFalse(p.cadresMemoireVirtuelle.isActiveAt(9));

		// A free frame.
		cliquer(p.cadresMemoirePhysique.getJTextField(2));
		DialogProprietes libre = attendreComposant(DialogProprietes.class);
		assertTrue(textes(libre).contains(Graphique.LABEL_LIBRE[FR]));
		// A free frame has no owner, so the free label shows and the free button is disabled.
		assertFalse(bouton(libre, Graphique.LABEL_LIBERER[FR]).isEnabled());
		cliquer(bouton(libre, "Ok"));
		attendre("the dialog to close", () -> !libre.isShowing());
	}

	@Test
	public void journalDesDetailsSauvegardeEtRemisAZero() throws Exception {
		Graphique g = ouvrir();
		chargerPage(g.getProcessus(1), 150, 2);

		menu(g, "jMenuItemDetails");
		DialogDetails details = attendreComposant(DialogDetails.class);
		assertEquals(Graphique.TITRE_FENETRE_DETAILS[FR], details.getTitle());
		File fichier = new File(dossier.getRoot(), "details.txt");
		cliquer(bouton(details, Graphique.LABEL_SAUVEGARDER[FR]));
		// The file chooser opens modally from the save button, so choisirFichier finds it among
		// the showing windows.
		choisirFichier(fichier);
		attendre("the saved lines", () -> fichier.exists() && fichier.length() > 0);
		// The file holds one line per log entry, in the same order as the model.
		assertEquals(lignes(g), Files.readAllLines(fichier.toPath()));
		cliquer(bouton(details, "Ok"));
		attendre("the dialog to close", () -> !details.isShowing());

		menu(g, "jMenuItemNouveau");
		// A confirmed new simulation empties the log.
		repondre(JOptionPane.YES_OPTION);
		attendre("an empty log", () -> lignes(g).isEmpty());
	}

	@Test
	public void sauvegarderPuisOuvrirLesPages() throws Exception {
		Graphique g = ouvrir();
		chargerPage(g.getProcessus(1), 150, 2);
		// Process 1 ends with J in frame 2 and process 2 with A in frame 5, two frames of eight,
		// so the share reads 25 after reopening.
		chargerPage(g.getProcessus(2), 0, 5);
		File fichier = new File(dossier.getRoot(), "etat.mem");
		menu(g, "jMenuItemSave");
		choisirFichier(fichier);
		attendreMessage(g, Graphique.MSG_SAUVEGARDE[FR]);

		menu(g, "jMenuItemNouveau");
		repondre(JOptionPane.YES_OPTION);
		// An empty frame 2 in process 1's tab shows the reset has happened before the file is
		// opened.
		attendre("a new simulation", () -> g.getProcessus(1).cadresMemoirePhysique.getTextAt(2).isEmpty());
		menu(g, "jMenuItemOpen");
		choisirFichier(fichier);
		attendreMessage(g, Graphique.MSG_OUVRIR[FR]);
		JPanelProcessus p1 = g.getProcessus(1);
		JPanelProcessus p2 = g.getProcessus(2);
		assertEquals("J", p1.cadresMemoirePhysique.getTextAt(2));
		assertEquals(Color.GRAY, p2.cadresMemoirePhysique.getColorAt(2));
		assertEquals("A", p1.cadresMemoirePhysique.getTextAt(5));
		assertEquals(Color.ORANGE, p1.cadresMemoirePhysique.getColorAt(5));
		// The active flag comes back with ownership: set for process 1 at frame 2 and for process
		// 2 at frame 5, not for process 1 at frame 5.
		assertTrue(p1.cadresMemoirePhysique.isActiveAt(2));
		assertFalse(p1.cadresMemoirePhysique.isActiveAt(5));
		assertTrue(p2.cadresMemoirePhysique.isActiveAt(5));
		assertTrue(p1.cadresMemoireVirtuelle.isActiveAt(9));
		assertTrue(p2.cadresMemoireVirtuelle.isActiveAt(0));
		surEdt(() -> p1.jSpinnerAdresse.setValue(150));
		assertEquals(2, p1.getNoCadreRefere());
		assertEquals(5, p2.getNoCadreRefere());
		assertEquals("25" + Graphique.LABEL_POURCENTAGE[FR], pourcentage(p2));

		// A file saved with 2 levels does not open in 1 level.
		menu(g, "jRadioButtonMenuItem1Niveau");
		repondre(JOptionPane.YES_OPTION);
		menu(g, "jMenuItemOpen");
		choisirFichier(fichier);
		// The error box is answered with Ok, and its message is returned so the level count it
		// names can be checked.
		String erreur = repondre(JOptionPane.OK_OPTION);
		assertTrue(erreur, erreur.startsWith("Le nombre de niveaux de pages du fichier est de 2."));
		// The refused file leaves the fresh one-level memory empty.
		assertEquals("", g.getProcessus(1).cadresMemoirePhysique.getTextAt(2));

		// A file that is not one.
		File autre = dossier.newFile("autre.mem");
		// Text bytes rather than a saved state, which the status label reports as a damaged file.
		Files.write(autre.toPath(), "pas un fichier m\u00e9moire".getBytes(StandardCharsets.UTF_8));
		menu(g, "jMenuItemOpen");
		choisirFichier(autre);
		attendreMessage(g, Graphique.MSG_FICH_ENDOMMAGE[FR]);
	}

	@Test
	public void langueAnglaisPuisFrancais() {
		Graphique g = ouvrir();
		JPanelProcessus p = g.getProcessus(1);
		chargerPage(p, 150, 2);
		JTabbedPane onglets = champ(g, "jTabbedPane");
		JMenu fichier = champ(g, "jMenuFichier");
		JLabel memoireVirtuelle = champ(p, "jLabel2");
		// English comes first and French second, so the window ends in its starting language.
		int[] langues = { EN, FR };
		String[] boutons = { "jRadioButtonMenuItemEnglish", "jRadioButtonMenuItemFrancais" };
		for (int i = 0; i < 2; i++) {
			int langue = langues[i];
			menu(g, boutons[i]);
			attendre("the title", () -> Graphique.TITRE_FENETRE_SIMAV[langue].equals(g.getTitle()));
			assertEquals(Graphique.MENU_FICHIER[langue], fichier.getText());
			assertEquals(Graphique.LABEL_PROCESSUS[langue] + 1, onglets.getTitleAt(0));
			assertEquals(Graphique.LABEL_MEMOIRE_VIRTUELLE[langue], memoireVirtuelle.getText());
			assertEquals(Graphique.TITRE_FENETRE_DETAILS[langue], g.getDialogDetails().getTitle());
			// The share label is rebuilt in the new language with the same 12.
			assertEquals("12" + Graphique.LABEL_POURCENTAGE[langue], pourcentage(p));
		}
	}

	@Test
	public void aideAfficheLaPageEtUneErreurDansLaFenetre() throws Exception {
		Graphique g = ouvrir();
		menu(g, "jMenuItemAide");
		Browser aide = attendreComposant(Browser.class);
		JEditorPane page = champ(aide, "jEditorPane");
		// The help page can finish loading after setPage returns, so the test polls the pane's
		// document for the text.
		attendre("the help text", () -> {
			Document d = page.getDocument();
			return d.getText(0, d.getLength()).contains("D\u00e9faut de page");
		});

		// A file URI in the empty temporary folder, so loading it fails with an IOException.
		String absente = new File(dossier.getRoot(), "absente.html").toURI().toString();
		Browser erreur = surEdt(() -> {
			Browser b = new Browser();
			b.setURL(absente);
			b.loadURL();
			return b;
		});
		String texte = ((JEditorPane) champ(erreur, "jEditorPane")).getText();
		// The failure text starts with the error message and names the address, as loadURL writes
		// it.
		assertTrue(texte, texte.startsWith(Graphique.MSG_ERREUR[FR]));
		assertTrue(texte, texte.contains(absente));
	}

	@Test
	public void aProposDecodeLeLogo() {
		Graphique g = ouvrir();
		menu(g, "jMenuItemAPropos");
		APropos aPropos = attendreComposant(APropos.class);
		// The logo image is read from the panel's private field, two levels down.
		Image logo = champ(champ(aPropos, "jPanelLogo"), "image");
		assertNotNull(logo);
		assertEquals(105, logo.getWidth(null));
		assertEquals(63, logo.getHeight(null));
		cliquer(bouton(aPropos, "Ok"));
		attendre("the dialog to close", () -> !aPropos.isShowing());
	}

	@Test
	public void nouveauEtQuitterRefusesGardentLaSimulation() {
		Graphique g = ouvrir();
		JPanelProcessus p = g.getProcessus(1);
		chargerPage(p, 150, 2);
		menu(g, "jMenuItemNouveau");
		repondre(JOptionPane.NO_OPTION);
		// Declining keeps the same panel, its frame and both log lines.
		assertSame(p, g.getProcessus(1));
		assertEquals("J", p.cadresMemoirePhysique.getTextAt(2));
		assertEquals(2, lignes(g).size());

		menu(g, "jMenuItemQuitter");
		repondre(JOptionPane.NO_OPTION);
		// Declining to quit leaves the window showing.
		assertTrue(g.isShowing());
	}
}
