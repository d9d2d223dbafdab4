package ca.norrivel.simav;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the program as a user would: menu items and buttons are clicked, modal dialogs are found
 * among the showing windows and answered, and every wait polls for a state with a bound.
 */
final class OutilsSwing {

	private OutilsSwing() {
	}

	/** Reads a field, private ones included, from the object's class or one of its parents. */
	@SuppressWarnings("unchecked")
	static <T> T champ(Object objet, String nom) {
		// Each step goes up one class, because getDeclaredField sees only the fields a class
		// declares itself. A field declared in JPanelProcessus is found from a
		// JPanelProcessus1Niveau instance this way.
		for (Class<?> c = objet.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(nom);
				// Private fields can be read only after this call.
				f.setAccessible(true);
				return (T) f.get(objet);
			} catch (NoSuchFieldException e) {
				// look in the parent class
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + nom);
	}

	static void attendre(String quoi, Callable<Boolean> condition) {
		// The wait is bounded at 15 seconds, polling every 20 ms.
		long fin = System.currentTimeMillis() + 15000;
		// The condition is evaluated on the event thread, so it reads Swing state there.
		while (!surEdt(condition)) {
			if (System.currentTimeMillis() > fin)
				fail("still waiting for: " + quoi);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static <T> T surEdt(Callable<T> action) {
		// The array carries the result out of the lambda, which cannot assign to a local variable.
		Object[] resultat = new Object[1];
		try {
			// invokeAndWait throws if called on the event thread, so these helpers must run from
			// the test thread. A checked exception from the action comes back wrapped and ends as
			// an AssertionError.
			SwingUtilities.invokeAndWait(() -> {
				try {
					resultat[0] = action.call();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		@SuppressWarnings("unchecked")
		T t = (T) resultat[0];
		return t;
	}

	static void surEdt(Runnable action) {
		surEdt(() -> {
			action.run();
			return null;
		});
	}

	/** Clicks a button later on the event thread, since it may open a modal dialog. */
	static void cliquer(AbstractButton bouton) {
		// invokeLater returns at once. Waiting for doClick would block the caller for as long as a
		// modal dialog it opens stays open.
		SwingUtilities.invokeLater(bouton::doClick);
	}

	/** Clicks a component later on the event thread, as the mouse would. */
	static void cliquer(Component composant) {
		// One left-button click at (5, 5). Only mouseClicked listeners react, not press or release
		// listeners.
		SwingUtilities.invokeLater(() -> composant.dispatchEvent(new MouseEvent(composant, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
	}

	/** Waits for a showing window that holds a component of the given class and returns it. */
	static <T extends Component> T attendreComposant(Class<T> classe) {
		List<T> trouve = new ArrayList<>();
		// The list is filled only on the first poll that finds a match. The first match in window
		// order is returned.
		attendre("a showing " + classe.getSimpleName(), () -> {
			for (Window w : Window.getWindows())
				if (w.isShowing())
					chercher(w, classe, trouve);
			return !trouve.isEmpty();
		});
		return trouve.get(0);
	}

	private static <T extends Component> void chercher(Component c, Class<T> classe, List<T> trouve) {
		if (classe.isInstance(c))
			trouve.add(classe.cast(c));
		if (c instanceof Container)
			for (Component enfant : ((Container) c).getComponents())
				chercher(enfant, classe, trouve);
	}

	/** Answers the showing JOptionPane, e.g. with JOptionPane.YES_OPTION, and returns its message. */
	static String repondre(Object valeur) {
		JOptionPane pane = attendreComposant(JOptionPane.class);
		// A modal dialog shown from a thread other than the event thread enters its wait loop only
		// after it shows, and an answer given before that is lost: wait for the loop first.
		attendre("the dialog's wait loop", () -> Thread.getAllStackTraces().values().stream()
				.anyMatch(pile -> Arrays.stream(pile).anyMatch(e -> e.getMethodName().equals("enter")
						&& e.getClassName().equals("java.awt.WaitDispatchSupport"))));
		// The message is read before answering, because the pane closes with the answer.
		String message = String.valueOf(pane.getMessage());
		// Setting the value on the event thread closes the dialog with that answer.
		surEdt(() -> pane.setValue(valeur));
		attendre("the option pane to close", () -> !pane.isShowing());
		return message;
	}

	/** Approves the given file in the showing JFileChooser. */
	static void choisirFichier(File fichier) {
		JFileChooser chooser = attendreComposant(JFileChooser.class);
		surEdt(() -> {
			chooser.setSelectedFile(fichier);
			// Approving the selection acts as the dialog's Open or Save button.
			chooser.approveSelection();
		});
	}

	/** The texts of every label in the container, one a line. */
	static String textes(Container conteneur) {
		List<JLabel> labels = new ArrayList<>();
		chercher(conteneur, JLabel.class, labels);
		StringBuilder texte = new StringBuilder();
		for (JLabel l : labels)
			texte.append(l.getText()).append('\n');
		return texte.toString();
	}

	/** The button of the container that shows the text. */
	static AbstractButton bouton(Container conteneur, String texte) {
		List<AbstractButton> boutons = new ArrayList<>();
		chercher(conteneur, AbstractButton.class, boutons);
		for (AbstractButton b : boutons)
			if (texte.equals(b.getText()))
				return b;
		// No matching button fails the test.
		throw new AssertionError("no button " + texte);
	}

	/** Closes every window that is left. */
	static void fermerTout() {
		surEdt(() -> {
			// Hidden windows are disposed too, such as a details dialog closed with Ok.
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}
}
