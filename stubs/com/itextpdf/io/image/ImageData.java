// Stand-in for iText 7's com.itextpdf.io.image.ImageData, written from this project's callers:
// it holds an OpenPDF image.
package com.itextpdf.io.image;

public class ImageData {
	private final com.lowagie.text.Image image;

	ImageData(com.lowagie.text.Image image) {
		this.image = image;
	}

	public com.lowagie.text.Image getImage() {
		return image;
	}
}
