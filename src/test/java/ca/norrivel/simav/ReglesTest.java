package ca.norrivel.simav;

import static ca.norrivel.simav.OutilsSwing.*;
import static org.junit.Assert.*;

import java.awt.Color;

import javax.swing.JLabel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules that the jobs rest on: address bits, page-table entries, the saved page contents, the
 * physical address, the memory percentage and the owner of a colour.
 */
public class ReglesTest {

	private static Graphique graphique;

	@BeforeClass
	public static void creer() {
		graphique = surEdt(() -> new Graphique());
	}

	@AfterClass
	public static void fermer() {
		fermerTout();
	}

	@Test
	public void bitsDeLAdresse() {
		BitsInput bits = new BitsInput();
		bits.setAdresse(255);
		assertEquals(255, bits.getAdresse());
		bits.setAdresse(150);
		assertEquals(150, bits.getAdresse());
		// 150 is 10010110: the bits split 2, 2 and 4 into 10, 01 and 0110, and there is no fourth
		// group.
		assertEquals(2, bits.getBitsCase(0));
		assertEquals(1, bits.getBitsCase(1));
		assertEquals(6, bits.getBitsCase(2));
		assertEquals(-1, bits.getBitsCase(3));
		// An address outside 0 to 255 is ignored.
		bits.setAdresse(256);
		bits.setAdresse(-1);
		assertEquals(150, bits.getAdresse());
	}

	@Test
	public void entreesDeLaTableDesPagesAUnNiveau() {
		Page1Niveau page = new Page1Niveau();
		page.setCadre(3, 6, true);
		page.setCadre(7, 6, true);
		page.setCadre(8, 2, true);
		assertEquals("110", page.getStringCadre(3, true));
		assertEquals(6, page.getNoCadre(3, true));
		// An entry never set has no frame, valid or not.
		page.setCadre(10, "", true);
		assertEquals(-1, page.getNoCadre(10, false));

		// Frame 6 holds addresses 96 to 111: every entry that points to it becomes invalid, and
		// keeps its number.
		page.invaliderAdresse(6 * 16 + 5);
		assertEquals(-1, page.getNoCadre(3, true));
		assertEquals(-1, page.getNoCadre(7, true));
		assertEquals("110", page.getStringCadre(3, false));
		assertEquals(6, page.getNoCadre(3, false));
		assertEquals(2, page.getNoCadre(8, true));
	}

	@Test
	public void uneTableADeuxNiveauxNInvalideQueSesQuatreEntrees() {
		Page2Niveaux page = new Page2Niveaux();
		page.setCadre(3, 6, true);
		page.setCadre(5, 6, true);
		page.invaliderAdresse(6 * 16);
		// Entry 3 loses frame 6 while entry 5 keeps it.
		assertEquals(-1, page.getNoCadre(3, true));
		assertEquals(6, page.getNoCadre(5, true));
	}

	@Test
	public void contenuDesPagesADeuxNiveauxAllerRetour() {
		JPanelProcessus2Niveaux source = surEdt(() -> new JPanelProcessus2Niveaux(graphique));
		// Address 150: table page 2, entry 1, slot 1 * 4 + 2 = 6.
		source.bitsInput.setAdresse(150);
		source.setNoCadreRefere(5);
		// Address 48: table page 0, entry 3, slot 12, then invalidated with frame 1.
		source.bitsInput.setAdresse(48);
		source.setNoCadreRefere(1);
		// 16 is the first address of frame 1, which spans 16 to 31, so this reaches the entry set
		// just above.
		source.invaliderPage(16);

		Object[][] contenu = source.getContenuPages();
		// Frame 5 is stored as 3 bits, "101", and frame 1 as "001".
		assertEquals("101", contenu[0][6]);
		assertEquals(Boolean.TRUE, contenu[1][6]);
		assertEquals("001", contenu[0][12]);
		assertEquals(Boolean.FALSE, contenu[1][12]);
		// A slot never set holds an empty string and false.
		assertEquals("", contenu[0][0]);
		assertEquals(Boolean.FALSE, contenu[1][0]);

		JPanelProcessus2Niveaux copie = surEdt(() -> new JPanelProcessus2Niveaux(graphique));
		copie.setContenuPages(contenu);
		assertArrayEquals(contenu[0], copie.getContenuPages()[0]);
		assertArrayEquals(contenu[1], copie.getContenuPages()[1]);
		copie.bitsInput.setAdresse(150);
		// The copy translates addresses from the restored contents alone, so the invalidated entry
		// for 48 gives no frame.
		assertEquals(5, copie.getNoCadreRefere());
		copie.bitsInput.setAdresse(48);
		assertEquals(-1, copie.getNoCadreRefere());
	}

	@Test
	public void adressePhysiqueDuCadreEtDuDeplacement() {
		JPanelProcessus1Niveau p = surEdt(() -> new JPanelProcessus1Niveau(graphique));
		JLabel adresse = champ(p, "jLabelAdresseNumerique");
		p.jLabelNoCadre.setText("011");
		p.jLabelOffset.setText("0110");
		p.setLabelAdressePhysique();
		// Frame 011 is 3 and offset 0110 is 6, so 3 * 16 + 6 = 54; below, 7 * 16 + 15 = 127 is the
		// top address.
		assertEquals(" ( 54 )", adresse.getText());
		p.jLabelNoCadre.setText("111");
		p.jLabelOffset.setText("1111");
		p.setLabelAdressePhysique();
		assertEquals(" ( 127 )", adresse.getText());
		// An invalid entry gives no 3-bit frame number: the address stays as it was.
		p.jLabelNoCadre.setText("");
		p.setLabelAdressePhysique();
		assertEquals(" ( 127 )", adresse.getText());
	}

	@Test
	public void pourcentageDesCadresOccupes() {
		CadresMemoirePhysique memoire = new CadresMemoirePhysique();
		assertEquals(0, memoire.getPourcentage());
		for (int i = 0; i < 3; i++)
			memoire.setTextAt(i, "A");
		// 3 of 8 frames is 37.5 percent, and the fraction is dropped.
		assertEquals(37, memoire.getPourcentage());
		for (int i = 0; i < 8; i++)
			memoire.setTextAt(i, "B");
		assertEquals(100, memoire.getPourcentage());
	}

	@Test
	public void processusDUneCouleur() {
		assertSame(graphique.getProcessus(2), graphique.getProcessus(Color.ORANGE));
		assertSame(graphique.getProcessus(9), graphique.getProcessus(new Color(64, 64, 64)));
		// The colour of a free frame belongs to no process.
		assertNull(graphique.getProcessus(new Color(204, 204, 204)));
	}
}
