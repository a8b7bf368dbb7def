/*
 * Serves pages and images from a local HttpServer, points a DownLoadConfig at them with a
 * temporary output folder, and runs DownloadDocs, DownLoadImage and LinksSelecterTest against it.
 * Every save reports through the isFinish callback, which records successful paths and counts down
 * the latch that config() sizes for each test, so the assertions run only after that many saves.
 * The hits map counts requests per path, showing which pages were fetched and how often.
 */
package com.crawler.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.crawler.beans.DownLoadConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CrawlJobsTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	private HttpServer server;
	private String base;
	/**
	 * Replaced by config() in each test, sized to the number of saves that test expects to be
	 * reported.
	 */
	private CountDownLatch saved;
	private final List<String> paths = Collections.synchronizedList(new ArrayList<String>());
	private final Map<String, Integer> hits = new ConcurrentHashMap<>();

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port; base is then built from the port actually
		// bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private void serve(String path, String type, byte[] body) {
		server.createContext(path, exchange -> {
			// Counts every request to this path, starting at 1 on the first hit.
			hits.merge(path, 1, Integer::sum);
			exchange.getResponseHeaders().set("Content-Type", type);
			// The length is given as body.length, so the client reads exactly these bytes.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
	}

	private void servePage(String path, String html) {
		serve(path, "text/html; charset=utf-8", ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
	}

	private DownLoadConfig config(String catalog, int saves) {
		saved = new CountDownLatch(saves);
		DownLoadConfig config = new DownLoadConfig();
		config.setCatalogPath(base + catalog);
		// The trailing separator matters because saved files are expected directly inside the
		// temporary root, e.g. Chapter1.txt.
		config.setFolderPath(temp.getRoot().getPath() + File.separator);
		config.setDelay(10);
		config.setThreadNum(2);
		// The latch counts down for failed saves too, so a failure cannot leave await hanging;
		// only successful paths go into paths.
		config.setIsFinish((success, filePath) -> {
			if (success) {
				paths.add(filePath);
			}
			saved.countDown();
		});
		return config;
	}

	@Test
	public void downloadDocsSavesEachContentPageAsTitleAndText() throws Exception {
		// Only links under ul.toc are chapters; 'c2' is relative and resolves against /list to
		// /c2, and /other lies outside the selector.
		servePage("/list", "<ul class='toc'><li><a href='/c1'>one</a></li><li><a href='c2'>two</a></li>"
				+ "<li><a href='/c3'>untitled</a></li></ul><a href='/other'>other</a>");
		servePage("/c1", "<h1>Chapter1</h1><div id='text'>first&nbsp;text</div>");
		servePage("/c2", "<h1>Chapter2</h1><div id='text'>second</div>");
		// This page has no h1, so it has no title and is expected to produce no file.
		servePage("/c3", "<div id='text'>no title</div>");
		servePage("/other", "<h1>Other</h1><div id='text'>not a chapter</div>");
		// Two saves are expected: /c1 and /c2; /c3 has no title and /other is never selected.
		DownLoadConfig config = config("/list", 2);
		config.setLinksSelecter("ul.toc a");
		config.setTitleSelecter("h1");
		config.setDataSelecter("#text");
		DownloadDocs docs = new DownloadDocs();
		docs.setConfig(config);
		docs.beginWork();
		docs.shoutDown();

		assertTrue(saved.await(10, TimeUnit.SECONDS));
		assertEquals(2, paths.size());
		// Title and text are joined with no separator, and the &nbsp; arrives as a plain space.
		assertEquals("Chapter1first text", read("Chapter1.txt"));
		assertEquals("Chapter2second", read("Chapter2.txt"));
		assertEquals(2, temp.getRoot().list().length);
		// /c3 is fetched exactly once, so a page without a title is not requested again.
		assertEquals(1, (int) hits.get("/c3"));
	}

	@Test
	public void downLoadImageSavesImagesOfEveryLinkedPageInOrder() throws Exception {
		byte[][] images = { { 1, 2, 3 }, { 4, 5 }, { 6 } };
		for (int i = 0; i < images.length; i++) {
			serve("/img" + i + ".png", "image/png", images[i]);
		}
		// The third image on /p1 lacks the pic class and is skipped there; img1.png is relative
		// and resolves to /img1.png.
		servePage("/p1", "<img class='pic' src='/img0.png'><img class='pic' src='img1.png'>"
				+ "<img src='/img2.png'><a class='next' href='/p2'>next</a>");
		// /missing.png has no context on the server, so its download fails and is reported as a
		// failed save.
		servePage("/p2", "<img class='pic' src='/img2.png'><img class='pic' src='/missing.png'>");
		// Four reports are expected: three images saved and one failed download of /missing.png.
		DownLoadConfig config = config("/p1", 4);
		config.setLinksSelecter("a.next");
		config.setImgSelecter("img.pic");
		config.setFileName("pic");
		DownLoadImage download = new DownLoadImage();
		download.setConfig(config);
		download.beginWork();
		download.shoutDown();

		assertTrue(saved.await(10, TimeUnit.SECONDS));
		assertEquals(3, paths.size());
		for (int i = 0; i < images.length; i++) {
			// Files are numbered from 1 in page order and always end in .jpg, whatever the image
			// type: img0 gives pic1, img1 gives pic2 and img2, found on /p2, gives pic3.
			assertArrayEquals(images[i], Files.readAllBytes(new File(temp.getRoot(), "pic" + (i + 1) + ".jpg").toPath()));
		}
	}

	@Test
	public void beginWorkThrowsWhenTheCrawlCannotStart() {
		// A thread count of 0 is expected to make the crawl fail to start; the latch needs no
		// saves.
		DownLoadConfig config = config("/p1", 0);
		config.setThreadNum(0);
		DownloadDocs docs = new DownloadDocs();
		docs.setConfig(config);
		assertThrows(RuntimeException.class, docs::beginWork);
		DownLoadImage download = new DownLoadImage();
		download.setConfig(config);
		assertThrows(RuntimeException.class, download::beginWork);
	}

	@Test
	public void linksSelecterTestHandsBackTheMatchedLinksOnly() {
		// The '>' in the selector matches only anchors directly inside a td, so the one wrapped in
		// a span and the one outside the table are left out.
		servePage("/toc", "<table id='at'><tr><td><a href='/a'>a</a></td><td><a href='b.html'>b</a></td>"
				+ "<td><span><a href='/nested'>n</a></span></td></tr></table><a href='/outside'>o</a>");
		List<String> links = new ArrayList<>();
		DownLoadConfig config = new DownLoadConfig();
		config.setCatalogPath(base + "/toc");
		config.setLinksSelecter("table[id=at] td>a");
		config.setDelay(10);
		LinksSelecterTest linksTest = new LinksSelecterTest();
		linksTest.setConfig(config);
		linksTest.setLinksBacker(iterator -> iterator.forEachRemaining(links::add));
		linksTest.beginTest();

		// Links come back absolute, with b.html resolved against /toc, and are checked right after
		// beginTest returns, with no waiting.
		assertEquals(java.util.Arrays.asList(base + "/a", base + "/b.html"), links);
	}

	private String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(temp.getRoot(), name).toPath()));
	}
}
