/*
 * Fetches one page with Jsoup, accepting any content type, with a Mozilla user agent and a 3000 ms
 * timeout, and prints its HTML or the failure's stack trace.
 */
package com.crawler.test;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class TestJsoup {
	
	public static void main(String[] args) {
		Document document;
		try {
			document = Jsoup.connect("http://blog.csdn.net/sample_user/article/details/10000000")
					.ignoreContentType(true).userAgent("Mozilla").timeout(3000).get();
			System.out.println(document.html());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
