/*
 * Crawls from the seed only to try out linksSelecter: each visited page hands an iterator over its
 * matched links to the linksBacker callback. No links go to next, so only the seed page is
 * visited.
 */
package com.crawler.control;

import cn.edu.hfut.dmic.webcollector.model.CrawlDatums;
import cn.edu.hfut.dmic.webcollector.model.Page;
import cn.edu.hfut.dmic.webcollector.plugin.ram.RamCrawler;

import com.crawler.beans.DownLoadConfig;
import com.crawler.util.IlinksSelecterBack;

/**
 * 测试一个url中的link：适用于一般的链接 
 * 主要是为了测试好所配置的links选择器
 * @see RamCrawler
 *
 */
public class LinksSelecterTest extends RamCrawler implements Runnable {
	private DownLoadConfig config;

	public IlinksSelecterBack getLinksBacker() {
		return linksBacker;
	}

	public void setLinksBacker(IlinksSelecterBack linksBacker) {
		this.linksBacker = linksBacker;
	}

	private IlinksSelecterBack linksBacker;

	public DownLoadConfig getConfig() {
		return config;
	}

	public void setConfig(DownLoadConfig config) {
		this.config = config;
	}

	public void beginTest() {
		addSeed(getConfig().getCatalogPath());
		setExecuteInterval(getConfig().getDelay());
		setThreads(getConfig().getThreadNum());
		try {
			// Failures are printed, not rethrown, so a run on another thread ends quietly on
			// error.
			start(getConfig().getDeep());
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	@Override
	public void visit(Page page, CrawlDatums next) {
		// With no linksBacker set, pages are still fetched but nothing is reported.
		if (linksBacker != null) {
			linksBacker.backLinks(page.links(getConfig().getLinksSelecter()).iterator());
		}
	}

	@Override
	public void run() {
		beginTest();
	}
}
