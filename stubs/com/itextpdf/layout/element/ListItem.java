// Stand-in for iText 7's com.itextpdf.layout.element.ListItem, written from this project's
// callers.
package com.itextpdf.layout.element;

public class ListItem {
	final String text;

	public ListItem(String text) {
		this.text = text;
	}
}
