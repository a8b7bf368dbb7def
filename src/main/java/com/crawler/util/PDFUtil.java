/*
 * Builds PDF files with iText. createPdfDoc opens a layout Document at a path, and the add methods
 * append titles, headings, paragraphs, images and bulleted lists to it. Every text element uses
 * one shared font that is loaded from PDFConfig.FONT_PATH when the class initializes, so that path
 * must be set before the class is first used. Callers own the returned Document and must close it
 * to finish the file.
 */
package com.crawler.util;

import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.ListItem;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.property.TextAlignment;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;

public class PDFUtil {
	/**
	 * Loaded once when the class initializes; it stays null if init cannot read the font file.
	 */
	public static PdfFont sysFont=init();
	private PDFUtil(){
	}
	
	public static PdfFont init(){
		try {
			// Identity-H encoding allows any Unicode text, and the false argument asks iText not
			// to embed the font.
			return PdfFontFactory.createFont(PDFConfig.FONT_PATH, "Identity-H", false);
		} catch (IOException e) {
			e.printStackTrace();
		} 
		return null;
	}
	
	public static Document createPdfDoc(String filePath) throws Exception{
		File file=new File(filePath);
		File folder=file.getParentFile();
		// Missing parent folders are created so that PdfWriter can open the file; a bare file name
		// has no parent and is written relative to the working directory.
		if (folder!=null && !folder.exists()){
			folder.mkdirs();
		}
		// The returned Document wraps this PdfDocument, so closing the Document also closes it and
		// the writer.
		PdfDocument pdfDoc=new PdfDocument(new PdfWriter(filePath));  
		return new Document(pdfDoc);
	}
	
	public static void addTitle(Document doc,String title){
		Paragraph paragraph = new Paragraph();
		paragraph.add(title).setFont(sysFont).setBold().setFontSize(PDFConfig.TITLE_SIZE)
		.setTextAlignment(TextAlignment.CENTER);
		doc.add(paragraph);
	}
	
	public static void addH(int num,Document doc,String pg){
		Paragraph paragraph = new Paragraph();
		// The size comes from getHsize, so num 2 gives 35, while levels outside 1 to 6 give size
		// 0.
		paragraph.add(pg).setFont(sysFont).setBold().setFontSize(PDFConfig.getHsize(num));
		doc.add(paragraph);
	}
	
	public static void addParagraph(Document doc,String pg){
		Paragraph paragraph = new Paragraph();
		// Only the first line is indented, by TEXT_SIZE points, which is 20 by default.
		paragraph.add(pg).setFont(sysFont).setFirstLineIndent(PDFConfig.TEXT_SIZE);
		doc.add(paragraph);
	}

	public static void addImg(Document doc,String realUrl) throws MalformedURLException{
		// realUrl is handed to ImageDataFactory.create, which reads the image from it; a malformed
		// URL raises MalformedURLException to the caller.
		Image image=new Image(ImageDataFactory.create(realUrl));
		doc.add(image);
	}
	
	public static void addList(Document doc,List<String> datas){
		// Bullet list using the shared font; each string becomes one item, kept in the given
		// order.
		com.itextpdf.layout.element.List list = new com.itextpdf.layout.element.List()
				.setSymbolIndent(PDFConfig.LIST_SIZE)
	            .setListSymbol("\u2022")
	            .setFont(sysFont);
		for(String data : datas){
			list.add(new ListItem(data));
		}
		doc.add(list);
	}

}
