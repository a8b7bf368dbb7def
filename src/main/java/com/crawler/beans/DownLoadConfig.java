/*
 * Holds the settings one crawl reads: seed page, CSS selectors for links, title, body text and
 * images, output folder, file-name prefix, thread count, delay, depth and an optional save
 * callback. A crawler receives it through setConfig and reads it in beginWork and visit, so set
 * every value before beginWork. folderPath is joined to file names with no separator: "out/" plus
 * "a.txt" gives "out/a.txt", but "out" gives "outa.txt".
 */
package com.crawler.beans;

import com.crawler.util.IfileCallFinish;

public class DownLoadConfig {
	/**
	 * The default of five is used both for the crawler threads and for the file-writing pool.
	 */
	private int threadNum=5;
	private String folderPath;
	private String catalogPath;
	private String linksSelecter;
	private String titleSelecter;
	private String dataSelecter;
	private String imgSelecter;
	private String fileName="";
	private IfileCallFinish isFinish=null;
	private int delay=1000;
	private int deep=10;
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getImgSelecter() {
		return imgSelecter;
	}
	public void setImgSelecter(String imgSelecter) {
		this.imgSelecter = imgSelecter;
	}
	public int getDeep() {
		return deep;
	}
	public void setDeep(int deep) {
		this.deep = deep;
	}
	public int getThreadNum() {
		return threadNum;
	}
	public void setThreadNum(int threadNum) {
		this.threadNum = threadNum;
	}
	public String getFolderPath() {
		return folderPath;
	}
	public void setFolderPath(String folderPath) {
		this.folderPath = folderPath;
	}
	public String getCatalogPath() {
		return catalogPath;
	}
	public void setCatalogPath(String catalogPath) {
		this.catalogPath = catalogPath;
	}
	public String getLinksSelecter() {
		return linksSelecter;
	}
	public void setLinksSelecter(String linksSelecter) {
		this.linksSelecter = linksSelecter;
	}
	public String getTitleSelecter() {
		return titleSelecter;
	}
	public void setTitleSelecter(String titleSelecter) {
		this.titleSelecter = titleSelecter;
	}
	public String getDataSelecter() {
		return dataSelecter;
	}
	public void setDataSelecter(String dataSelecter) {
		this.dataSelecter = dataSelecter;
	}
	public IfileCallFinish getIsFinish() {
		return isFinish;
	}
	public void setIsFinish(IfileCallFinish isFinish) {
		this.isFinish = isFinish;
	}
	public int getDelay() {
		return delay;
	}
	public void setDelay(int delay) {
		this.delay = delay;
	}
	
	
}
