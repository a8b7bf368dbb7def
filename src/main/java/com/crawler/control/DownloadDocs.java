/*
 * Runs a two-level crawl that saves article text. The seed is typed "account", and its links
 * matched by linksSelecter are typed "datas". Each "datas" page goes to the shared FileThreadPool
 * as a text file named after its title. Data pages add no links, so the crawl stops there whatever
 * the depth.
 */
package com.crawler.control;

import cn.edu.hfut.dmic.webcollector.model.CrawlDatums;
import cn.edu.hfut.dmic.webcollector.model.Page;
import cn.edu.hfut.dmic.webcollector.plugin.ram.RamCrawler;

import com.crawler.beans.DownLoadConfig;
import com.crawler.beans.FileNode;
import com.crawler.file.FileThreadPool;
import com.crawler.util.Mytools;

import org.jsoup.nodes.Element;

public class DownloadDocs extends RamCrawler {
	private DownLoadConfig config;
	static{
		Mytools.closeAllLogs();
	}
	public DownLoadConfig getConfig() {
		return config;
	}

	public void setConfig(DownLoadConfig config) {
		this.config = config;
	}

	private FileThreadPool pool;

	public void shoutDown() {
		pool.shoutdown();
	}

	public void beginWork() {

		try {
			pool = new FileThreadPool(getConfig().getFolderPath(),
					getConfig().getThreadNum());
			addSeed(getConfig().getCatalogPath(), "account");
			setExecuteInterval(getConfig().getDelay());
			setThreads(getConfig().getThreadNum());
			if (getConfig().getIsFinish() != null) {
				pool.setIsFinish(getConfig().getIsFinish());
			}
			start(getConfig().getDeep());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	@Override
	public void visit(Page page, CrawlDatums next) {
		/* 如果是列表页 */
		if (page.matchType("account")) {
			next.add(page.links(getConfig().getLinksSelecter())).type("datas");
		}
		/* 如果是内容页 */
		else if (page.matchType("datas")) {
			// Only the first title match is used, and it also becomes the file name. A page with no
			// title is skipped.
			Element first = page.select(getConfig().getTitleSelecter()).first();
			if (first == null) {
				return;
			}
			String title = first.text();
			// This is the joined text of every match of dataSelecter, and the file holds the title
			// followed by it.
			String data = page.select(getConfig().getDataSelecter()).text();
			// Pages with the same title map to the same file, and because append is off, the last
			// one written wins.
			pool.addWork(new FileNode(title + ".txt", Mytools
					.replaceNbsp(title + data)));

		}

	}

}
