/*
 * Exercises the static content cache against StandInServers, with the sc server address pointed at
 * the servers' content URL. One test loads a page through StaticContentManager and checks its
 * FileDataRecord and its file in the external directory. A second load must return the same text
 * and leave the record's download time unchanged. After ClearStaticContentAction runs, the record
 * is gone until the page is fetched again. The other test resolves a long image URL through the
 * chained source from StaticContentFactory and expects a non-empty file. The html field carries
 * the loaded text from the callback back to load.
 */
package eu.pelravex.vas.staticcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.staticcontent.download.ContentResultHandler;
import eu.pelravex.vas.staticcontent.download.StaticContentManager;
import eu.pelravex.vas.system.VasContext;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServers;

/**
 * An sc page is fetched once, kept with its version and validity while valid, and fetched again
 * after the static content is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class StaticContentCacheTest {
	private StandInServers servers;
	private String html;

	@Before
	public void pointAtStandIn() throws Exception {
		servers = StandInServers.start();
		// Each test gets freshly started servers, so the sc address is stored again through
		// ServerSettingsStore rather than passed to the manager.
		new ServerSettingsStore().setScServerAddress(servers.contentUrl());
	}

	@After
	public void stop() {
		servers.stop();
	}

	/**
	 * Returns the loaded text, or null if none arrives within about two seconds: up to 100 rounds
	 * of a 20 ms sleep, each followed by running pending main-looper work so callbacks posted
	 * there get to run.
	 */
	private String load(String key) throws InterruptedException {
		// Reset so a value left from an earlier load can't end the wait loop at once.
		html = null;
		StaticContentManager manager = new StaticContentManager();
		manager.load(key, new ContentResultHandler(), value -> html = value);
		manager.cancelAll();
		for (int i = 0; i < 100 && html == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return html;
	}

	/**
	 * Reads the stored record for a key straight from FilesDataManager; the test expects null
	 * after the static content is cleared.
	 */
	private FileDataRecord record(String key) {
		return new FilesDataManager(VasContext.getInstance()).findFileData(key);
	}

	@Test
	public void pageIsCachedWithItsVersionAndFetchedAgainAfterClearing() throws Exception {
		String first = load("welcome.html");
		assertNotNull(first);
		assertTrue(first.contains("welcome.html"));
		FileDataRecord saved = record("welcome.html");
		// The record's first text column holds the EldVersion the server sent.
		assertNotNull(saved.getFileName());
		assertEquals(60, saved.getValidFor());
		assertTrue(new File(StaticContentCache.getExternalDir(), "welcome.html").exists());

		assertEquals(first, load("welcome.html"));
		// An unchanged download time shows the second load was answered from the cache, not
		// fetched again.
		assertEquals(saved.getDownloadTime(), record("welcome.html").getDownloadTime());

		// The clear action needs a callback; its results are not examined, since the record check
		// below shows the effect.
		Callback<Object, Object> ignored = new Callback<Object, Object>() {
			@Override
			public void accept(Object data) {
			}

			@Override
			public void onError(Object error) {
			}
		};
		new ClearStaticContentAction.ClearStaticContentActionFactory().createOperation(ignored, 0)
				.enqueue(new SimpleClearStaticContentParam((java.util.List<String>) null));
		// Asserted right after enqueue, so the test relies on the clear having taken effect by the
		// time enqueue returns.
		assertNull(record("welcome.html"));
		assertEquals(first, load("welcome.html"));
		assertNotNull(record("welcome.html"));
	}

	/** A picture at a long http address, through the image loader's chained source, is fetched into the cache. */
	@Test
	public void longHttpAddressIsFetchedIntoTheCache() {
		// The query repeats a 14-character word 20 times, so that part alone is 280 characters
		// long.
		String url = servers.contentUrl() + "img/?w=64&g=" + "orchard-apple-".repeat(20);
		String file = StaticContentFactory.createChainedSource().resolve(StaticContentKey.create(url, ImageSize.UNDEFINED));
		assertNotNull(file);
		// A non-empty file shows the body was written, not just a path returned.
		assertTrue(new File(file).length() > 0);
	}
}
