/*
 * Saves text from FileNode and raw bytes through FileThreadPool and reads the results back, with
 * the isFinish callback recording success under each reported path and counting down a latch that
 * the test waits on. Covers nested names, a name that climbs out of the folder, an empty folder
 * path meaning the working directory, and a list handed to the constructor and saved by startWork.
 */
package com.crawler.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.crawler.beans.FileNode;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileThreadPoolTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	private final Map<String, Boolean> results = new ConcurrentHashMap<>();

	private CountDownLatch reportTo(FileThreadPool pool, int saves) {
		CountDownLatch latch = new CountDownLatch(saves);
		pool.setIsFinish((success, filePath) -> {
			results.put(filePath, success);
			latch.countDown();
		});
		return latch;
	}

	@Test
	public void savesTextAndBytesAndRejectsNamesOutsideTheFolder() throws Exception {
		// The data folder does not exist yet, so the pool is expected to create it and the sub
		// folder below it.
		String folder = new File(temp.getRoot(), "data").getPath() + File.separator;
		FileThreadPool pool = new FileThreadPool(folder, 2);
		CountDownLatch latch = reportTo(pool, 3);
		pool.addWork(new FileNode("sub/a.txt", "文本"));
		pool.addWork("b.bin", new byte[] { 7, 8 });
		// "../x" would land in the temporary root; it is expected to be reported as failed and
		// leave no file there.
		pool.addWork("../x", new byte[] { 1 });
		pool.shoutdown();

		assertTrue(latch.await(10, TimeUnit.SECONDS));
		assertEquals("文本", new String(Files.readAllBytes(new File(folder + "sub/a.txt").toPath())));
		assertArrayEquals(new byte[] { 7, 8 }, Files.readAllBytes(new File(folder + "b.bin").toPath()));
		// Results are keyed by the folder and the name joined as given, without normalising the
		// "..".
		assertEquals(Boolean.FALSE, results.get(folder + "../x"));
		// No x may appear in the parent of data, showing the name was refused rather than written.
		assertFalse(new File(temp.getRoot(), "x").exists());
	}

	@Test
	public void anEmptyFolderPathSavesIntoTheWorkingFolder() throws Exception {
		File text = new File("file-pool-test.txt");
		File bytes = new File("file-pool-test.bin");
		// An empty folder path makes the names relative to the working directory.
		FileThreadPool pool = new FileThreadPool("", 2);
		CountDownLatch latch = reportTo(pool, 2);
		pool.addWork(new FileNode(text.getName(), "t"));
		pool.addWork(bytes.getName(), new byte[] { 1 });
		pool.shoutdown();
		try {
			assertTrue(latch.await(10, TimeUnit.SECONDS));
			// With no folder, the reported path is the bare file name.
			assertEquals(Boolean.TRUE, results.get(text.getName()));
			assertArrayEquals(new byte[] { 1 }, Files.readAllBytes(bytes.toPath()));
		} finally {
			text.delete();
			bytes.delete();
		}
	}

	@Test
	public void startWorkSavesTheWholeList() throws Exception {
		String folder = temp.getRoot().getPath() + File.separator;
		FileThreadPool pool = new FileThreadPool(Arrays.asList(new FileNode("1.txt", "one"),
				new FileNode("2.txt", "two")), folder, 2);
		CountDownLatch latch = reportTo(pool, 2);
		// startWork queues the list given to the constructor; shoutdown follows once the work is
		// queued.
		pool.startWork();
		pool.shoutdown();

		assertTrue(latch.await(10, TimeUnit.SECONDS));
		assertEquals(Boolean.TRUE, results.get(folder + "1.txt"));
		assertEquals("two", new String(Files.readAllBytes(new File(folder + "2.txt").toPath())));
	}
}
