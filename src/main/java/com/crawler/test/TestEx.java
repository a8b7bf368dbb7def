/*
 * Loads a page in HtmlUnit, parses the page source with Jsoup, and prints the text blocks that
 * TagsAnalysis extracts from the first element with class reader-txt-layer.
 */
package com.crawler.test;

import com.crawler.util.TagsAnalysis;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;

public class TestEx {

	public static void main(String[] args) {
		HtmlUnitDriver driver=new HtmlUnitDriver();
		driver.get("https://wenku.baidu.com/view/b7269e1a2e3f5727a5e96263.html");
		Document document=Jsoup.parse(driver.getPageSource());
		TagsAnalysis an=new TagsAnalysis();
		an.analysis(document.body().select(".reader-txt-layer").first());
		an.print();
	}

}
