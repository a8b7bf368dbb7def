// Stand-in for iText 7's com.itextpdf.layout.element.Image, written from this project's callers.
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;

public class Image {
	private final ImageData imageData;

	public Image(ImageData imageData) {
		this.imageData = imageData;
	}

	public com.lowagie.text.Element toElement() {
		return imageData.getImage();
	}
}
