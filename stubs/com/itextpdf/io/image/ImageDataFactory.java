// Stand-in for iText 7's com.itextpdf.io.image.ImageDataFactory, written from this project's
// callers: OpenPDF reads the image.
package com.itextpdf.io.image;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

public class ImageDataFactory {
	private ImageDataFactory() {
	}

	/**
	 * An image that cannot be read throws UncheckedIOException.
	 */
	public static ImageData create(String url) throws java.net.MalformedURLException {
		URL imageUrl = new URL(url);
		try {
			return new ImageData(com.lowagie.text.Image.getInstance(imageUrl));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
