// Stand-in for iText 7's com.itextpdf.layout.Document, written from this project's callers:
// elements are laid out by OpenPDF.
package com.itextpdf.layout;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.List;
import com.itextpdf.layout.element.Paragraph;

public class Document {
	private final PdfDocument pdfDoc;

	public Document(PdfDocument pdfDoc) {
		this.pdfDoc = pdfDoc;
	}

	public void add(Paragraph paragraph) {
		pdfDoc.add(paragraph.toElement());
	}

	public void add(Image image) {
		pdfDoc.add(image.toElement());
	}

	public void add(List list) {
		pdfDoc.add(list.toElement());
	}

	/**
	 * Writes the file.
	 */
	public void close() {
		pdfDoc.close();
	}
}
