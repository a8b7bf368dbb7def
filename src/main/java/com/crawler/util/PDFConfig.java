/*
 * Holds shared, mutable settings that PDFUtil reads: the font file path and the point sizes for
 * titles, body indent, list symbols and heading levels.
 */
package com.crawler.util;

public class PDFConfig {
	/**
	 * The suffix after the comma selects one font by index inside a collection file.
	 */
	public static String FONT_PATH="c://windows//fonts//simsun.ttc,1";
	public static int TITLE_SIZE=30;
	public static int TEXT_SIZE=20;
	public static int LIST_SIZE=15;
	public static int H1_SIZE=40;
	public static int H2_SIZE=35;
	public static int H3_SIZE=30;
	public static int H4_SIZE=25;
	public static int H5_SIZE=20;
	public static int H6_SIZE=15;
	
	/**
	 * Maps heading levels 1 to 6 to their sizes, so 3 gives 30; any other level gives 0.
	 */
	public static int getHsize(int index){
		switch(index){
		case 1:
			return H1_SIZE;
		case 2:
			return H2_SIZE;
		case 3:
			return H3_SIZE;
		case 4:
			return H4_SIZE;
		case 5:
			return H5_SIZE;
		case 6:
			return H6_SIZE;
		}
		return 0;
	}
}
