/*
 * Stand-in for the outside XPM library that ImagePanel calls (package Xpm, class Xpm_2).
 * The library itself cannot be had here; this stand-in hands the decoding to commons-imaging.
 */
package Xpm;

import java.awt.Image;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.imaging.bytesource.ByteSource;
import org.apache.commons.imaging.formats.xpm.XpmImageParser;

public final class Xpm_2 {

	private Xpm_2() {
	}

	/**
	 * Decodes the text of an XPM image.
	 * @return the image, or null when the text cannot be decoded.
	 */
	public static Image XpmToImage(String xpm) {
		try {
			byte[] octets = xpm.getBytes(StandardCharsets.ISO_8859_1);
			return new XpmImageParser().getBufferedImage(ByteSource.array(octets), null);
		} catch (IOException e) {
			return null;
		}
	}
}
