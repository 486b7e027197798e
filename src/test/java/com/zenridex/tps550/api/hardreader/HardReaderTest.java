/*
 * Tests HardReader against a plain file at dev/ttyHS1 under the working directory, which open()
 * must create. A read thread, found by its class name, takes the bytes appended to the file; get
 * copies buffered bytes out and removes them, returning the count. The handler counts message 1,
 * and feed polls for it. tearDown closes the reader and deletes the file and its folder.
 */
package com.zenridex.tps550.api.hardreader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HardReaderTest {

	private static final Path PORT = Paths.get("dev/ttyHS1");

	private int messages;
	/**
	 * Only message 1 is counted; other messages are still handled (true) and ignored.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
		if (msg.what == 1) messages++;
		return true;
	});
	private final HardReader reader = new HardReader(handler);

	@After
	public void tearDown() throws Exception {
		reader.close();
		// Deleting the file gives the next test an empty port; the folder delete succeeds only
		// once it is empty.
		Files.deleteIfExists(PORT);
		new File("dev").delete();
	}

	/** Feeds bytes through the port file and waits until the handler has had message 1 count times in all. */
	private void feed(byte[] bytes, int count) throws Exception {
		// APPEND without CREATE fails if the file is missing, so feed works only after open().
		Files.write(PORT, bytes, StandardOpenOption.APPEND);
		// Polls at most 40 times 50 ms, that is 2 s, running the looper each time so posted
		// messages reach the handler.
		for (int i = 0; i < 40 && messages < count; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Exact count, so an extra message fails as well as a missing one.
		assertEquals(count, messages);
	}

	private static Thread readThread() {
		// Yields null when no read thread runs, which makes the isAlive check throw.
		return Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t.getClass().getName().endsWith("HardReader$ReadThread")).findFirst().orElse(null);
	}

	@Test
	public void openReadsThePortUntilClose() throws Exception {
		assertFalse(reader.isOpen());
		reader.open();
		assertTrue(reader.isOpen());
		assertTrue(Files.exists(PORT));
		Thread thread = readThread();
		assertTrue(thread.isAlive());

		byte[] buf = new byte[16];
		feed("abc".getBytes(), 1);
		assertEquals(3, reader.get(buf));
		assertEquals("abc", new String(buf, 0, 3));
		feed("defgh".getBytes(), 2);
		byte[] two = new byte[2];
		// A two-byte buffer takes "de" and leaves "fgh" for the next get.
		assertEquals(2, reader.get(two));
		assertEquals("de", new String(two));
		assertEquals(3, reader.get(buf));
		assertEquals("fgh", new String(buf, 0, 3));

		reader.close();
		assertFalse(reader.isOpen());
		// Waits up to 1 s for the thread to end after close.
		thread.join(1000);
		assertFalse(thread.isAlive());
	}

	@Test
	public void getWithNothingBufferedReturnsZero() {
		// No open() call, so nothing has been read.
		assertEquals(0, reader.get(new byte[8]));
	}

	@Test
	public void fullBufferDropsTheSurplus() throws Exception {
		reader.open();
		// 4196 bytes is 4096 + 100. Even a 5000-byte buffer gets only 4096 bytes back, and those
		// are the first 4096 sent.
		byte[] bytes = new byte[4196];
		Arrays.fill(bytes, (byte) 7);
		feed(bytes, 5);
		byte[] buf = new byte[5000];
		assertEquals(4096, reader.get(buf));
		assertArrayEquals(Arrays.copyOf(bytes, 4096), Arrays.copyOf(buf, 4096));
	}
}
