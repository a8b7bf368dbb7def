// Stand-in for iText 7's com.itextpdf.layout.element.List, written from this project's callers:
// the items are laid out by OpenPDF in the list's font.
package com.itextpdf.layout.element;

import com.itextpdf.kernel.font.PdfFont;
import com.lowagie.text.Chunk;
import com.lowagie.text.Font;

import java.util.ArrayList;

/**
 * Collects item texts, a symbol, an indent and a font, then builds one unnumbered OpenPDF list
 * with every item in that font at size 12.
 */
public class List {
	private final java.util.List<ListItem> items = new ArrayList<>();
	private float symbolIndent;
	private String listSymbol = "-";
	private PdfFont font;

	public List setSymbolIndent(float symbolIndent) {
		this.symbolIndent = symbolIndent;
		return this;
	}

	public List setListSymbol(String listSymbol) {
		this.listSymbol = listSymbol;
		return this;
	}

	public List setFont(PdfFont font) {
		this.font = font;
		return this;
	}

	public List add(ListItem item) {
		items.add(item);
		return this;
	}

	public com.lowagie.text.Element toElement() {
		Font pdfFont = PdfFont.toFont(font, 12, Font.NORMAL);
		com.lowagie.text.List list = new com.lowagie.text.List(false, symbolIndent);
		list.setListSymbol(new Chunk(listSymbol, pdfFont));
		for (ListItem item : items) {
			list.add(new com.lowagie.text.ListItem(item.text, pdfFont));
		}
		return list;
	}
}
