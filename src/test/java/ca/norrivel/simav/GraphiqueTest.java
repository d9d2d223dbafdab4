package ca.norrivel.simav;

import static ca.norrivel.simav.OutilsSwing.*;
import static org.junit.Assert.*;

import java.awt.Frame;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.After;
import org.junit.Test;

/**
 * The jobs of the program, each driven through Graphique as its main joins it.
 */
public class GraphiqueTest {

	@After
	public void fermer() {
		fermerTout();
	}

	@Test
	public void demarrageOuvreLaFenetreEtSesNeufProcessus() {
		Graphique.main(new String[0]);
		Graphique g = attendreComposant(Graphique.class);
		JTabbedPane onglets = champ(g, "jTabbedPane");
		assertEquals(9, onglets.getTabCount());
		for (int i = 0; i < 9; i++) {
			assertEquals("Processus " + (i + 1), onglets.getTitleAt(i));
			assertNotNull(onglets.getIconAt(i));
		}
		assertEquals(Graphique.TITRE_FENETRE_SIMAV[Graphique.FRANCAIS], ((Frame) g).getTitle());
		JLabel message = champ(g, "jLabelMessage");
		attendre("the start message", () -> Graphique.MSG_ENTREZ_DONNEE[Graphique.FRANCAIS].equals(message.getText()));
	}
}
