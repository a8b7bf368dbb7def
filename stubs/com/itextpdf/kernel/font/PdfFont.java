// Stand-in for iText 7's com.itextpdf.kernel.font.PdfFont, written from this project's callers:
// it holds an OpenPDF BaseFont.
package com.itextpdf.kernel.font;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.BaseFont;

public class PdfFont {
	private final BaseFont baseFont;

	PdfFont(BaseFont baseFont) {
		this.baseFont = baseFont;
	}

	/**
	 * The OpenPDF font for an element; a null font gives the default Helvetica.
	 */
	public static Font toFont(PdfFont font, float size, int style) {
		return font == null ? new Font(Font.HELVETICA, size, style) : new Font(font.baseFont, size, style);
	}
}
