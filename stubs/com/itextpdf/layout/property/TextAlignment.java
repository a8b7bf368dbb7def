// Stand-in for iText 7's com.itextpdf.layout.property.TextAlignment, written from this project's
// callers.
package com.itextpdf.layout.property;

public enum TextAlignment {
	CENTER
}
