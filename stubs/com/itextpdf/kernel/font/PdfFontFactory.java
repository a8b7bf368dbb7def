// Stand-in for iText 7's com.itextpdf.kernel.font.PdfFontFactory, written from this project's
// callers: OpenPDF reads the font program.
package com.itextpdf.kernel.font;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.BaseFont;

import java.io.IOException;

public class PdfFontFactory {
	private PdfFontFactory() {
	}

	/**
	 * A ".ttc,N" path picks font N of the collection; a missing file throws IOException.
	 */
	public static PdfFont createFont(String fontProgram, String encoding, boolean embedded) throws IOException {
		try {
			return new PdfFont(BaseFont.createFont(fontProgram, encoding, embedded));
		} catch (DocumentException e) {
			throw new IOException(e);
		}
	}
}
