/*
 * Reads a URL's whole body as one UTF-8 string; an empty body gives "" and an I/O failure gives
 * null.
 */
package com.solvanex.felixthecat;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

public class HttpHandler {

	public String makeServiceCall(String reqUrl) {
		try (Scanner s = new Scanner(new URL(reqUrl).openStream(), "UTF-8")) {
			return s.useDelimiter("\\A").hasNext() ? s.next() : "";
		} catch (IOException e) {
			return null;
		}
	}
}
