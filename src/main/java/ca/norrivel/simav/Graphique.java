/*
 * Builds and runs the main window of a memory-paging simulation. The window holds nine process
 * panels in tabs, a status bar, and menus to reset, show details, save or load page state, pick
 * one or two page levels, switch language and open help. Every user-facing text sits in a two-slot
 * string array picked by langue, so changerLangue can relabel menus, tabs, title, panels and the
 * details dialog in place. Save, load and nouvelleSimulation all reach the nine panels through
 * getProcessus, and status text goes through envoyerMessage, whose messageBarreEtat thread can put
 * the previous text back after a delay.
 */
package ca.norrivel.simav;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.border.BevelBorder;
import javax.swing.filechooser.FileFilter;

/**
 * Declared final, so getClass() and Graphique.class name the same class, and the Couleurs and HTML
 * resource paths resolve against this class's package wherever either form is used.
 */
public final class Graphique extends JFrame {

    static final String VERSION = "1.1";

    static final long serialVersionUID = 6545154513035999983L;

    /**
     * ENGLISH and FRANCAIS are the indexes into every two-slot text array below, and langue always
     * holds one of them.
     */
    public static final int ENGLISH = 0;

    public static final int FRANCAIS = 1;

    /**
     * Each text array keeps the English text at index ENGLISH (0) and the French at index FRANCAIS
     * (1), and is read as ARRAY[getLangue()]; a new entry must keep both slots in that order, or a
     * language switch shows the wrong text or goes out of bounds.
     */
    static final String[] MSG_NULL = new String[] {
        "", ""
    };

    static final String[] MSG_OUVRIR = new String[] {
        "File loaded succesfully!", "Fichier correctement charg\u00e9!"
    };

    static final String[] MSG_SAUVEGARDE = new String[] {
        "File saved succesfully!", "Fichier enregistr\u00e9 avec succ\u00e8s!"
    };

    static final String[] MSG_FICH_ENDOMMAGE = new String[] {
        "Error while loading file, maybe corrupted or wrong file type...",
        "Erreur lors du chargement du fichier! Fichier endommag\u00e9 ou de format incorrect..."
    };

    static final String[] MSG_FICH_INEXISTANT = new String[] {
        "Wrong filename!", "Fichier inexistant!"
    };

    static final String[] MSG_ERREUR_SAUVEGARDE = new String[] {
        "Error while saving file!", "Erreur lors de l'enregistrement du fichier!"
    };

    static final String[] MSG_ERREUR = new String[] {
        "Error!", "Erreur!"
    };

    static final String[] MSG_APPUYEZ_OK = new String[] {
        "Press OK when finished", "Appuyez sur OK lorsque termin\u00e9"
    };

    static final String[] MSG_ENTREZ_DONNEE = new String[] {
        "Enter a virtual address and start simulation!",
        "Entrez une adresse virtuelle et lancez la simulation!"
    };

    static final String[] MSG_PAGE_REFEREE = new String[] {
        "Referenced : Virtual address # of \"#\" as been refered with success in physical memory "
                + "at the address #",
        "R\u00e9f\u00e9rence : L'adresse virtuelle # appartenant \u00e0 \"#\" a \u00e9t\u00e9 r\u00e9f\u00e9r\u00e9e "
                + "avec succ\u00e8s en m\u00e9moire physique \u00e0 l'adresse #"
    };

    static final String[] MSG_DEFAUT_PAGE = new String[] {
        "Page fault! Clic on a page in physical memory to replace it...",
        "D\u00e9faut de page! Cliquez sur la page en m\u00e9moire physique \u00e0 remplacer..."
    };

    static final String[] MSG_PAGE_AJOUTEE = new String[] {
        "Added : Page # (virtual address # to #) of \"#\" as been added "
                + "in physical memory, from address # to #, due to a page fault",
        "Ajout : La page # (adresse virtuelle # \u00e0 #) appartenant \u00e0 \"#\" "
                + "a \u00e9t\u00e9 ajout\u00e9e en m\u00e9moire physique, de l'adresse # \u00e0 #, "
                + "suite \u00e0 un d\u00e9faut de page"
    };

    static final String[] MSG_PAGE_RETIREE = new String[] {
        "Removed : # from address # to #", "Retrait : # de l'adresse # \u00e0 #"
    };

    static final String[] MSG_PAGE_RETIREE_2 = new String[] {
        "The page # of \"#\" as been removed from physical memory",
        "La page # de \"#\" a \u00e9t\u00e9 enlev\u00e9e de la m\u00e9moire physique"
    };

    static final String[] MSG_CHARGE = new String[] {
        "LOADED", "CHARG\u00c9"
    };

    static final String[] MSG_FICHIER = new String[] {
        "FILE", "FICHIER"
    };

    /**
     * The load handler replaces the first # here with the level count read from the file, so with
     * a count of 1 the English text reads "...in this file is 1."; JOptionPane shows each \n as a
     * line break.
     */
    static final String[] ERREUR_NB_NIVEAUX_FICH = new String[] {
        "The number of pages levels in this file is #.\nFirst, place you're configuration to this setting!",
        "Le nombre de niveaux de pages du fichier est de #.\nPlacez premi\u00e8rement votre configuration au m\u00eame nombre!"
    };

    static final String[] LABEL_CADRE_MEMOIRE = new String[] {
        "Memory Frame", "Cadre M\u00e9moire"
    };

    static final String[] LABEL_ENTREZ_ADRESSE = new String[] {
        "Please enter a virtual address", "Entrez l'adresse virtuelle d\u00e9sir\u00e9e"
    };

    static final String[] LABEL_SIMULATION = new String[] {
        "Simulation :", "Simulation :"
    };

    static final String[] LABEL_ADRESSE_PHYSIQUE = new String[] {
        "Physical address", "Adresse physique"
    };

    static final String[] LABEL_ADRESSE_VIRTUELLE = new String[] {
        "Virtual address", "Adresse virtuelle"
    };

    static final String[] LABEL_A = new String[] {
        " to ", " \u00e0 "
    };

    static final String[] LABEL_AUCUNE = new String[] {
        "None", "Aucune"
    };

    static final String[] LABEL_MEMOIRE_PHYSIQUE = new String[] {
        "Physical\nMemory", "M\u00e9moire\nPhysique"
    };

    static final String[] LABEL_MEMOIRE_VIRTUELLE = new String[] {
        "Virtual Memory", "M\u00e9moire Virtuelle"
    };

    static final String[] LABEL_PROCESSUS = new String[] {
        "Process ", "Processus "
    };

    static final String[] LABEL_POURCENTAGE = new String[] {
        "% used", "% utilis\u00e9"
    };

    static final String[] LABEL_LIBRE = new String[] {
        "Empty", "Libre"
    };

    static final String[] LABEL_CADRE_APPARTENANT_A = new String[] {
        "Frame belong to", "Cadre appartenant \u00e0"
    };

    static final String[] LABEL_LIBERER = new String[] {
        "Clear", "Lib\u00e9rer"
    };

    static final String[] LABEL_INSTANTANEE = new String[] {
        "Instantaneous", "Instantan\u00e9e"
    };

    static final String[] LABEL_NORMALE = new String[] {
        "Normal", "Normale"
    };

    static final String[] LABEL_SAUVEGARDER = new String[] {
        "Save", "Sauvegarder"
    };

    static final String[] LABEL_SIMULER = new String[] {
        "Simulate", "Simuler"
    };

    static final String[] MENU_FICHIER = new String[] {
        "File", "Fichier"
    };

    static final String[] MENU_NIVEAUX = new String[] {
        "Levels", "Niveaux"
    };

    static final String[] MENU_LANGUE = new String[] {
        "Language", "Langue"
    };

    static final String[] MENU_1_NIVEAU = new String[] {
        "1 Level", "1 Niveau"
    };

    static final String[] MENU_2_NIVEAUX = new String[] {
        "2 Levels", "2 Niveaux"
    };

    static final String[] MENU_AIDE = new String[] {
        "Help - french", "Aide"
    };

    static final String[] MENU_A_PROPOS = new String[] {
        "About - french", "A Propos"
    };

    static final String[] MENU_NOUVEAU = new String[] {
        "New", "Nouveau"
    };

    static final String[] MENU_OUVRIR = new String[] {
        "Open Pages", "Ouvrir Pages"
    };

    static final String[] MENU_SAUVEGARDER = new String[] {
        "Save Pages", "Sauvegarder Pages"
    };

    static final String[] MENU_DETAILS = new String[] {
        "Simulation details", "D\u00e9tails de simulation"
    };

    static final String[] MENU_QUITTER = new String[] {
        "Quit", "Quitter"
    };

    static final String[] TITRE_FENETRE_PROPRIETES = new String[] {
        "Memory frame : details", "Cadre m\u00e9moire : D\u00e9tails"
    };

    static final String[] TITRE_FENETRE_DETAILS = new String[] {
        "Details", "D\u00e9tails"
    };

    static final String[] TITRE_FENETRE_SIMAV = new String[] {
        "SIMAV - Virtual to physical address simulator   v1.1",
        "SIMAV - Le simulateur de traduction d'adresses virtuelles   v1.1"
    };

    static final String[] ATTENTION_DEFAUT_PAGE = new String[] {
        "Page fault!", "D\u00e9faut de page!"
    };

    static final String[] QUESTION_CHANGEMENT_NIVEAU = new String[] {
        "Change the number of levels?", "Changer le nombre de niveaux?"
    };

    static final String[] ATTENTION_CHANGEMENT_NIVEAU = new String[] {
        "Warning! If you change the number of pages levels,\nthe simulation will be reinitialize!\n\nContinue?",
        "Attention! Si vous changez le nombre de niveaux,\nla simulation sera r\u00e9initialis\u00e9e!\n\nContinuer?"
    };

    static final String[] QUESTION_QUITTER = new String[] {
        "Quit?", "Quitter?"
    };

    static final String[] QUESTION_NOUVELLE_SIMULATION = new String[] {
        "New simulation?", "Nouvelle simulation?"
    };

    static final String[] ATTENTION_CHANGEMENTS_PERDUS = new String[] {
        "Warning! All changes made since the last save will be lost!\n\nContinue with a new simulation?",
        "Attention! Les changements depuis la derni\u00e8re sauvegarde seront perdus!\n\nContinuer "
                + "vers une nouvelle simulation?"
    };

    /**
     * MemFilter appends " ( .mem )" to this text when the file chooser asks for a description.
     */
    static final String[] DESCRIPTION_FICHIER_MEM = new String[] {
        "File of memory state", "Fichier \u00e9tat m\u00e9moire"
    };

    static final String[] QUESTION_DEFAUT_PAGE_REMPLACER = new String[] {
        "Page fault! Do you want to replace a page in memory?",
        "D\u00e9faut de page! Voulez-vous remplacer une page en m\u00e9moire?"
    };

    /**
     * A single details dialog, created in initMesComponents and shared: the Details menu shows it,
     * loading a file and nouvelleSimulation clear it, and getDialogDetails hands it to other code.
     */
    private DialogDetails dDetails;

    private JMenuBar jMenuBar;

    private JRadioButtonMenuItem jRadioButtonMenuItemFrancais;

    private JSeparator jSeparator2;

    private JMenuItem jMenuItemAPropos;

    private JMenuItem jMenuItemQuitter;

    private JMenuItem jMenuItemDetails;

    private JRadioButtonMenuItem jRadioButtonMenuItem2Niveaux;

    /**
     * The nine typed panel fields are what getProcessus returns; initMesComponents first points
     * them at the tmp panels, and nouvelleSimulation later replaces all of them with new panels.
     */
    private JPanelProcessus jPanelProcessus1;

    private JPanelProcessus jPanelProcessus5;

    private JPanelProcessus jPanelProcessus7;

    private JRadioButtonMenuItem jRadioButtonMenuItem1Niveau;

    private JPanelProcessus jPanelProcessus8;

    private JPanelProcessus jPanelProcessus3;

    private JPanelProcessus jPanelProcessus6;

    private JSeparator jSeparator3;

    private JMenuItem jMenuItemAide;

    private JTabbedPane jTabbedPane;

    private JMenu jMenuNiveaux;

    private JPanelProcessus jPanelProcessus2;

    private JMenu jMenuFichier;

    private JMenu jMenuLangue;

    private JPanelProcessus jPanelProcessus9;

    private JPanelProcessus jPanelProcessus4;

    private JMenu jMenuAide;

    private JLabel jLabelMessage;

    private JMenuItem jMenuItemNouveau;

    private JRadioButtonMenuItem jRadioButtonMenuItemEnglish;

    private JSeparator jSeparator1;

    private JMenuItem jMenuItemSave;

    private ButtonGroup buttonGroupNiveaux;

    private JMenuItem jMenuItemOpen;

    private ButtonGroup buttonGroupLangue;

    private JPanel jPanelBarreEtat;

    /**
     * The tmp fields are typed JPanel and hold the panels that initComponents builds and adds as
     * tabs; they are read once, when initMesComponents casts them into the typed fields.
     */
    private JPanel jPanelProcessus1tmp;

    private JPanel jPanelProcessus2tmp;

    private JPanel jPanelProcessus3tmp;

    private JPanel jPanelProcessus4tmp;

    private JPanel jPanelProcessus5tmp;

    private JPanel jPanelProcessus6tmp;

    private JPanel jPanelProcessus7tmp;

    private JPanel jPanelProcessus8tmp;

    private JPanel jPanelProcessus9tmp;

    /**
     * Null when the frame runs standalone; when set, Open and Save are disabled and help, About
     * and the details dialog go through this applet's context.
     */
    private Applet AppletParent;

    /**
     * Starts at 1 (FRANCAIS), which matches the French radio item that initComponents selects.
     */
    private int langue = 1;

    /**
     * The timed status message that currently owns the restore of the earlier text, or null;
     * messageBarreEtat reads and writes it only while holding the messageBarreEtat.class lock.
     */
    private messageBarreEtat messageEnAttente;

    /**
     * Standalone form, used by main: without an applet, file loading and saving stay enabled.
     */
    public Graphique() {

        this(null);
    }

    /**
     * initComponents must run first, because initMesComponents reads the packed frame size and the
     * menu items and tmp panels that it creates.
     */
    public Graphique(Applet AppletParent) {

        this.AppletParent = AppletParent;

        initComponents();
        initMesComponents();
    }

    /**
     * Finishes setup after pack: centers the frame, disables file access under an applet, wires
     * the typed panel fields, colors and tab icons, creates the details dialog and posts the
     * opening hint.
     */
    private void initMesComponents() {

        Toolkit kit = Toolkit.getDefaultToolkit();
        Dimension screenSize = kit.getScreenSize();

        int screenHeight = screenSize.height;
        int screenWidth = screenSize.width;
        Dimension frameSize = this.getSize();

        // The cast binds to getWidth() before the division, so a 1920x1080 screen and an 800x600
        // frame give posX = 960 - 400 = 560 and posY = 540 - 300 = 240.
        int posX = screenWidth / 2 - (int) frameSize.getWidth() / 2;
        int posY = screenHeight / 2 - (int) frameSize.getHeight() / 2;

        this.setLocation(posX, posY);

        // Under an applet the file chooser is not offered, so both file menu items are greyed out.
        if (AppletParent != null) {

            jMenuItemOpen.setEnabled(false);
            jMenuItemSave.setEnabled(false);
        }

        // These casts succeed because initComponents fills each tmp field with a
        // JPanelProcessus2Niveaux, which nouvelleSimulation shows to be assignable to
        // JPanelProcessus.
        jPanelProcessus1 = (JPanelProcessus) jPanelProcessus1tmp;
        jPanelProcessus2 = (JPanelProcessus) jPanelProcessus2tmp;
        jPanelProcessus3 = (JPanelProcessus) jPanelProcessus3tmp;
        jPanelProcessus4 = (JPanelProcessus) jPanelProcessus4tmp;
        jPanelProcessus5 = (JPanelProcessus) jPanelProcessus5tmp;
        jPanelProcessus6 = (JPanelProcessus) jPanelProcessus6tmp;
        jPanelProcessus7 = (JPanelProcessus) jPanelProcessus7tmp;
        jPanelProcessus8 = (JPanelProcessus) jPanelProcessus8tmp;
        jPanelProcessus9 = (JPanelProcessus) jPanelProcessus9tmp;

        // Each panel gets a different color, and the colors must stay distinct, because
        // getProcessus(Color) returns the first panel whose color equals the one asked for.
        jPanelProcessus1.setColor(Color.GRAY);
        jPanelProcessus2.setColor(Color.ORANGE);
        jPanelProcessus3.setColor(Color.GREEN);
        jPanelProcessus4.setColor(Color.CYAN);
        jPanelProcessus5.setColor(Color.MAGENTA);
        jPanelProcessus6.setColor(Color.YELLOW);
        jPanelProcessus7.setColor(Color.PINK);
        jPanelProcessus8.setColor(Color.RED);
        jPanelProcessus9.setColor(Color.DARK_GRAY);

        // Tab indexes 0 to 8 follow the order in which initComponents added the nine tabs, so the
        // icon file for each index matches the color set on that panel above.
        jTabbedPane.setIconAt(0, new ImageIcon(Graphique.class.getResource("Couleurs/GRAY.png")));
        jTabbedPane.setIconAt(1, new ImageIcon(getClass().getResource("Couleurs/ORANGE.png")));
        jTabbedPane.setIconAt(2, new ImageIcon(getClass().getResource("Couleurs/GREEN.png")));
        jTabbedPane.setIconAt(3, new ImageIcon(getClass().getResource("Couleurs/CYAN.png")));
        jTabbedPane.setIconAt(4, new ImageIcon(getClass().getResource("Couleurs/MAGENTA.png")));
        jTabbedPane.setIconAt(5, new ImageIcon(getClass().getResource("Couleurs/YELLOW.png")));
        jTabbedPane.setIconAt(6, new ImageIcon(getClass().getResource("Couleurs/PINK.png")));
        jTabbedPane.setIconAt(7, new ImageIcon(getClass().getResource("Couleurs/RED.png")));
        jTabbedPane.setIconAt(8, new ImageIcon(getClass().getResource("Couleurs/DARK_GRAY.png")));

        // The dialog gets this frame as owner and the applet's context, or null when standalone.
        dDetails = new DialogDetails(this, true, AppletParent != null ? AppletParent.getAppletContext() : null);

        // A display time of 0 leaves this hint in the status bar with no timed restore.
        envoyerMessage(MSG_ENTREZ_DONNEE[getLangue()], 0);

    }

    /**
     * Creates every component, sets the texts for the current language, wires each menu item to
     * its handler and finally packs the frame, which fixes the size that initMesComponents
     * centers.
     */
    private void initComponents() {

        buttonGroupNiveaux = new ButtonGroup();
        buttonGroupLangue = new ButtonGroup();
        jPanelBarreEtat = new JPanel();
        jLabelMessage = new JLabel();
        jTabbedPane = new JTabbedPane();
        jPanelProcessus1tmp = new JPanelProcessus2Niveaux(this);
        jPanelProcessus2tmp = new JPanelProcessus2Niveaux(this);
        jPanelProcessus3tmp = new JPanelProcessus2Niveaux(this);
        jPanelProcessus4tmp = new JPanelProcessus2Niveaux(this);
        jPanelProcessus5tmp = new JPanelProcessus2Niveaux(this);
        jPanelProcessus6tmp = new JPanelProcessus2Niveaux(this);
        jPanelProcessus7tmp = new JPanelProcessus2Niveaux(this);
        jPanelProcessus8tmp = new JPanelProcessus2Niveaux(this);
        jPanelProcessus9tmp = new JPanelProcessus2Niveaux(this);
        jMenuBar = new JMenuBar();
        jMenuFichier = new JMenu();
        jMenuItemNouveau = new JMenuItem();
        jSeparator1 = new JSeparator();
        jMenuItemDetails = new JMenuItem();
        jSeparator2 = new JSeparator();
        jMenuItemOpen = new JMenuItem();
        jMenuItemSave = new JMenuItem();
        jSeparator3 = new JSeparator();
        jMenuItemQuitter = new JMenuItem();
        jMenuNiveaux = new JMenu();
        jRadioButtonMenuItem1Niveau = new JRadioButtonMenuItem();
        jRadioButtonMenuItem2Niveaux = new JRadioButtonMenuItem();
        jMenuLangue = new JMenu();
        jRadioButtonMenuItemEnglish = new JRadioButtonMenuItem();
        jRadioButtonMenuItemFrancais = new JRadioButtonMenuItem();
        jMenuAide = new JMenu();
        jMenuItemAide = new JMenuItem();
        jMenuItemAPropos = new JMenuItem();

        // Closing the window does nothing by itself; the window listener below routes it to
        // exitForm, which asks before quitting.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle(TITRE_FENETRE_SIMAV[getLangue()]);
        setName("fenetrePrincipale");
        setResizable(false);
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent evt) {

                exitForm(evt);
            }
        });

        jPanelBarreEtat.setLayout(new BorderLayout());

        jPanelBarreEtat.setBackground(new Color(215, 215, 215));
        jPanelBarreEtat.setBorder(new BevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jPanelBarreEtat.setPreferredSize(new Dimension(15, 22));

        jLabelMessage.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));

        jLabelMessage.setForeground(new Color(153, 0, 51));
        jLabelMessage.setMaximumSize(new Dimension(580, 22));
        jLabelMessage.setMinimumSize(new Dimension(580, 22));
        jLabelMessage.setPreferredSize(new Dimension(750, 22));
        jLabelMessage.setVerticalTextPosition(javax.swing.SwingConstants.TOP);

        jPanelBarreEtat.add(jLabelMessage, BorderLayout.WEST);

        getContentPane().add(jPanelBarreEtat, BorderLayout.SOUTH);

        jTabbedPane.setTabLayoutPolicy(javax.swing.JTabbedPane.SCROLL_TAB_LAYOUT);
        jTabbedPane.setPreferredSize(new Dimension(790, 527));

        // Tab titles join the label and the 1-based number, so the first tab reads "Processus 1"
        // while langue is FRANCAIS.
        jTabbedPane.addTab(LABEL_PROCESSUS[getLangue()] + 1, jPanelProcessus1tmp);

        jTabbedPane.addTab(LABEL_PROCESSUS[getLangue()] + 2, jPanelProcessus2tmp);

        jTabbedPane.addTab(LABEL_PROCESSUS[getLangue()] + 3, jPanelProcessus3tmp);

        jTabbedPane.addTab(LABEL_PROCESSUS[getLangue()] + 4, jPanelProcessus4tmp);

        jTabbedPane.addTab(LABEL_PROCESSUS[getLangue()] + 5, jPanelProcessus5tmp);

        jTabbedPane.addTab(LABEL_PROCESSUS[getLangue()] + 6, jPanelProcessus6tmp);

        jTabbedPane.addTab(LABEL_PROCESSUS[getLangue()] + 7, jPanelProcessus7tmp);

        jTabbedPane.addTab(LABEL_PROCESSUS[getLangue()] + 8, jPanelProcessus8tmp);

        jTabbedPane.addTab(LABEL_PROCESSUS[getLangue()] + 9, jPanelProcessus9tmp);

        getContentPane().add(jTabbedPane, BorderLayout.CENTER);

        jMenuFichier.setMnemonic('f');
        jMenuFichier.setText(MENU_FICHIER[getLangue()]);

        jMenuItemNouveau.setMnemonic('n');
        jMenuItemNouveau.setText(MENU_NOUVEAU[getLangue()]);
        jMenuItemNouveau.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                jMenuItemNouveauActionPerformed(evt);
            }
        });

        jMenuFichier.add(jMenuItemNouveau);

        jMenuFichier.add(jSeparator1);

        jMenuItemDetails.setMnemonic('d');
        jMenuItemDetails.setText(MENU_DETAILS[getLangue()]);
        jMenuItemDetails.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                jMenuItemDetailsActionPerformed(evt);
            }
        });

        jMenuFichier.add(jMenuItemDetails);

        jMenuFichier.add(jSeparator2);

        jMenuItemOpen.setMnemonic('o');
        jMenuItemOpen.setText(MENU_OUVRIR[getLangue()]);
        jMenuItemOpen.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                jMenuItemOpenActionPerformed(evt);
            }
        });

        jMenuFichier.add(jMenuItemOpen);

        jMenuItemSave.setMnemonic('s');
        jMenuItemSave.setText(MENU_SAUVEGARDER[getLangue()]);
        jMenuItemSave.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                jMenuItemSaveActionPerformed(evt);
            }
        });

        jMenuFichier.add(jMenuItemSave);

        jMenuFichier.add(jSeparator3);

        jMenuItemQuitter.setMnemonic('q');
        jMenuItemQuitter.setText(MENU_QUITTER[getLangue()]);
        jMenuItemQuitter.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                jMenuItemQuitterActionPerformed(evt);
            }
        });

        jMenuFichier.add(jMenuItemQuitter);

        jMenuBar.add(jMenuFichier);

        jMenuNiveaux.setMnemonic('n');
        jMenuNiveaux.setText(MENU_NIVEAUX[getLangue()]);

        jRadioButtonMenuItem1Niveau.setMnemonic('1');
        jRadioButtonMenuItem1Niveau.setText(MENU_1_NIVEAU[getLangue()]);

        buttonGroupNiveaux.add(jRadioButtonMenuItem1Niveau);
        // ItemListener fires both when this item is selected and when the group deselects it,
        // which is why each handler first checks isSelected.
        jRadioButtonMenuItem1Niveau.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {

                jRadioButtonMenuItem1NiveauItemStateChanged(evt);
            }
        });

        jMenuNiveaux.add(jRadioButtonMenuItem1Niveau);

        jRadioButtonMenuItem2Niveaux.setMnemonic('2');
        // Two levels is the default, matching the JPanelProcessus2Niveaux panels created above, so
        // a first save writes 2 and a first load expects 2.
        jRadioButtonMenuItem2Niveaux.setSelected(true);
        jRadioButtonMenuItem2Niveaux.setText(MENU_2_NIVEAUX[getLangue()]);

        buttonGroupNiveaux.add(jRadioButtonMenuItem2Niveaux);
        jRadioButtonMenuItem2Niveaux.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {

                jRadioButtonMenuItem2NiveauxItemStateChanged(evt);
            }
        });

        jMenuNiveaux.add(jRadioButtonMenuItem2Niveaux);

        jMenuBar.add(jMenuNiveaux);

        jMenuLangue.setMnemonic('L');
        jMenuLangue.setText(MENU_LANGUE[getLangue()]);

        jRadioButtonMenuItemEnglish.setMnemonic('E');
        jRadioButtonMenuItemEnglish.setText("English");

        buttonGroupLangue.add(jRadioButtonMenuItemEnglish);
        // The language items use ActionListener, which fires only on user clicks and not on
        // setSelected calls; clicking the already-selected item still reruns changerLangue.
        jRadioButtonMenuItemEnglish.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                jRadioButtonMenuItemEnglishActionPerformed(evt);
            }
        });

        jMenuLangue.add(jRadioButtonMenuItemEnglish);

        jRadioButtonMenuItemFrancais.setMnemonic('F');
        // Preselected to agree with the initial langue of FRANCAIS.
        jRadioButtonMenuItemFrancais.setSelected(true);
        jRadioButtonMenuItemFrancais.setText("Fran\u00e7ais");

        buttonGroupLangue.add(jRadioButtonMenuItemFrancais);
        jRadioButtonMenuItemFrancais.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                jRadioButtonMenuItemFrancaisActionPerformed(evt);
            }
        });

        jMenuLangue.add(jRadioButtonMenuItemFrancais);

        jMenuBar.add(jMenuLangue);

        jMenuAide.setMnemonic('a');
        jMenuAide.setText(MENU_AIDE[getLangue()]);

        jMenuItemAide.setMnemonic('a');
        jMenuItemAide.setText(MENU_AIDE[getLangue()]);
        jMenuItemAide.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                jMenuItemAideActionPerformed(evt);
            }
        });

        jMenuAide.add(jMenuItemAide);

        jMenuItemAPropos.setMnemonic('p');
        jMenuItemAPropos.setText(MENU_A_PROPOS[getLangue()]);
        jMenuItemAPropos.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                jMenuItemAProposActionPerformed(evt);
            }
        });

        jMenuAide.add(jMenuItemAPropos);

        jMenuBar.add(jMenuAide);

        // pack sizes the frame from the preferred sizes, including the 790x527 tab pane and the
        // 22-pixel status bar.
        setJMenuBar(jMenuBar);

        pack();
    }

    /**
     * Sets langue before changerLangue, since changerLangue reads the texts through getLangue().
     */
    private void jRadioButtonMenuItemFrancaisActionPerformed(ActionEvent evt) {


        if (jRadioButtonMenuItemFrancais.isSelected()) {

            langue = FRANCAIS;

            changerLangue();
        }
    }

    private void jRadioButtonMenuItemEnglishActionPerformed(ActionEvent evt) {

        if (jRadioButtonMenuItemEnglish.isSelected()) {

            langue = ENGLISH;

            changerLangue();
        }

    }

    /**
     * Any answer other than Yes, including closing the dialog, leaves the simulation untouched.
     */
    private void jMenuItemNouveauActionPerformed(ActionEvent evt) {

        int selection = JOptionPane.showConfirmDialog(this, ATTENTION_CHANGEMENTS_PERDUS[getLangue()],
                QUESTION_NOUVELLE_SIMULATION[getLangue()], JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);

        if (selection != JOptionPane.YES_OPTION)
            return;

        nouvelleSimulation();
    }

    /**
     * Writes nine records in panel order 1 to 9: an int level count, 16 virtual-frame active
     * flags, then 8 physical frames of (text, active flag, color), then the page contents object.
     * The load handler reads exactly this sequence, so any change here must be matched there.
     */
    private void jMenuItemSaveActionPerformed(ActionEvent evt) {

        FileOutputStream fichier = null;

        try {

            JFileChooser fileChooser = new JFileChooser();
            fileChooser.setFileFilter(new MemFilter(this));
            int resultat = fileChooser.showSaveDialog(this);

            if (resultat == JFileChooser.APPROVE_OPTION) {

                // The chosen file is used as is, and no .mem extension is appended; a file that
                // cannot be created or opened raises FileNotFoundException, which posts the save
                // error.
                fichier = new FileOutputStream(fileChooser.getSelectedFile());
                ObjectOutputStream out = new ObjectOutputStream(fichier);

                CadresMemoirePhysique memPh;
                CadresMemoireVirtuelle memVi;
                JPanelProcessus processus;

                for (int numeroProcessus = 1; numeroProcessus <= 9; numeroProcessus++) {

                    processus = getProcessus(numeroProcessus);

                    memPh = processus.getCadresMemoirePhysique();
                    memVi = processus.getCadresMemoireVirtuelle();

                    // The level count comes from the Levels menu, which nouvelleSimulation keeps
                    // in step with the panel class, and the same value is repeated in every
                    // record.
                    out.writeInt(jRadioButtonMenuItem1Niveau.isSelected() ? 1 : 2);

                    for (int numeroMemVirt = 0; numeroMemVirt < 16; numeroMemVirt++)
                        out.writeBoolean(memVi.isActiveAt(numeroMemVirt));

                    for (int numeroMemPhys = 0; numeroMemPhys < 8; numeroMemPhys++) {

                        out.writeObject(memPh.getTextAt(numeroMemPhys));
                        out.writeBoolean(memPh.isActiveAt(numeroMemPhys));
                        out.writeObject(memPh.getColorAt(numeroMemPhys));
                    }

                    out.writeObject(processus.getContenuPages());

                }

                // Closing the object stream also closes the file stream beneath it; the success
                // message is posted only after all nine records are written.
                out.close();

                envoyerMessage(MSG_SAUVEGARDE[getLangue()]);
            }
        } catch (FileNotFoundException e) {

            envoyerMessage(MSG_ERREUR_SAUVEGARDE[getLangue()]);

        } catch (IOException e) {

            e.printStackTrace();
            envoyerMessage(MSG_ERREUR_SAUVEGARDE[getLangue()]);
        } finally {

            // Runs on every path, including a cancelled chooser, where fichier is still null.
            fermer(fichier);
        }

    }

    /**
     * Reads the nine records written by the save handler, in the same order, and overwrites each
     * panel's virtual frames, physical frames and page contents.
     */
    private void jMenuItemOpenActionPerformed(ActionEvent evt) {

        FileInputStream fichier = null;

        try {

            JFileChooser fileChooser = new JFileChooser();
            fileChooser.setFileFilter(new MemFilter(this));
            int resultat = fileChooser.showOpenDialog(this);

            if (resultat == JFileChooser.APPROVE_OPTION) {

                fichier = new FileInputStream(fileChooser.getSelectedFile());
                ObjectInputStream in = new ObjectInputStream(fichier);

                CadresMemoirePhysique memPh;
                CadresMemoireVirtuelle memVi;
                JPanelProcessus processus;

                for (int numeroProcessus = 1; numeroProcessus <= 9; numeroProcessus++) {

                    processus = getProcessus(numeroProcessus);

                    memPh = processus.getCadresMemoirePhysique();
                    memVi = processus.getCadresMemoireVirtuelle();

                    // Each record's level count must match the Levels menu, because the panels
                    // were built for that count.
                    int nbNiveaux = in.readInt();

                    // Since saving writes one level count for every record, a file written by the
                    // save handler with the other count fails here at panel 1, before any panel is
                    // changed.
                    if ((jRadioButtonMenuItem1Niveau.isSelected() && nbNiveaux == 1)
                            || (jRadioButtonMenuItem2Niveaux.isSelected() && nbNiveaux == 2)) {

                        for (int numeroMemVirt = 0; numeroMemVirt < 16; numeroMemVirt++)
                            memVi.setActiveAt(numeroMemVirt, in.readBoolean());

                        for (int numeroMemPhys = 0; numeroMemPhys < 8; numeroMemPhys++) {

                            memPh.setTextAt(numeroMemPhys, (String) in.readObject());
                            memPh.setActiveAt(numeroMemPhys, in.readBoolean());
                            memPh.setColorAt(numeroMemPhys, (Color) in.readObject());
                        }

                        // setPourcentage runs after the frames and contents are restored, so
                        // whatever it derives reflects the loaded state.
                        processus.setContenuPages((Object[][]) in.readObject());
                        processus.setPourcentage();

                    } else {

                        String messageErreurChargement = ERREUR_NB_NIVEAUX_FICH[getLangue()];
                        // Only the first # is replaced: indexOf finds it, and the text is rebuilt
                        // as the part before it, the count, and the part after it.
                        int position = messageErreurChargement.indexOf("#");
                        messageErreurChargement = messageErreurChargement.substring(0, position) + nbNiveaux
                                + messageErreurChargement.substring(position + 1, messageErreurChargement.length());

                        JOptionPane.showMessageDialog(this, messageErreurChargement, MSG_ERREUR[getLangue()],
                                JOptionPane.ERROR_MESSAGE);

                        // Returning skips the details line and the success message; the finally
                        // block still closes the file stream.
                        return;
                    }
                }

                // The details dialog is cleared, so after a load it holds only the line naming the
                // loaded file.
                dDetails.clearText();
                dDetails.ajouterLigne(MSG_FICHIER[getLangue()] + "  \"" + fileChooser.getSelectedFile().getName()
                        + "\"  " + MSG_CHARGE[getLangue()]);
                in.close();
                envoyerMessage(MSG_OUVRIR[getLangue()]);

            }
        } catch (FileNotFoundException e) {

            envoyerMessage(MSG_FICH_INEXISTANT[getLangue()]);

        } catch (IOException e) {

            // Covers any IOException while reading, including a file that is not an object stream
            // or that ends early (StreamCorruptedException and EOFException are both
            // IOExceptions).
            envoyerMessage(MSG_FICH_ENDOMMAGE[getLangue()]);

        } catch (ClassNotFoundException e) {

            // Raised when the file names a class that cannot be found, which is reported the same
            // way as a damaged file.
            envoyerMessage(MSG_FICH_ENDOMMAGE[getLangue()]);
        } finally {

            fermer(fichier);
        }

    }

    /**
     * Closes a stream and ignores both null and any IOException from close, so the finally blocks
     * can call it without nesting another try.
     */
    private static void fermer(Closeable fichier) {

        try {

            if (fichier != null)
                fichier.close();

        } catch (IOException e) {
        }
    }

    /**
     * Shows the shared dialog, whose text the load handler and nouvelleSimulation keep.
     */
    private void jMenuItemDetailsActionPerformed(ActionEvent evt) {


        dDetails.show();
    }

    /**
     * Runs for both selection and deselection; only a move to two levels asks for confirmation.
     */
    private void jRadioButtonMenuItem2NiveauxItemStateChanged(ItemEvent evt) {

        if (!jRadioButtonMenuItem2Niveaux.isSelected())
            return;

        int selection = JOptionPane.showConfirmDialog(this, ATTENTION_CHANGEMENT_NIVEAU[getLangue()],
                QUESTION_CHANGEMENT_NIVEAU[getLangue()], JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);

        // Yes rebuilds all nine panels as two-level panels and drops their current state.
        if (selection == JOptionPane.YES_OPTION)
            nouvelleSimulation();
        else {

            // Restore the previous selection without triggering the listeners again
            ItemListener[] item1 = jRadioButtonMenuItem1Niveau.getListeners(ItemListener.class);

            ItemListener[] item2 = jRadioButtonMenuItem2Niveaux.getListeners(ItemListener.class);

            // Both listeners come off first: setSelected on one item makes the group deselect the
            // other, and each of those changes fires item events that would otherwise open this
            // dialog again. Index 0 is taken to be the listener added in initComponents.
            jRadioButtonMenuItem1Niveau.removeItemListener(item1[0]);
            jRadioButtonMenuItem2Niveaux.removeItemListener(item2[0]);

            // Selecting the one-level item through the group also deselects the two-level item, so
            // the menu returns to the choice the panels were built for.
            jRadioButtonMenuItem1Niveau.setSelected(true);

            jRadioButtonMenuItem1Niveau.addItemListener(item1[0]);
            jRadioButtonMenuItem2Niveaux.addItemListener(item2[0]);
        }
    }

    /**
     * Mirrors the two-level handler: confirm, rebuild as one-level panels on Yes, or reselect the
     * two-level item with listeners detached on No.
     */
    private void jRadioButtonMenuItem1NiveauItemStateChanged(ItemEvent evt) {

        if (!jRadioButtonMenuItem1Niveau.isSelected())
            return;

        int selection = JOptionPane.showConfirmDialog(this, ATTENTION_CHANGEMENT_NIVEAU[getLangue()],
                QUESTION_CHANGEMENT_NIVEAU[getLangue()], JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);

        if (selection == JOptionPane.YES_OPTION)
            nouvelleSimulation();
        else {

            // Restore the previous selection without triggering the listeners again
            ItemListener[] item1 = jRadioButtonMenuItem1Niveau.getListeners(ItemListener.class);

            ItemListener[] item2 = jRadioButtonMenuItem2Niveaux.getListeners(ItemListener.class);

            jRadioButtonMenuItem1Niveau.removeItemListener(item1[0]);
            jRadioButtonMenuItem2Niveaux.removeItemListener(item2[0]);

            jRadioButtonMenuItem2Niveaux.setSelected(true);

            jRadioButtonMenuItem1Niveau.addItemListener(item1[0]);
            jRadioButtonMenuItem2Niveaux.addItemListener(item2[0]);
        }
    }

    /**
     * Under an applet, the help page opens in a new browser window through the applet context;
     * standalone, it opens in a Browser window.
     */
    private void jMenuItemAideActionPerformed(ActionEvent evt) {

        if (AppletParent != null) {

            URL u;

            try {

                // Resolves the page relative to the applet's code base, so the HTML folder must
                // sit next to the applet's code there.
                u = new URL(AppletParent.getCodeBase(), "HTML/aide.html");
                AppletParent.getAppletContext().showDocument(u, "_blank");

            } catch (MalformedURLException e) {

                // If that URL cannot be formed, the page is taken from the class path next to this
                // class instead.
                AppletParent.getAppletContext().showDocument(
                        Graphique.class.getResource("HTML/aide.html"), "_blank");
            }
        } else {

            // getResource resolves the page against this class's package on the class path.
            URL adresse = Graphique.class.getResource("HTML/aide.html");

            Browser navigateur = new Browser();
            navigateur.setURL(adresse.toString());
            navigateur.loadURL();
            navigateur.show();
        }

    }

    /**
     * Builds a new About dialog on each use and disposes it once show() returns.
     */
    private void jMenuItemAProposActionPerformed(ActionEvent evt) {


        APropos oAPropos = new APropos(this, true, AppletParent != null ? AppletParent.getAppletContext() : null);
        oAPropos.show();
        oAPropos.dispose();
    }

    private void jMenuItemQuitterActionPerformed(ActionEvent evt) {


        exitForm(null);
    }

    /**
     * Shared by the window-closing listener and the Quit item; evt is not read, so the Quit item
     * passes null.
     */
    final void exitForm(WindowEvent evt) {

        int selection = JOptionPane.showConfirmDialog(this, QUESTION_QUITTER[getLangue()], QUESTION_QUITTER[getLangue()],
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

        if (selection != JOptionPane.YES_OPTION)
            return;

        // When the environment forbids System.exit, as an applet's security manager can, the frame
        // is only hidden.
        try {
            System.exit(0);

        } catch (SecurityException e) {

            this.setVisible(false);
        }
    }

    /**
     * Replaces all nine panels with new ones of the class matching the selected level, recolors
     * them, rebuilds the tabs and clears the details. Panels from before the call are removed from
     * the tabs and no longer reached by getProcessus.
     */
    private void nouvelleSimulation() {

        if (jRadioButtonMenuItem1Niveau.isSelected()) {

            jPanelProcessus1 = new JPanelProcessus1Niveau(this);
            jPanelProcessus2 = new JPanelProcessus1Niveau(this);
            jPanelProcessus3 = new JPanelProcessus1Niveau(this);
            jPanelProcessus4 = new JPanelProcessus1Niveau(this);
            jPanelProcessus5 = new JPanelProcessus1Niveau(this);
            jPanelProcessus6 = new JPanelProcessus1Niveau(this);
            jPanelProcessus7 = new JPanelProcessus1Niveau(this);
            jPanelProcessus8 = new JPanelProcessus1Niveau(this);
            jPanelProcessus9 = new JPanelProcessus1Niveau(this);

        } else if (jRadioButtonMenuItem2Niveaux.isSelected()) {

            jPanelProcessus1 = new JPanelProcessus2Niveaux(this);
            jPanelProcessus2 = new JPanelProcessus2Niveaux(this);
            jPanelProcessus3 = new JPanelProcessus2Niveaux(this);
            jPanelProcessus4 = new JPanelProcessus2Niveaux(this);
            jPanelProcessus5 = new JPanelProcessus2Niveaux(this);
            jPanelProcessus6 = new JPanelProcessus2Niveaux(this);
            jPanelProcessus7 = new JPanelProcessus2Niveaux(this);
            jPanelProcessus8 = new JPanelProcessus2Niveaux(this);
            jPanelProcessus9 = new JPanelProcessus2Niveaux(this);
        }

        // The same nine distinct colors as at startup, since getProcessus(Color) and the tab icons
        // depend on them.
        jPanelProcessus1.setColor(Color.GRAY);
        jPanelProcessus2.setColor(Color.ORANGE);
        jPanelProcessus3.setColor(Color.GREEN);
        jPanelProcessus4.setColor(Color.CYAN);
        jPanelProcessus5.setColor(Color.MAGENTA);
        jPanelProcessus6.setColor(Color.YELLOW);
        jPanelProcessus7.setColor(Color.PINK);
        jPanelProcessus8.setColor(Color.RED);
        jPanelProcessus9.setColor(Color.DARK_GRAY);

        // All tabs are removed and then added again in order 1 to 9, so tab index i holds panel i
        // + 1, as changerLangue assumes.
        jTabbedPane.removeAll();

        jTabbedPane.addTab(LABEL_PROCESSUS[getLangue()] + 1, new ImageIcon(getClass().getResource(
                "Couleurs/GRAY.png")), jPanelProcessus1);
        jTabbedPane.addTab(LABEL_PROCESSUS[getLangue()] + 2, new ImageIcon(getClass().getResource(
                "Couleurs/ORANGE.png")), jPanelProcessus2);
        jTabbedPane.addTab(LABEL_PROCESSUS[getLangue()] + 3, new ImageIcon(getClass().getResource(
                "Couleurs/GREEN.png")), jPanelProcessus3);
        jTabbedPane.addTab(LABEL_PROCESSUS[getLangue()] + 4, new ImageIcon(getClass().getResource(
                "Couleurs/CYAN.png")), jPanelProcessus4);
        jTabbedPane.addTab(LABEL_PROCESSUS[getLangue()] + 5, new ImageIcon(getClass().getResource(
                "Couleurs/MAGENTA.png")), jPanelProcessus5);
        jTabbedPane.addTab(LABEL_PROCESSUS[getLangue()] + 6, new ImageIcon(getClass().getResource(
                "Couleurs/YELLOW.png")), jPanelProcessus6);
        jTabbedPane.addTab(LABEL_PROCESSUS[getLangue()] + 7, new ImageIcon(getClass().getResource(
                "Couleurs/PINK.png")), jPanelProcessus7);
        jTabbedPane.addTab(LABEL_PROCESSUS[getLangue()] + 8, new ImageIcon(getClass().getResource("Couleurs/RED.png")),
                jPanelProcessus8);
        jTabbedPane.addTab(LABEL_PROCESSUS[getLangue()] + 9, new ImageIcon(getClass().getResource(
                "Couleurs/DARK_GRAY.png")), jPanelProcessus9);

        // The details dialog is cleared so it does not list events from the discarded panels.
        dDetails.clearText();
    }

    DialogDetails getDialogDetails() {

        return dDetails;
    }

    /**
     * Checks panels 1 to 9 in order and returns the first whose color equals couleur, comparing by
     * value through Color.equals; it returns null when none match, including for a null couleur.
     */
    JPanelProcessus getProcessus(Color couleur) {

        Color couleurProcessus;

        for (int i = 1; i <= 9; i++) {

            couleurProcessus = getProcessus(i).getColor();

            if (couleurProcessus.equals(couleur))
                return getProcessus(i);
        }

        return null;
    }

    /**
     * Maps 1 to 9 to the panel fields and returns null for any other number, so callers loop from
     * 1 to 9 inclusive.
     */
    JPanelProcessus getProcessus(int numero) {

        if (numero == 1)
            return jPanelProcessus1;
        else if (numero == 2)
            return jPanelProcessus2;
        else if (numero == 3)
            return jPanelProcessus3;
        else if (numero == 4)
            return jPanelProcessus4;
        else if (numero == 5)
            return jPanelProcessus5;
        else if (numero == 6)
            return jPanelProcessus6;
        else if (numero == 7)
            return jPanelProcessus7;
        else if (numero == 8)
            return jPanelProcessus8;
        else if (numero == 9)
            return jPanelProcessus9;
        else
            return null;
    }

    /**
     * Only the tab pane and the jMenuFichier, jMenuNiveaux and jMenuAide menus are switched, so
     * jMenuLangue stays usable either way.
     */
    public void setEnabled(boolean b) {

        jTabbedPane.setEnabled(b);

        jMenuFichier.setEnabled(b);
        jMenuNiveaux.setEnabled(b);
        jMenuAide.setEnabled(b);
    }

    public int getLangue() {

        return langue;
    }

    /**
     * Shows the message for 3000 ms and then restores the earlier text.
     */
    public void envoyerMessage(String message) {

        envoyerMessage(message, 3000);
    }

    /**
     * Each call starts its own thread; a tempsAffichage of 0 or less shows the message until
     * another one replaces it, and a positive value restores the earlier text after that many
     * milliseconds.
     */
    public void envoyerMessage(String message, int tempsAffichage) {

        messageBarreEtat m = new messageBarreEtat(this, message, tempsAffichage);
        m.start();
    }

    /**
     * One thread per status message: under the class lock it sets the label and records what to
     * put back, then for timed messages it sleeps and restores only if no later message has taken
     * over.
     */
    static class messageBarreEtat extends Thread {

        private String message;

        private int tempsAffichage;

        private final Graphique graphique;

        /**
         * The text to put back once the delay ends, taken either from the label or from the timed
         * message still pending.
         */
        private String ancienMessage;

        public messageBarreEtat(Graphique graphique, String message, int tempsAffichage) {

            this.graphique = graphique;
            this.message = message;
            this.tempsAffichage = tempsAffichage;
        }

        public void run() {

            try {

                // A timed message still waiting hands on the text it would put back, and only the
                // last timed message puts it back.
                synchronized (messageBarreEtat.class) {

                    // Trace: the label shows A; timed B records A and becomes pending; timed C
                    // arrives before B ends, records B's A and becomes pending; B wakes, sees C
                    // pending and does nothing; C wakes and restores A.
                    ancienMessage = graphique.messageEnAttente != null ? graphique.messageEnAttente.ancienMessage
                            : graphique.jLabelMessage.getText();
                    // An untimed message clears the pending one, so the earlier timed message
                    // finds itself no longer pending and leaves the untimed text in place.
                    graphique.messageEnAttente = tempsAffichage > 0 ? this : null;
                    graphique.jLabelMessage.setText(message);
                }

                if (tempsAffichage > 0) {

                    // Sleeps outside the lock, so newer messages can take over during the wait.
                    sleep(tempsAffichage);

                    synchronized (messageBarreEtat.class) {

                        // Only the message still recorded as pending restores, and it clears the
                        // field first so no other thread restores as well.
                        if (graphique.messageEnAttente == this) {

                            graphique.messageEnAttente = null;
                            graphique.jLabelMessage.setText(ancienMessage);
                        }
                    }
                }

            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Standalone entry point: it creates the frame without an applet and shows it.
     */
    public static void main(String args[]) {

        Graphique fenetrePrincipale = new Graphique();
        fenetrePrincipale.show();
    }

    /**
     * Relabels everything that carries text from the arrays, using the langue field that the
     * language handlers have just set. The English and French radio labels stay fixed.
     */
    private void changerLangue() {

        for (int i = 0; i < jTabbedPane.getTabCount(); i++) {

            jTabbedPane.setTitleAt(i, LABEL_PROCESSUS[getLangue()] + (i + 1));

            // Every tab holds a JPanelProcessus, both as built in initComponents and as rebuilt in
            // nouvelleSimulation, so the cast holds for each index.
            JPanelProcessus processus = (JPanelProcessus) jTabbedPane.getComponentAt(i);
            processus.changerLangue(langue);
        }

        dDetails.changerLangue(langue);

        jMenuFichier.setText(MENU_FICHIER[getLangue()]);
        jMenuNiveaux.setText(MENU_NIVEAUX[getLangue()]);
        jMenuLangue.setText(MENU_LANGUE[getLangue()]);
        jMenuAide.setText(MENU_AIDE[getLangue()]);

        jMenuItemNouveau.setText(MENU_NOUVEAU[getLangue()]);
        jMenuItemOpen.setText(MENU_OUVRIR[getLangue()]);
        jMenuItemSave.setText(MENU_SAUVEGARDER[getLangue()]);
        jMenuItemDetails.setText(MENU_DETAILS[getLangue()]);
        jMenuItemQuitter.setText(MENU_QUITTER[getLangue()]);
        jMenuItemAPropos.setText(MENU_A_PROPOS[getLangue()]);
        jMenuItemAide.setText(MENU_AIDE[getLangue()]);

        jRadioButtonMenuItem1Niveau.setText(MENU_1_NIVEAU[getLangue()]);
        jRadioButtonMenuItem2Niveaux.setText(MENU_2_NIVEAUX[getLangue()]);

        setTitle(TITRE_FENETRE_SIMAV[getLangue()]);

        // A display time of 0 replaces the status text and clears any pending timed message, so an
        // older message cannot later put back text in the previous language.
        envoyerMessage(MSG_NULL[getLangue()], 0);
    }

    /**
     * The chooser filter used by both file handlers; it keeps the frame so its description follows
     * the language in effect when the chooser asks.
     */
    static class MemFilter extends FileFilter {

        private final Graphique graphique;

        MemFilter(Graphique graphique) {

            this.graphique = graphique;
        }

        public boolean accept(File file) {

            // Matches names ending in .mem in any letter case, for example SAVE.MEM, and always
            // accepts directories so the user can move through folders.
            return file.getName().toLowerCase().endsWith(".mem") || file.isDirectory();
        }

        public String getDescription() {

            // The description is built on each call, so it uses the current language rather than
            // the one set when the filter was created.
            return DESCRIPTION_FICHIER_MEM[graphique.getLangue()] + " ( .mem )";
        }
    }
}
