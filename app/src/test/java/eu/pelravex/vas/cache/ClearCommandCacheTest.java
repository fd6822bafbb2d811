/*
 * Runs ClearCommand against a ParcelablePersister. A Bundle answer is cached under an
 * AuthTypeDictionaryQuery key, a clear is enqueued for a command id, and the entry is read back
 * with ALWAYS_RETURNED so that expiry plays no part. The clear's callback records each success in
 * a shared list, which the first test counts.
 */
package eu.pelravex.vas.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Parcelable;

import com.octo.android.robospice.persistence.DurationInMillis;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.access.dictionary.AuthTypeDictionaryParams;
import eu.pelravex.vas.access.dictionary.AuthTypeDictionaryQuery;
import eu.pelravex.vas.access.dictionary.AuthTypeDictionaryRequest;
import eu.pelravex.vas.logic.ParcelCopier;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A CLEAR_COMMAND_CACHE action drops the cached answers of the named data source, and only those. */
@RunWith(RobolectricTestRunner.class)
public class ClearCommandCacheTest {

	private final ParcelablePersister cache = new ParcelablePersister(new ParcelCopier<Parcelable>());
	private final List<Object> done = new ArrayList<Object>();

	/**
	 * Both tests rebuild the key from the same code once to save and once to load, so equal codes
	 * must resolve to the same cache entry.
	 */
	private static AuthTypeDictionaryQuery query(String code) {
		return new AuthTypeDictionaryQuery(new AuthTypeDictionaryRequest(new AuthTypeDictionaryParams("REBEL", code)));
	}

	private static Bundle answer(String text) {
		Bundle b = new Bundle();
		b.putString("v", text);
		return b;
	}

	/**
	 * The callback adds to done only on success and ignores errors, so a failing clear shows up as
	 * a done count of zero. The app id "APP" and the persister are passed to the command, and the
	 * param carries the target app and command ids.
	 */
	private void clear(String appId, String commandId) {
		new ClearCommand(new Callback<Void, Void>() {
			@Override
			public void accept(Void result) {
				done.add("ok");
			}

			@Override
			public void onError(Void error) {
			}
		}, "APP", cache).enqueue(new SimpleClearCommandCacheParam(appId, commandId));
	}

	@Test
	public void clearedDataSourceIsLoadedAgain() throws Exception {
		cache.saveDataToCacheAndReturnData(answer("groups"), query("NEWSLETTER_GROUPS"));
		assertEquals("groups", ((Bundle) cache.loadDataFromCache(query("NEWSLETTER_GROUPS"), DurationInMillis.ALWAYS_RETURNED)).getString("v"));

		// The command id equals the AuthTypeDictionary prefix of the query classes, and no app id
		// is given.
		clear(null, "AuthTypeDictionary");

		assertNull(cache.loadDataFromCache(query("NEWSLETTER_GROUPS"), DurationInMillis.ALWAYS_RETURNED));
		// The count is checked straight after enqueue, so the clear must have run and reported its
		// one success by then.
		assertEquals(1, done.size());
	}

	@Test
	public void otherDataSourcesAndEmptyCommandsKeepTheCache() throws Exception {
		cache.saveDataToCacheAndReturnData(answer("groups"), query("NEWSLETTER_GROUPS"));

		// A different command id and an empty one must each leave the entry in place. The success
		// count is not checked here.
		clear(null, "Cart");
		clear(null, "");

		assertNotNull(cache.loadDataFromCache(query("NEWSLETTER_GROUPS"), DurationInMillis.ALWAYS_RETURNED));
	}
}
