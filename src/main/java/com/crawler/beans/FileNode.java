package com.crawler.beans;

/**
 * A file to save: its title (the name under the pool's folder) and its text.
 */
public class FileNode {
	private String fileTitle;
	private String fileData;

	public FileNode(String fileTitle, String fileData) {
		this.fileTitle = fileTitle;
		this.fileData = fileData;
	}

	public String getFileTitle() {
		return fileTitle;
	}

	public String getFileData() {
		return fileData;
	}
}
