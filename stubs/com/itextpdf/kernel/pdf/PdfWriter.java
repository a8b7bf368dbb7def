// Stand-in for iText 7's com.itextpdf.kernel.pdf.PdfWriter, written from this project's callers:
// the file that the PDF is written to.
package com.itextpdf.kernel.pdf;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class PdfWriter extends FileOutputStream {
	public PdfWriter(String filename) throws FileNotFoundException {
		super(filename);
	}
}
