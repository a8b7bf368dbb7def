/*
 * Checks file names against a folder and queues each save as a ToSaveFile task on a fixed thread
 * pool. You can build it with a list and call startWork, which creates the pool and queues every
 * node. You can also build it with only a folder, which creates the pool at once for addWork
 * calls. The callback and the append flag are copied into each task when it is queued, so set them
 * first. shoutdown lets queued saves finish.
 */
package com.crawler.file;

import com.crawler.beans.FileNode;
import com.crawler.util.IfileCallFinish;

import java.io.File;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileThreadPool {
	private List<FileNode> fileList = new ArrayList<FileNode>();
	private int threadMax;
	private String folderPath;
	private ExecutorService pool;
	private IfileCallFinish isFinish = null;
	private boolean isAppend=false;

	public IfileCallFinish getIsFinish() {
		return isFinish;
	}

	public void setIsFinish(IfileCallFinish isFinish) {
		this.isFinish = isFinish;
	}

	public boolean isAppend() {
		return isAppend;
	}

	public void setAppend(boolean isAppend) {
		this.isAppend = isAppend;
	}

	public FileThreadPool(List<FileNode> fileList, String folderPath,
			int threadMax) {
		this.fileList = fileList;
		this.threadMax = threadMax;
		this.folderPath = folderPath;
	}

	public FileThreadPool(String folderPath, int threadMax) {
		this.threadMax = threadMax;
		this.folderPath = folderPath;
		pool = Executors.newFixedThreadPool(this.threadMax);
	}

	public void addWork(String fileTitle,byte[] content){
		if (!isInsideFolder(folderPath + fileTitle)) {
			reportFailure(folderPath + fileTitle);
			return;
		}
		ToSaveFile save = new ToSaveFile(folderPath + fileTitle, content,isAppend);
		if (isFinish != null) {
			save.setIsFinish(isFinish);
		}

		pool.execute(save);
	}
	public void addWork(FileNode fileNode) {
		if (!isInsideFolder(folderPath + fileNode.getFileTitle())) {
			reportFailure(folderPath + fileNode.getFileTitle());
			return;
		}
		ToSaveFile save = new ToSaveFile(folderPath + fileNode.getFileTitle(),
				fileNode.getFileData(),isAppend);
		if (isFinish != null) {
			save.setIsFinish(isFinish);
		}

		pool.execute(save);
	}



	private boolean isInsideFolder(String filePath) {
		try {
			// The parent of folderPath plus "_" is the folder itself when folderPath ends in a
			// separator ("out/" gives out) and its parent otherwise ("out/img" gives out).
			// startsWith compares whole path parts, so the title "../x.txt" under "out/"
			// normalizes to a path outside the folder and is rejected.
			Path base = new File(folderPath + "_").getAbsoluteFile().toPath().normalize().getParent();
			Path target = new File(filePath).getAbsoluteFile().toPath().normalize();
			return base == null || target.startsWith(base);
		} catch (InvalidPathException e) {
			return false;
		}
	}

	private void reportFailure(String filePath) {
		if (isFinish != null) {
			isFinish.fileIsFinish(false, filePath);
		} else {
			System.out.println("保存" + filePath + "失败!");
		}
	}

	public void startWork() {
		pool = Executors.newFixedThreadPool(threadMax);
		for (FileNode fileNode : fileList) {
			addWork(fileNode);
		}
	}

	public void shoutdown() {
		pool.shutdown();
	}
}
