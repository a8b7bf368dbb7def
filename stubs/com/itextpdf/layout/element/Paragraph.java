// Stand-in for iText 7's com.itextpdf.layout.element.Paragraph, written from this project's
// callers: the text is laid out by OpenPDF, in the paragraph's font whenever that is set.
package com.itextpdf.layout.element;

import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.layout.property.TextAlignment;
import com.lowagie.text.Element;
import com.lowagie.text.Font;

/**
 * Gathers text and style settings and builds one OpenPDF paragraph from them; the size defaults to
 * 12, and any alignment other than CENTER gives left alignment.
 */
public class Paragraph {
	private final StringBuilder text = new StringBuilder();
	private PdfFont font;
	private boolean bold;
	private float fontSize = 12;
	private TextAlignment alignment;
	private float firstLineIndent;

	public Paragraph add(String text) {
		this.text.append(text);
		return this;
	}

	public Paragraph setFont(PdfFont font) {
		this.font = font;
		return this;
	}

	public Paragraph setBold() {
		this.bold = true;
		return this;
	}

	public Paragraph setFontSize(float fontSize) {
		this.fontSize = fontSize;
		return this;
	}

	public Paragraph setTextAlignment(TextAlignment alignment) {
		this.alignment = alignment;
		return this;
	}

	public Paragraph setFirstLineIndent(float firstLineIndent) {
		this.firstLineIndent = firstLineIndent;
		return this;
	}

	public Element toElement() {
		com.lowagie.text.Paragraph paragraph = new com.lowagie.text.Paragraph(text.toString(),
				PdfFont.toFont(font, fontSize, bold ? Font.BOLD : Font.NORMAL));
		paragraph.setAlignment(alignment == TextAlignment.CENTER ? Element.ALIGN_CENTER : Element.ALIGN_LEFT);
		paragraph.setFirstLineIndent(firstLineIndent);
		return paragraph;
	}
}
