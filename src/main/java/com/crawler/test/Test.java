/*
 * Runs LinksSelecterTest on a catalog page with a CSS link selector and receives the selected
 * links back through this class, which prints each one.
 */
package com.crawler.test;

import com.crawler.beans.DownLoadConfig;
import com.crawler.control.LinksSelecterTest;
import com.crawler.util.IlinksSelecterBack;

import java.util.Iterator;

/**
 * Acts as the IlinksSelecterBack callback; backLinks prints every link it is given.
 */
public class Test implements IlinksSelecterBack{

	public static void main(String[] args) {
		LinksSelecterTest linksTest=new LinksSelecterTest();
		DownLoadConfig config=new DownLoadConfig();
		config.setCatalogPath("http://www.x23us.com/html/29/29402/");
		config.setLinksSelecter("table[id=at] td>a");
		linksTest.setConfig(config);
		Test t=new Test();
		// This instance is registered as the link callback before beginTest is called.
		linksTest.setLinksBacker(t);
		linksTest.beginTest();
	}

	@Override
	public void backLinks(Iterator<String> links) {
		// Drains the iterator once, printing the links in the order it yields them.
		while(links.hasNext()){
			System.out.println(links.next());
		}
	}

}
