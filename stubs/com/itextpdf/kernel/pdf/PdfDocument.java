// Stand-in for iText 7's com.itextpdf.kernel.pdf.PdfDocument, written from this project's
// callers: an open OpenPDF document writing to the PdfWriter.
package com.itextpdf.kernel.pdf;

import com.lowagie.text.Document;

public class PdfDocument extends Document {
	public PdfDocument(PdfWriter writer) {
		com.lowagie.text.pdf.PdfWriter.getInstance(this, writer);
		open();
	}
}
