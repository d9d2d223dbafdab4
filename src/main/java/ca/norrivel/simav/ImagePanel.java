/*
 * Turns an XPM pixmap held as text into a logo image once, at construction, and paints it at its
 * own size in the panel's top-left corner. The constructor hands the text to Apache Commons
 * Imaging's XPM parser and stores the result in image. paintComponent only reads that field, and
 * it draws nothing when parsing failed. The field initializer for data runs before the constructor
 * body, so the text is ready when the parser reads it, even though data is declared at the end of
 * the class.
 */
package ca.norrivel.simav;

import java.awt.Graphics;
import java.awt.Image;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.swing.JPanel;

import org.apache.commons.imaging.bytesource.ByteSource;
import org.apache.commons.imaging.formats.xpm.XpmImageParser;

/**
 * Classe pour le panneau contenant le logo.
 */
class ImagePanel extends JPanel {
	
	/**
	 * A fixed value means Java serialization matches this class by this number, not by an id
	 * computed from the class's structure. Changing it makes panels serialized under the old value
	 * unreadable.
	 */
	static final long	serialVersionUID =	6646102850521439770L;
	
	/**
	 * Constructeur par defaut qui convertit le code pixmap en image.
	 */
	public ImagePanel() {
		// Only parsing happens inside the try. An IOException from reading or decoding the pixmap
		// is swallowed, so construction itself does not fail on this path; the panel just stays
		// blank.
		try {
			// ISO-8859-1 maps each char to exactly one byte, so the byte array has the same length
			// as the string, and the parser sees the text unchanged. ByteSource.array wraps those
			// bytes for the parser, and getBufferedImage returns a fully decoded image. As a
			// result, its size is known as soon as the constructor ends.
			image = new XpmImageParser().getBufferedImage(ByteSource.array(data.getBytes(StandardCharsets.ISO_8859_1)), null);
		} catch (IOException e) {
			// image stays null and paintComponent draws nothing.
		}
	}
	
	/**
	 * Herite de la classe JPanel. Cette methode sert a peindre l'image du logo.
	 */
	public void paintComponent(Graphics g) {
		// JPanel is opaque by default, so the super call fills the background first. Without it,
		// pixels from earlier paints could show around the logo.
		super.paintComponent(g);
		// A null image means parsing failed in the constructor. Returning here avoids a
		// NullPointerException on every repaint.
		if (image == null) return;
		// The field holds the BufferedImage built in the constructor, whose size is already known.
		// This call therefore returns the real width rather than the -1 that Image.getWidth can
		// give for an image still loading.
		int imageWidth = image.getWidth(this);
		// The height is read the same way as the width, with the panel as observer. It sets the
		// bottom edge of both rectangles in the drawImage call below.
		int imageHeight = image.getHeight(this);
		// The source and destination rectangles are both (0,0)-(imageWidth,imageHeight), so the
		// logo is copied pixel for pixel with no scaling, anchored at the top-left corner. If the
		// panel is smaller than the image, Swing's clip cuts off the right or bottom. A null
		// observer is enough because the image is already fully decoded.
		g.drawImage(image, 0, 0, imageWidth, imageHeight, 0, 0, imageWidth, imageHeight, null);
	}
	
	/** Image du logo construite a partir de data. */
	private Image image;
	/**
	 * Code pixmap avec les valeurs RGB (nombres hexadecimaux).
	 */
	private String data = "/* XPM */" +
		"static char *polylogo[]={" +
		"\"105 63 33 1\",\n" +
		"\"j c #000000\",\n" +
		"\"m c #101010\",\n" +
		"\"n c #202020\",\n" +
		"\"k c #313031\",\n" +
		"\"o c #414041\",\n" +
		"\"l c #525052\",\n" +
		"\"g c #626162\",\n" +
		"\"h c #737173\",\n" +
		"\"d c #838183\",\n" +
		"\"i c #949194\",\n" +
		"\"a c #a4a1a4\",\n" +
		"\"c c #b4b2b4\",\n" +
		"\"f c #c5c2c5\",\n" +
		"\"b c #d5d2d5\",\n" +
		"\"# c #e6e2e6\",\n" +
		"\"e c #f6f2f6\",\n" +
		"\"u c #ff0000\",\n" +
		"\"A c #ff1010\",\n" +
		"\"E c #ff2020\",\n" +
		"\"B c #ff3031\",\n" +
		"\"p c #ff4041\",\n" +
		"\"q c #ff5052\",\n" +
		"\"t c #ff6162\",\n" +
		"\"v c #ff7173\",\n" +
		"\"z c #ff8183\",\n" +
		"\"D c #ff9194\",\n" +
		"\"y c #ffa1a4\",\n" +
		"\"C c #ffb2b4\",\n" +
		"\"x c #ffc2c5\",\n" +
		"\"r c #ffd2d5\",\n" +
		"\"s c #ffe2e6\",\n" +
		"\"w c #fff2f6\",\n" +
		"\". c #ffffff\",\n" +
		"\".........................................................................................................\",\n" +
		"\".........................................................................................................\",\n" +
		"\".........................................................................................................\",\n" +
		"\".........................................................................................................\",\n" +
		"\"................#a..........bc...........................................................................\",\n" +
		"\"..............addd.effffff#.fgha#........................................................................\",\n" +
		"\".............ijkl#.#lkjjklb..gkjl........................................................................\",\n" +
		"\"............bmnh....#enna.....amki.......................................................................\",\n" +
		"\"............fomk..#hlojjkodf..gnki.......................................................................\",\n" +
		"\"...........edjoi.ahjmgiihnmmb.fomgb......................................................................\",\n" +
		"\"...........djna.cdjdei#ea#anjf.fojk......................................................................\",\n" +
		"\"...........doh..hja..hmjhb.bmka.cmg......................................................................\",\n" +
		"\"..........fnng.gng...ommj...imc.amma.....................................................................\",\n" +
		"\"..........dnoh.aj#..bgjjoc...nnealml.....................................................................\",\n" +
		"\"..........dlmaemk.bklmjjmkoa.hkc#mkaf....................................................................\",\n" +
		"\".........egnnd#ko.cikijjdoda.dobaonk#....................................................................\",\n" +
		"\".........enjhi#go.aihdoolhfh.djiblnmf....................................................................\",\n" +
		"\"..........dhk#.mn.lcknkonmadfgo.egkd.....................................................................\",\n" +
		"\"..........imjg.imfbakajjghhfeno#imml.....................................................................\",\n" +
		"\"..........hmol.akkefi#jjabd.gjc.dljle....................................................................\",\n" +
		"\"..........acma..gjgce.fa..ciji#.bnid.....................................................................\",\n" +
		"\"..........ekmob.#ijkc....bljhc.eonkf.....................................................................\",\n" +
		"\"...........hmoh..bcmmmoonjokb..igjo......................................................................\",\n" +
		"\"...........#dooe...aiokjjci...ellic......................................................................\",\n" +
		"\"............cjjlb....eljf....elnjh.......................................................................\",\n" +
		"\".............nljl#.#mjjjjji.#gkkk#.......................................................................\",\n" +
		"\".............clmlkaef#..ef#boknoi.............f#.........................................................\",\n" +
		"\"..............edojkcadhdhbdgjnh#.............bjf.........................................................\",\n" +
		"\"...............eoljmlklhmhnjkob..............fa.......bf#.....bfe........................................\",\n" +
		"\"...............fdmnkdgkkkakkmlfe............kjjjjf..ammojf..ammkjoe..do....fjjjjj........................\",\n" +
		"\"..........d.#dkjolk.lnklmo#h#bnkgf.ie.......ji.....aji...e.cja..#ko..do....fj............................\",\n" +
		"\".......fdhhlmknnmndiagnnlihcfgmmhilghdce....jf.....nd......nh....cj#.do....fj............................\",\n" +
		"\"......#hcgkklnoghfkiomihnkggaigndfonlaaa....jkooh.ejf......jf.....jf.ho....fjoooc........................\",\n" +
		"\".......hhoi#ode.ognmokgikkmnglf.alomi#g.....jiffb.bjf......jf....bjb.ol....ijfffe........................\",\n" +
		"\".......adgode..enndfoghdgkcannf...ani.i....ejf.....jd......md....dm..od....dk............................\",\n" +
		"\".......eife....fcgeikf..#kh.dic.....fi#....fjifff..hma..f..hma.edja..ogfff.dkfff#........................\",\n" +
		"\".................eilnhiidnod#..............fjjjjj...dnjjn...dnjjkc...ojjjj.djjjjd........................\",\n" +
		"\"....................b....e#..............................................................................\",\n" +
		"\".........................................................................................................\",\n" +
		"\".........................................................................................................\",\n" +
		"\".......ppppqr..stpupvw..qp..rpq..xpqppppppvrpppppy.wzpABv.pp...ypyrppC..ypr.pp..wDpABtr..vpr..rpy.vppppp.\",\n" +
		"\".......uupBuB.rAuBvEuBw.uu...puy.BuyppAuBpvxuEpppywBuEvqt.uu...zuzxuuEw.zux.uu.wBuEvBuux.pux..yuz.pupppp.\",\n" +
		"\".......uu..uu.puv...puD.uu...xuEDup...pux..xuz....zuq.....uu...zuzxuuuz.zux.uu.DuBw..DuB.pux..zuz.Eu.....\",\n" +
		"\".......uAyqup.uuw...Cup.uu....quuAs...pux..zupzzy.pur.....uupppEuDxutAuszux.uu.puC....uu.pux..zuz.uuzzzs.\",\n" +
		"\".......upAupr.uu....xup.uu....suuD....pux..zuEppv.Euw.....uApppAuxxuzzupzux.uB.pux....uu.pux..zuz.uupppr.\",\n" +
		"\".......up.....uus...vuv.uu.....uu.....pux..zuz....puy....wup...puxxuz.EuBuxsup.quy...xup.pux..vuz.uu.....\",\n" +
		"\".......up.....vuBCxzuAs.uuxxxs.uu.....pux..zutxxxwyuAyxxCxup...puxyuD.xuuuxxup.CuAyxyAutwqutxCAuC.uuxxxr.\",\n" +
		"\"......sup.....wquuuuEx.wuuuuuD.uu.....pu...zuuuuux.vuuuutxup...puxzux..tuurxup..zAuuuuuu.rAuuuut..uuuuup.\",\n" +
		"\"......wxr.......sxxx...wxxxxxw.xx.....rx...sxxxxxw..wxxxswxr...rxwsxw..wxx.wxr...wxxxxr....xxxs...xxxxxr.\",\n" +
		"\"............................................................................fo#..........................\",\n" +
		"\"............................................................................gl...........................\",\n" +
		"\".......ade...fd#........cddi#........ai....d#.....fdddddf.....#dddae......#dlhdd........#db........ca....\",\n" +
		"\".......oja...njf......eomhdomf.......ojc...jf.....fdgjhdf.....fjdhmk......fjdddd........gjl........ol....\",\n" +
		"\".......oml..cmjf......hne...gn.......nkme.eje.......fj........fj..cj......fj...........#jije.......od....\",\n" +
		"\".......ngm..llj.......ma....#jf......jcmg.fj........fj........ij..ln......fj...........gl.ma.......od....\",\n" +
		"\".......jcjc#jaj.......jf.....jf......jfcjffj........fj........dkknlb......ajjjjf......#jnoml.......od....\",\n" +
		"\".......j#khhofj.......jf....fj#......jf.lnfj........cj........dofj#.......dn..........goffije......kd....\",\n" +
		"\".......j.inmcfj.......nl....oo.......jb.#moj........dm........do.oo.......do.........#jf..eja......ji....\",\n" +
		"\".......j.#jn.fm.......fmoidomb......bj...ijo........do........do.bja......dndddf.....ok....ll......jgddd.\",\n" +
		"\".......d..ic.#a........#dolie.......#d....ia........fa........ca..aa......fddddf.....df....fd......ddddd.\",\n" +
		"\".........................................................................................................\",\n" +
		"\".........................................................................................................\",\n" +
		"\".........................................................................................................\"};";
}
