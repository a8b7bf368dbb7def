/*
 * Checks that a CmdToPhantomjs queued on a CmdThreadPool runs its script in FOLDER_PATH with
 * CMD_HEAD in front, reports the script's exit value and its merged standard output and error, and
 * that a blank command finishes without calling back.
 */
package com.crawler.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CmdThreadPoolTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void runsTheScriptInTheFolderAndCallsBackWithExitValueAndOutput() throws Exception {
		Files.write(new File(temp.getRoot(), "page.sh").toPath(),
				"echo first\necho second >&2\nexit 3\n".getBytes());
		// These static fields are set for the whole JVM and not restored, so later tests in the
		// same run see them.
		CmdToPhantomjs.FOLDER_PATH = temp.getRoot().getPath();
		CmdToPhantomjs.CMD_HEAD = "sh ";
		AtomicInteger exit = new AtomicInteger(-1);
		StringBuilder back = new StringBuilder();
		// The callback runs on a pool thread, so the test waits on this latch rather than on
		// shoutdown.
		CountDownLatch done = new CountDownLatch(1);
		CmdThreadPool pool = new CmdThreadPool(1);
		pool.addCmd(new CmdToPhantomjs("page.sh", false) {
			@Override
			public void theCallback(int exitVal, String backText) {
				exit.set(exitVal);
				back.append(backText);
				done.countDown();
			}
		});
		pool.shoutdown();

		assertTrue(done.await(10, TimeUnit.SECONDS));
		assertEquals(3, exit.get());
		// "second" is written to standard error, so finding it here shows the error stream is
		// merged into the output.
		assertEquals("first\nsecond\n", back.toString());
	}

	@Test
	public void anEmptyCommandNeverCallsBack() {
		AtomicInteger calls = new AtomicInteger();
		// run() is called on the test thread, so the count is final as soon as it returns.
		new CmdToPhantomjs(" ") {
			@Override
			public void theCallback(int exitVal, String backText) {
				calls.incrementAndGet();
			}
		}.run();
		assertEquals(0, calls.get());
	}
}
