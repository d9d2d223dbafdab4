package ca.norrivel.simav;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.io.Serializable;

import javax.swing.JPanel;

/**
 * Panneau processus pour une page 1-Niveau.
 */
final class JPanelProcessus1Niveau extends JPanelProcessus implements Serializable {
	
	/** Necessaire a la serialisation. */
	static final long	serialVersionUID =	1622810068366642216L;
		
	//------------------------------ Methodes ------------------------------//
	
	/**
	 * Construit un nouveau panneau processus pour la page 1-Niveau.
	 */
	public JPanelProcessus1Niveau() {
		// With a null Graphique, the panel is built the same way.
		this(null);
	}
	/**
	 * Construit un nouveau panneau processus pour la page 1-Niveau avec un
	 * Graphique.
	 */
	public JPanelProcessus1Niveau(Graphique graph) {
		super(graph);
		initComponents();
		// This must run after initComponents, because it reads the bounds given to flecheBas
		// there.
		initMesComponents();
	}
	
	/**
	 * Recupere ce dont le panneau a besoin apres l'initialisation des
	 * composants.
	 */
	private void initMesComponents() {
		// Memoriser les bounds initiaux de la fleche du bas (premier cadre).
		flecheBounds = flecheBas.getBounds();
	}
	
	/**
	 * Initialisation des differents composants necessaire a la fabrication d'un
	 * panneau representant une page 1-Niveau.
	 */
	private void initComponents() {
		
		page1Niveau = new Page1Niveau();
		jPanelY = new JPanel() {
			/**
			 * Dessine le Y du panneau 1-Niveau.
			 */
			public void paintComponent(Graphics g) {
				super.paintComponent(g);
				
				Graphics2D g2 = (Graphics2D)g;
				
				Line2D branche1 = new Line2D.Double(0,0,0,7);
				Line2D branche2 = new Line2D.Double(20,0,20,7);
				Line2D joint = new Line2D.Double(0,7,20,7);
				Line2D fil = new Line2D.Double(10,7,10,30);
				
				g2.setPaint(getForeground());
				g2.draw(branche1);
				g2.draw(branche2);
				g2.draw(joint);
				g2.draw(fil);
			}
		};
		// Length 0 gives no top run; the arrow length comes from the bounds it is given.
		flecheBas = new FlecheBas(0,java.awt.Color.BLUE);
		
		setLayout(null);
		
		add(page1Niveau);
		page1Niveau.setBounds(380, 100, 119, 337);
		
		jPanelY.setOpaque(false);
		add(jPanelY);
		jPanelY.setBounds(170, 60, 30, 30);
		
		flecheBas.setVisible(false);
		add(flecheBas);
		// The arrow width, 220, reaches from the Y at x=180 toward the page at x=380;
		// positionnerFleche grows only its height.
		flecheBas.setBounds(180, 90, 220, 40);
	}
	
	/**
	 * Permet de modifier (de maniere permanente ou avec un effet de fade_in) les
	 * differentes fleches du panneau processus.
	 *
	 *@param type_sim L'etat du type de simulation pour savoir si l'on doit faire
	 *l'effet fade_in ou si il suffit de montrer les fleches.
	 */
	void actionnerFleches(int type_sim) {
		// Indices 0 and 1 are colour slots of the input bits panel, coloured blue with the Y and
		// the arrow to show the path.
		super.getBitsInput().setCouleur(0,java.awt.Color.BLUE);
		super.getBitsInput().setCouleur(1,java.awt.Color.BLUE);
		jPanelY.setForeground(java.awt.Color.BLUE);
		
		// Placer la fleche en fonction de l'adresse traitee
		flecheBas.setPointeVisible(false);
		// The arrow is placed before FadeIn, because FadeIn takes its saved full lengths from the
		// current bounds.
		positionnerFleche();
		
		// Normale animates and blocks until done, Instantanee shows the arrow at once, and any
		// other value leaves it hidden.
		if (type_sim == SIMULATION_NORMALE)
			flecheBas.FadeIn();
		else if (type_sim == SIMULATION_INSTANTANEE)
			flecheBas.setVisible(true);
	}
	
	/**
	 * Retourne le numero du cadre reference par l'adresse en cours.
	 *
	 *@return Numero du cadre reference.
	 */
	int getNoCadreRefere() {
		// Dividing by 16 gives the entry index; e.g. address 37 gives entry 2.
		int positionCadre = super.getBitsInput().getAdresse()/16;
		return page1Niveau.getNoCadre(positionCadre,true);
	}
	
	/**
	 * Equivalent a getNoCadreRefere mais en format de String.
	 */
	String getStringCadreRefere() {
		int positionCadre = super.getBitsInput().getAdresse()/16;
		return page1Niveau.getStringCadre(positionCadre,true);
	}
	
	/**
	 * Permet de nettoyer les fleches du panneau processus (de maniere permanente).
	 */
	void clearFleches() {
		super.getBitsInput().setCouleur(0,java.awt.Color.BLACK);
		super.getBitsInput().setCouleur(1,java.awt.Color.BLACK);
		jPanelY.setForeground(java.awt.Color.BLACK);
		flecheBas.setVisible(false);
	}
	
	/**
	 * Cette methode permet de specifier un numero d'un cadre dans la page
	 * 1-Niveau.
	 *
	 *@param bits Numero de cadre a inscrire dans la page.
	 */
	void setNoCadreRefere(int bits) {
		int positionCadre = super.getBitsInput().getAdresse()/16;
		page1Niveau.setCadre(positionCadre,bits,true);
	}
	
	/**
	 * Permet de positionner la fleche selon l'adresse en cours.
	 */
	private void positionnerFleche() {
		int positionCadre = super.getBitsInput().getAdresse()/16;
		// Each entry is 20 pixels lower than the one before: entry 2 gives height 40+40 = 80 from
		// the first-entry bounds.
		flecheBas.setBounds((int)flecheBounds.getX(),(int)flecheBounds.getY(),
			(int)flecheBounds.getWidth(),(int)flecheBounds.getHeight()+20*positionCadre);
	}
	
	/**
	 * Invalide une adresse de la page.
	 *
	 *@param adresse L'adresse de la case a invalider
	 */
	void invaliderPage(int adresse) {
		page1Niveau.invaliderAdresse(adresse);
	}
	
	/**
	 * Permet d'obtenir le contenu des pages 1Niveau, sous forme de chaines de
	 * caracteres (l'adresse est implicite) et de leur validite.
	 *
	 *@return Matrice avec les valeurs et leur validite.
	 */
	Object[][] getContenuPages() {
		// This is the number of entries in the page.
		final int DIMENSION_PAGE = 16;
		
		String[] valeurs = new String[DIMENSION_PAGE];
		Boolean[] validite = new Boolean[DIMENSION_PAGE];
		
		for (int i = 0; i < DIMENSION_PAGE; i++) {
			valeurs[i] = page1Niveau.getStringCadre(i,false);
			// An empty value is reported as invalid.
			if (valeurs[i].equals(""))
				validite[i] = new Boolean(false);
			else
				validite[i] = new Boolean(valeurs[i].equals(page1Niveau.getStringCadre(i,true)));
		}
		// Row 0 holds the strings and row 1 the flags, the layout setContenuPages expects.
		Object[][] retour = new Object[2][];
		retour[0] = valeurs;
		retour[1] = validite;
		
		return retour;
	}
	
	/**
	 * Permet la modification du contenu des pages.
	 *
	 *@param contenu Matrice qui contient les valeurs et leur validite.
	 */
	void setContenuPages(Object[][] contenu) {
		String[] valeurs = null;
		Boolean[] validite = null;
		
		if (contenu[0] instanceof String[])
			valeurs = (String[])contenu[0];
		if (contenu[1] instanceof Boolean[])
			validite = (Boolean[])contenu[1];
		
		// If either row has the wrong type, the page is left as it is.
		if (valeurs == null || validite == null)
			return;
		
		// The loop length comes from valeurs, so validite must be at least as long, and each flag
		// must not be null.
		for (int i = 0; i < valeurs.length; i++)
			page1Niveau.setCadre(i,valeurs[i],validite[i].booleanValue());
	}
	
	//------------------------ Variables de l'objet ------------------------//
	
	/** Page 1 Niveau. */
	private Page1Niveau page1Niveau;
	/** La petite fleche qui pointe vers le bas. */
	private FlecheBas flecheBas;
	/** Le Y du panneau processus. */
	private JPanel jPanelY;
	/** Bounds initiaux de la fleche, pour pouvoir la replacer rapidement. */
	private java.awt.Rectangle flecheBounds;
}
