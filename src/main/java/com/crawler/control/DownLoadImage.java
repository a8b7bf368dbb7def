/*
 * Crawls from the configured seed page and saves the images it finds. Each visited page gives the
 * crawler its next links through linksSelecter. The page is then loaded again in HtmlUnitDriver,
 * and each element matched by imgSelecter has its src fetched and queued to one FileThreadPool
 * shared by all crawler threads.
 */
package com.crawler.control;

import cn.edu.hfut.dmic.webcollector.model.CrawlDatums;
import cn.edu.hfut.dmic.webcollector.model.Page;
import cn.edu.hfut.dmic.webcollector.plugin.ram.RamCrawler;

import com.crawler.beans.DownLoadConfig;
import com.crawler.file.FileThreadPool;
import com.crawler.util.Mytools;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.jsoup.Jsoup;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;

public class DownLoadImage extends RamCrawler {
	private FileThreadPool pool;
	private DownLoadConfig config;
	/**
	 * This counter is shared across crawler threads so names stay distinct: the prefix "img" gives
	 * img1.jpg, img2.jpg and so on.
	 */
	private AtomicInteger index=new AtomicInteger(1);
	static{
		Mytools.closeAllLogs();
	}
	public DownLoadConfig getConfig() {
		return config;
	}

	public void setConfig(DownLoadConfig config) {
		this.config = config;
	}

	public void shoutDown() {
		pool.shoutdown();
	}

	public void beginWork() {

		try {
			// The pool must exist before start because visit queues work into it. The callback is
			// set before start because addWork copies it into each task.
			pool = new FileThreadPool(getConfig().getFolderPath(),
					getConfig().getThreadNum());
			addSeed(getConfig().getCatalogPath());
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
		next.add(page.links(getConfig().getLinksSelecter()));
		HtmlUnitDriver driver = new HtmlUnitDriver();
		try {
			// 得到浏览器对象，直接访问页面
			driver.get(page.url());
			// 得到页面
			page.setDoc(Jsoup.parse(driver.getPageSource()));
			List<WebElement> imgs = driver.findElementsByCssSelector(getConfig().getImgSelecter());
			for (WebElement img : imgs) {
	
				pool.addWork(getConfig().getFileName()+index.getAndIncrement()+".jpg",
						Mytools.downLoadFromUrl(img.getAttribute("src")));
			}
		} finally {
			driver.quit();
		}

	}

}
