/*
 * Callback that reports whether a file finished successfully, and its path.
 */
package com.crawler.util;

public interface IfileCallFinish {
	public void fileIsFinish(boolean success,String filePath);
}
