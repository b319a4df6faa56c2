package bbs.framework.helper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

public class BBSFunctions {

	/**
	 * Asks the phone to open url; a phone that can't handle it answers with an exception, which
	 * leaves the game as it was.
	 */
	public static void callUrl(MIDlet midlet, String url) {
		try {
			midlet.platformRequest(url);
		} catch (ConnectionNotFoundException e) {
		}
	}

	/**
	 * Splits text at every separator: "10/90" gives {"10", "90"} and "" gives {""}.
	 */
	public static String[] splitString(String text, String separator) {
		Vector parts = new Vector();
		int start = 0;
		int end;
		while ((end = text.indexOf(separator, start)) >= 0) {
			parts.addElement(text.substring(start, end));
			start = end + separator.length();
		}
		parts.addElement(text.substring(start));
		String[] ret = new String[parts.size()];
		parts.copyInto(ret);
		return ret;
	}

	/**
	 * Reads a text resource of the jar, name given without the leading slash.
	 */
	public static String loadText(String name) {
		InputStream in = BBSFunctions.class.getResourceAsStream("/" + name);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			int b;
			while ((b = in.read()) >= 0) {
				out.write(b);
			}
			in.close();
			return new String(out.toByteArray());
		} catch (IOException e) {
			throw new RuntimeException(name);
		}
	}

}
