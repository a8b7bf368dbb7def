/*
 * Callback that receives the selected links as an iterator of strings.
 */
package com.crawler.util;

import java.util.Iterator;

public interface IlinksSelecterBack {
	public void backLinks(Iterator<String> links);
}
