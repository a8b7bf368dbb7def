/*
 * Writes one file on a worker thread and reports the result. A task holds either a string, written
 * as text, or a byte array, and run takes the text path whenever data is set. Both save methods
 * create missing parent folders, overwrite unless append is on, and return false on failure. run
 * then passes true or false with the path to the callback, or prints a line when none is set.
 */
package com.crawler.file;

import com.crawler.util.IfileCallFinish;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class ToSaveFile implements Runnable {
	private String filePath;
	private String data;
	private byte[] content;
	private boolean isAppend;

	public IfileCallFinish getIsFinish() {
		return isFinish;
	}

	public void setIsFinish(IfileCallFinish isFinish) {
		this.isFinish = isFinish;
	}

	private IfileCallFinish isFinish = null;

	public ToSaveFile(String filePath, byte[] content, boolean isAppend) {
		this.filePath = filePath;
		this.content = content;
		this.isAppend = isAppend;
	}

	public ToSaveFile(String filePath, String data, boolean isAppend) {
		this.filePath = filePath;
		this.data = data;
		this.isAppend = isAppend;
	}

	/**
	 * 将字符串保存到文本文件中
	 * 
	 * @param filePath
	 * @param data
	 * @return
	 */
	public static boolean fileSave(String filePath, String data, boolean isAppend) {
		try {
			File file = new File(filePath);
			File parent = file.getParentFile();
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}
			// FileWriter uses the platform default charset, so how non-ASCII text is written
			// depends on the machine.
			FileWriter fileWriter = new FileWriter(filePath, isAppend);
			PrintWriter out = new PrintWriter(fileWriter);
			out.print(data);
			out.close();
			// PrintWriter keeps write errors to itself; checkError reports them.
			return !out.checkError();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 将字节数组保存成文件
	 * 
	 * @param filePath
	 * @param bite
	 * @return
	 */
	public static boolean fileSave(String filePath, byte[] bite, boolean isAppend) {
		File file = new File(filePath);
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}

		try {
			// try-with-resources closes the stream even when write throws, and the outer catch
			// then turns the error into false.
			try (FileOutputStream fos = new FileOutputStream(file, isAppend)) {
				fos.write(bite);
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void run() {
		// A task made with the String constructor and null data falls through to the byte path
		// with null content, and is reported as failed.
		if (data != null) {
			if (fileSave(filePath, data, isAppend)) {
				if (isFinish != null) {
					isFinish.fileIsFinish(true, filePath);
				} else {
					System.out.println("保存" + filePath + "完成!");
				}
			} else {
				if (isFinish != null) {
					isFinish.fileIsFinish(false, filePath);
				} else {
					System.out.println("保存" + filePath + "失败!");
				}
			}

		} else {
			// content is null when its download failed; that is reported as a failed save.
			if (content != null && fileSave(filePath, content, isAppend)) {
				if (isFinish != null) {
					isFinish.fileIsFinish(true, filePath);
				} else {
					System.out.println("保存" + filePath + "完成!");
				}
			} else {
				if (isFinish != null) {
					isFinish.fileIsFinish(false, filePath);
				} else {
					System.out.println("保存" + filePath + "失败!");
				}
			}
		}

	}

}
