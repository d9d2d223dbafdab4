/*
 * Draws a two-level page-table walk on an absolutely positioned panel. A first arrow runs from the
 * top down to one of four point markers, small arrows link each marker to one of four Page2Niveaux
 * tables, and a second, green arrow reaches from the top into one entry. Field 0 of getBitsInput
 * picks the page (0 to 3) and field 1 the position inside it; the frame lookups, the write and
 * both arrow lengths are keyed on those two values. initComponents fixes the layout, and
 * initMesComponents saves the base bounds that each arrow is resized from. actionnerFleches plays
 * the steps on a worker thread that the caller waits for.
 */
package ca.norrivel.simav;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.Serializable;

import javax.swing.border.LineBorder;

final class JPanelProcessus2Niveaux extends JPanelProcessus
        implements Serializable {
    static final long serialVersionUID = 8015693783811399009L;

    // composants de jFrame
    private Page2Niveaux page1;
    private JPanelPoint jPanelPoint3;
    private Page2Niveaux page0;
    private FlecheHaut flecheNiveau1_3;
    private JPanelPoint jPanelPoint0;
    private JPanelPoint jPanelPoint2;
    private JPanelPoint jPanelPoint1;
    FlecheBas flecheInitiale;
    private Page2Niveaux page2;
    private FlecheHaut flecheNiveau1_1;
    FlecheBas flecheNiveau1;

    private FlecheBas flecheNiveau1_0;
    private Page2Niveaux page3;
    private FlecheBas flecheNiveau1_2;

    // dimensions de mes composants
    private Rectangle flecheInitBounds;
    /**
     * Base bounds of the two main arrows, saved once after layout. The positioning methods add to
     * these, so repeated runs do not keep lengthening the arrows.
     */
    private Rectangle flecheNiv1Bounds;

    /**
     * Builds the panel with no Graphique, passing null to the parent constructor.
     */
    public JPanelProcessus2Niveaux() {
        this(null);
    }

    public JPanelProcessus2Niveaux(Graphique graph) {
        super(graph);
        initComponents();
        // Must run after initComponents, because it reads the bounds that initComponents has just
        // set.
        initMesComponents();
    }

    /** Initialisation de mes composants */
    private void initMesComponents() {

        // Component.getBounds returns a new Rectangle, so these saved values keep the original
        // size while setBounds later changes the arrows.
        flecheInitBounds = flecheInitiale.getBounds();
        flecheNiv1Bounds = flecheNiveau1.getBounds();
    }

    private void initComponents() {
        flecheInitiale = new FlecheBas(0, Color.BLUE);
        flecheNiveau1 = new FlecheBas(180, new Color(0, 153, 0));
        flecheNiveau1_1 = new FlecheHaut(10);
        flecheNiveau1_3 = new FlecheHaut(100);
        flecheNiveau1_0 = new FlecheBas(35);
        flecheNiveau1_2 = new FlecheBas(60);
        jPanelPoint0 = new JPanelPoint();
        jPanelPoint1 = new JPanelPoint();
        jPanelPoint2 = new JPanelPoint();
        jPanelPoint3 = new JPanelPoint();
        page1 = new Page2Niveaux();
        page3 = new Page2Niveaux();
        page0 = new Page2Niveaux();
        page2 = new Page2Niveaux();

        // With no layout manager, each child keeps exactly the bounds given below, and the
        // arrow-length arithmetic relies on these fixed coordinates.
        setLayout(null);

        // Both main arrows start hidden and only appear during actionnerFleches; clearFleches
        // hides them again.
        flecheInitiale.setVisible(false);
        add(flecheInitiale);
        // A base height of 210 ends at y = 270, the bottom of jPanelPoint0.
        // positionnerFlecheInitiale adds 20 per page number to reach the lower markers.
        flecheInitiale.setBounds(170, 60, 30, 210);

        flecheNiveau1.setVisible(false);
        add(flecheNiveau1);
        flecheNiveau1.setBounds(190, 60, 240, 40);

        // The small arrows span x 260 to 420, joining the marker column to the page column. Each
        // is paired by its suffix with a marker and a page in selectionnerPage.
        flecheNiveau1_1.setBounds(260, 110, 160, 170);
        add(flecheNiveau1_1);

        flecheNiveau1_3.setBounds(260, 220, 160, 100);
        add(flecheNiveau1_3);

        flecheNiveau1_0.setBounds(260, 260, 160, 90);
        add(flecheNiveau1_0);

        flecheNiveau1_2.setBounds(260, 300, 160, 160);
        add(flecheNiveau1_2);

        // Markers are stacked 20 pixels apart from y = 250, one per page number, which matches the
        // 20-pixel step used to lengthen flecheInitiale.
        jPanelPoint0.setBounds(200, 250, 60, 20);
        add(jPanelPoint0);

        jPanelPoint1.setBounds(200, 270, 60, 20);
        add(jPanelPoint1);

        jPanelPoint2.setBounds(200, 290, 60, 20);
        add(jPanelPoint2);

        jPanelPoint3.setBounds(200, 310, 60, 20);
        add(jPanelPoint3);

        // Pages sit 110 pixels apart in the order page1, page3, page0, page2 from top to bottom,
        // so page number and vertical rank differ. positionnerFlecheNiveau1 uses the real y
        // values, not the index.
        page1.setBounds(420, 70, 100, 96);
        add(page1);

        page3.setBounds(420, 180, 100, 96);
        add(page3);

        page0.setBounds(420, 290, 100, 96);
        add(page0);

        page2.setBounds(420, 400, 100, 96);
        add(page2);

    }

    /**
     * Only the page named by the current field 0 value loses its highlight.
     */
    void clearFleches() {
        flecheInitiale.setVisible(false);
        flecheNiveau1.setVisible(false);

        selectionnerPage(super.getBitsInput().getBitsCase(0), false);
    }

    /**
     * Returns the frame number stored at position field 1 of the page chosen by field 0, or -1
     * when field 0 is outside 0 to 3.
     */
    int getNoCadreRefere() {
        switch (super.getBitsInput().getBitsCase(0)) {
            case 0:
                return page0.getNoCadre(super.getBitsInput().getBitsCase(1),
                        true);
            case 1:
                return page1.getNoCadre(super.getBitsInput().getBitsCase(1),
                        true);
            case 2:
                return page2.getNoCadre(super.getBitsInput().getBitsCase(1),
                        true);
            case 3:
                return page3.getNoCadre(super.getBitsInput().getBitsCase(1),
                        true);
        }
        return -1;
    }

    /** actionner les fleches */
    void actionnerFleches(final int type_sim) {
        final JPanelProcessus proc = this;
        // In normal mode the order is: show the first arrow, wait 500 ms, highlight the page, wait
        // 1500 ms, colour field 1 green, wait 1000 ms, then show the second arrow. That is 3 s of
        // waits plus the fades.
        Thread aThread = new Thread() {
            public void run() {
                // Field 0 turns blue, the colour of the first arrow and of the page highlight.
                proc.getBitsInput().setCouleur(0, java.awt.Color.BLUE);
                // Both heads start hidden; instantaneous mode turns each one back on once its
                // arrow has been resized.
                flecheInitiale.setPointeVisible(false);
                flecheNiveau1.setPointeVisible(false);

                // An interrupt during any sleep ends the sequence at that point, and the later
                // steps are not done.
                try {
                    // Resizing comes before the fade or display, so the arrow appears already at
                    // its target length.
                    positionnerFlecheInitiale();
                    // animer
                    if (type_sim == SIMULATION_NORMALE) {
                        flecheInitiale.FadeIn();
                    }
                    // visualiser
                    else if (type_sim == SIMULATION_INSTANTANEE) {
                        flecheInitiale.setPointeVisible(true);
                        flecheInitiale.setVisible(true);
                    }
                    // The sleeps only apply in the Normale mode; in the Instantanee mode everything
                    // appears at once.
                    if (type_sim == SIMULATION_NORMALE)
                        Thread.sleep(500);
                    selectionnerPage(proc.getBitsInput().getBitsCase(0), true);

                    if (type_sim == SIMULATION_NORMALE)
                        Thread.sleep(1500);
                    // Field 1 turns green, the colour given to flecheNiveau1 in initComponents.
                    proc.getBitsInput().setCouleur(1,
                            new java.awt.Color(0, 153, 0));
                    if (type_sim == SIMULATION_NORMALE)
                        Thread.sleep(1000);
                    // positionner et s'assurer que la tete de la fleche est
                    // correctement placee
                    positionnerFlecheNiveau1();
                    // animer
                    if (type_sim == SIMULATION_NORMALE) {
                        flecheNiveau1.FadeIn();
                        // visualiser
                    } else if (type_sim == SIMULATION_INSTANTANEE) {
                        flecheNiveau1.setPointeVisible(true);
                        flecheNiveau1.setVisible(true);
                    }

                } catch (InterruptedException e) {
                }
            }
        };
        aThread.start();
        try {
            // join blocks the caller until the whole sequence ends. If the calling thread is
            // interrupted, this returns early while the worker keeps running.
            aThread.join();
        } catch (InterruptedException e) {
        }
    }

    /** positionner bien la fleche initiale */
    final void positionnerFlecheInitiale() {
        // Lengthens the arrow by 20 pixels per page number from the saved base. For page 2, the
        // height is 210 + 40 = 250, ending at y = 310, the bottom of jPanelPoint2.
        int position;
        position = super.getBitsInput().getBitsCase(0);
        flecheInitiale.setBounds((int) flecheInitBounds.getX(),
                (int) flecheInitBounds.getY(),
                (int) flecheInitBounds.getWidth(),
                (int) flecheInitBounds.getHeight() + 20 * position);
    }

    /**
     * Lengthens the second arrow by the chosen page's distance below the topmost page, plus 20
     * pixels per position. With this layout page1 is topmost (y 70), so page 0 at position 3 gives
     * 40 + 220 + 60 = 320. Any field 0 value other than 0, 1 or 2 falls through to page3.
     */
    final void positionnerFlecheNiveau1() {
        Page2Niveaux premierePage = page0;
        int positionPage;
        if (page1.getBounds().getY() < premierePage.getBounds().getY())
            premierePage = page1;
        if (page2.getBounds().getY() < premierePage.getBounds().getY())
            premierePage = page2;
        if (page3.getBounds().getY() < premierePage.getBounds().getY())
            premierePage = page3;
        int offsetY = (int) premierePage.getBounds().getY();

        if (super.getBitsInput().getBitsCase(0) == 0) {
            positionPage = (int) page0.getBounds().getY() - offsetY;
        } else if (super.getBitsInput().getBitsCase(0) == 1) {
            positionPage = (int) page1.getBounds().getY() - offsetY;
        } else if (super.getBitsInput().getBitsCase(0) == 2) {
            positionPage = (int) page2.getBounds().getY() - offsetY;
        } else {
            positionPage = (int) page3.getBounds().getY() - offsetY;
        }

        int positionDansPage = super.getBitsInput().getBitsCase(1);
        flecheNiveau1.setBounds((int) flecheNiv1Bounds.getX(),
                (int) flecheNiv1Bounds.getY(),
                (int) flecheNiv1Bounds.getWidth(),
                (int) flecheNiv1Bounds.getHeight() + positionPage
                        + 20 * positionDansPage);
    }

    /**
     * Sets or clears the highlight of one page together with its marker and linking arrow. True
     * gives blue, bold and a 3-pixel border; false gives black, normal weight and a 1-pixel
     * border. A number outside 0 to 3 changes nothing.
     */
    final void selectionnerPage(int noPage, boolean selectionner) {
        switch (noPage) {
            case 0:
                jPanelPoint0.setCouleur(selectionner ? Color.BLUE : Color.BLACK);
                jPanelPoint0.setGras(selectionner);
                flecheNiveau1_0.setCouleur(selectionner ? Color.BLUE : Color.BLACK);
                flecheNiveau1_0.setGras(selectionner);
                page0.setBorder(selectionner ? new LineBorder(Color.BLUE, 3)
                        : new LineBorder(Color.BLACK));
                break;
            case 1:
                jPanelPoint1.setCouleur(selectionner ? Color.BLUE : Color.BLACK);
                jPanelPoint1.setGras(selectionner);
                flecheNiveau1_1.setCouleur(selectionner ? Color.BLUE : Color.BLACK);
                flecheNiveau1_1.setGras(selectionner);
                page1.setBorder(selectionner ? new LineBorder(Color.BLUE, 3)
                        : new LineBorder(Color.BLACK));
                break;
            case 2:
                jPanelPoint2.setCouleur(selectionner ? Color.BLUE : Color.BLACK);
                jPanelPoint2.setGras(selectionner);
                flecheNiveau1_2.setCouleur(selectionner ? Color.BLUE : Color.BLACK);
                flecheNiveau1_2.setGras(selectionner);
                page2.setBorder(selectionner ? new LineBorder(Color.BLUE, 3)
                        : new LineBorder(Color.BLACK));
                break;
            case 3:
                jPanelPoint3.setCouleur(selectionner ? Color.BLUE : Color.BLACK);
                jPanelPoint3.setGras(selectionner);
                flecheNiveau1_3.setCouleur(selectionner ? Color.BLUE : Color.BLACK);
                flecheNiveau1_3.setGras(selectionner);
                page3.setBorder(selectionner ? new LineBorder(Color.BLUE, 3)
                        : new LineBorder(Color.BLACK));
                break;
        }
    }

    /**
     * Writes bits into the entry at position field 1 of the page chosen by field 0, passing true
     * as the flag. If field 0 is outside 0 to 3, nothing is written.
     */
    void setNoCadreRefere(int bits) {
        switch (super.getBitsInput().getBitsCase(0)) {
            case 0:
                page0.setCadre(super.getBitsInput().getBitsCase(1), bits, true);
                break;
            case 1:
                page1.setCadre(super.getBitsInput().getBitsCase(1), bits, true);
                break;
            case 2:
                page2.setCadre(super.getBitsInput().getBitsCase(1), bits, true);
                break;
            case 3:
                page3.setCadre(super.getBitsInput().getBitsCase(1), bits, true);
                break;
        }
    }

    /**
     * Same lookup as getNoCadreRefere but returns the entry as text, with an empty string when
     * field 0 is outside 0 to 3.
     */
    String getStringCadreRefere() {
        switch (super.getBitsInput().getBitsCase(0)) {
            case 0:
                return page0.getStringCadre(super.getBitsInput().getBitsCase(1),
                        true);
            case 1:
                return page1.getStringCadre(super.getBitsInput().getBitsCase(1),
                        true);
            case 2:
                return page2.getStringCadre(super.getBitsInput().getBitsCase(1),
                        true);
            case 3:
                return page3.getStringCadre(super.getBitsInput().getBitsCase(1),
                        true);
        }
        return "";
    }

    /**
     * The address goes to all four pages, and each one invalidates its own positions that map to
     * that frame.
     */
    void invaliderPage(int adresse) {
        page0.invaliderAdresse(adresse);
        page1.invaliderAdresse(adresse);
        page2.invaliderAdresse(adresse);
        page3.invaliderAdresse(adresse);
    }

    /**
     * Packs the 16 entries into two parallel arrays indexed by 4 * position + page number, so
     * index 6 holds page2, position 1. An entry is flagged false when its text read with false is
     * empty; otherwise it is flagged by whether that text equals the text read with true.
     */
    Object[][] getContenuPages() {
        final int DIMENSION_PAGE = 4;
        String[] valeurs = new String[16]; // 4 pages
        Boolean[] validite = new Boolean[16];
        for (int i = 0; i < valeurs.length; i += DIMENSION_PAGE) {
            valeurs[i] = page0.getStringCadre(i / DIMENSION_PAGE,
                    false);
            valeurs[i + 1] = page1.getStringCadre(i / DIMENSION_PAGE,
                    false);
            valeurs[i + 2] = page2.getStringCadre(i / DIMENSION_PAGE,
                    false);
            valeurs[i + 3] = page3.getStringCadre(i / DIMENSION_PAGE,
                    false);
            if (valeurs[i].equals(""))
                validite[i] = new Boolean(false);
            else
                validite[i] = new Boolean(valeurs[i].equals(page0.getStringCadre(
                        i / DIMENSION_PAGE, true)));
            if (valeurs[i + 1].equals(""))
                validite[i + 1] = new Boolean(false);
            else
                validite[i + 1] = new Boolean(valeurs[i + 1].equals(page1.getStringCadre(
                        i / DIMENSION_PAGE, true)));
            if (valeurs[i + 2].equals(""))
                validite[i + 2] = new Boolean(false);
            else
                validite[i + 2] = new Boolean(valeurs[i + 2].equals(page2.getStringCadre(
                        i / DIMENSION_PAGE, true)));
            if (valeurs[i + 3].equals(""))
                validite[i + 3] = new Boolean(false);
            else
                validite[i + 3] = new Boolean(valeurs[i + 3].equals(page3.getStringCadre(
                        i / DIMENSION_PAGE, true)));
        }
        // Row 0 holds the texts and row 1 the flags, the shape that setContenuPages reads.
        Object[][] retour = new Object[2][];
        retour[0] = valeurs;
        retour[1] = validite;
        return retour;
    }

    /**
     * Reverses getContenuPages using the same 4 * position + page layout. Nothing is written
     * unless row 0 is a String[] and row 1 a Boolean[]. The texts must come in multiples of four
     * and the flag array must be at least as long, or an ArrayIndexOutOfBoundsException follows.
     */
    void setContenuPages(Object[][] contenu) {
        String[] valeurs = null;
        Boolean[] validite = null;
        if (contenu[0] instanceof String[])
            valeurs = (String[]) contenu[0];
        if (contenu[1] instanceof Boolean[])
            validite = (Boolean[]) contenu[1];
        if ((valeurs != null) && (validite != null)) {
            // 4 cadres par page
            for (int i = 0; i < valeurs.length; i += 4) {
                page0.setCadre(i / 4, valeurs[i],
                        validite[i].booleanValue());
                page1.setCadre(i / 4, valeurs[i + 1],
                        validite[i + 1].booleanValue());
                page2.setCadre(i / 4, valeurs[i + 2],
                        validite[i + 2].booleanValue());
                page3.setCadre(i / 4, valeurs[i + 3],
                        validite[i + 3].booleanValue());
            }
        }
    }


}
