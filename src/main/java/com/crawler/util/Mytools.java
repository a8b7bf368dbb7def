package com.crawler.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class Mytools {
	private Mytools() {
	}

	/**
	 * WebCollector logs through slf4j to log4j, and HtmlUnit through commons-logging, which uses
	 * log4j too; turning the root logger off silences both.
	 */
	public static void closeAllLogs() {
		Logger.getRootLogger().setLevel(Level.OFF);
	}

	public static boolean stringIsEmpity(String str) {
		return str == null || str.trim().isEmpty();
	}

	/**
	 * jsoup's text() turns &nbsp; into U+00A0; it becomes a plain space.
	 */
	public static String replaceNbsp(String str) {
		return str.replace('\u00a0', ' ');
	}

	/**
	 * Returns null when the URL cannot be read.
	 */
	public static byte[] downLoadFromUrl(String urlStr) {
		try (InputStream in = new URL(urlStr).openStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
