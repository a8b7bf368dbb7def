/*
 * Loads one page in HtmlUnitDriver, parses its source with Jsoup and prints each element's tag
 * name and text, tab-separated, one element per line.
 */
package com.crawler.control;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;

public class UseHtmlUnit {
	public static void main(String[] args) {

		HtmlUnitDriver driver = new HtmlUnitDriver();

		// 得到浏览器对象，直接访问页面
		driver.get("http://www.open-open.com/jsoup/dom-navigation.htm"); 
 
		// 得到页面 
		Document document = Jsoup.parse(driver.getPageSource()); 
		// 取出所有元素 
		Elements lis=document.getAllElements();
		// 遍历所有元素 
		for (Element e : lis) {
			System.out.print(e.tagName()+"\t");
			// 输出元素的文本 
			System.out.println(e.text());
		}
	}
}
