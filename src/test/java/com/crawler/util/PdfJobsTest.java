/*
 * Builds PDFs with TagsAnalysis and PDFUtil and reads them back with OpenPDF's text extractor.
 * analyse() feeds one HTML tree whose blocks are expected to come out as five texts in document
 * order, and those same blocks must appear in that order on page 1 of the printed file.
 */
package com.crawler.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.itextpdf.layout.Document;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PdfJobsTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private TagsAnalysis analyse() {
		TagsAnalysis analysis = new TagsAnalysis();
		// Script and style carry no text block, the empty p is dropped, the font tag inside a p
		// still yields its text, loose text between nested divs ("lost") is dropped, and the div
		// holding only an image gives nothing.
		analysis.analysis(Jsoup.parse("<div id='root'><script>var a;</script><p>First</p><p></p>"
				+ "<p><font>cleaned</font></p><div><div>Inner A</div>lost<div>Inner B</div></div>"
				+ "<div><span>Whole</span></div><style>p{}</style><div><img src='x.png'></div><li>Last</li></div>")
				.getElementById("root"));
		return analysis;
	}

	/**
	 * Only order is checked, because the extractor may join or split lines: each part must start
	 * after the end of the previous one, e.g. "First" found at 0 moves the search to 5.
	 */
	private static void assertInOrder(String text, String... parts) {
		int from = 0;
		for (String part : parts) {
			int at = text.indexOf(part, from);
			assertTrue(part + " in " + text, at >= 0);
			from = at + part.length();
		}
	}

	@Test
	public void analysisKeepsTextBlocksInOrder() {
		List<String> blocks = new ArrayList<>();
		for (Element e : analyse().getWriteList()) {
			blocks.add(e.text());
		}
		assertEquals(Arrays.asList("First", "Inner A", "Inner B", "Whole", "Last"), blocks);
	}

	@Test
	public void printToPdfWritesTheBlocksUnderNewFolders() throws Exception {
		// The out and pdf folders do not exist, so printToPdf is expected to create them.
		File pdf = new File(temp.getRoot(), "out/pdf/a.pdf");
		analyse().printToPdf(pdf.getPath());

		assertInOrder(new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1),
				"First", "Inner A", "Inner B", "Whole", "Last");
	}

	@Test
	public void pdfUtilWritesTitleHeadingParagraphListAndImage() throws Exception {
		File png = temp.newFile("dot.png");
		// A real 4 by 4 PNG is written so that addImg, given the file's URI, has an image it can
		// read.
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
		String path = new File(temp.getRoot(), "b.pdf").getPath();
		Document doc = PDFUtil.createPdfDoc(path);
		PDFUtil.addTitle(doc, "Title");
		PDFUtil.addH(2, doc, "Heading");
		PDFUtil.addParagraph(doc, "Body text");
		PDFUtil.addList(doc, Arrays.asList("item one", "item two"));
		PDFUtil.addImg(doc, png.toURI().toString());
		doc.close();

		PdfReader reader = new PdfReader(path);
		assertInOrder(new PdfTextExtractor(reader).getTextFromPage(1),
				"Title", "Heading", "Body text", "item one", "item two");
		// Text extraction cannot see images, so a page-level XObject dictionary is taken as proof
		// that the image was embedded.
		assertNotNull(reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT));
	}
}
