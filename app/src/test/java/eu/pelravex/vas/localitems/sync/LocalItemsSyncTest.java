/*
 * Runs Synchronizer over a LocalItemsStorage on Robolectric's application. A lambda acts as the
 * sender: it records the batch and answers at once with a prepared LocalItems. The phone holds
 * card 7, and the answer adds card 8 with a CREATE entry and removes 7 with a DELETE entry. The
 * test checks that the request listed 7 as SYNC and that the database ends with one LOYALTY
 * category holding only card 8.
 */
package eu.pelravex.vas.localitems.sync;

import static org.junit.Assert.assertEquals;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.pelravex.vas.localitems.storage.CategoryWithItemsCount;
import eu.pelravex.vas.localitems.storage.LocalItemsStorage;
import eu.pelravex.vas.model.objects.LocalItems;
import eu.pelravex.vas.sync.SyncEntry;
import eu.pelravex.vas.sync.SyncOperation;
import eu.pelravex.vas.sync.SyncStoreAdapter;
import eu.pelravex.vas.sync.Synchronizer;

/** The sync job: the phone's cards go to the server, and the server's answer is applied to SQLite. */
@RunWith(RobolectricTestRunner.class)
public class LocalItemsSyncTest {
	private final LocalItemsStorage storage = new LocalItemsStorage(RuntimeEnvironment.getApplication());
	/**
	 * Used both to store the starting card and to run queries on the storage afterwards.
	 */
	private final SyncStoreAdapter<LocalItems.Item, LocalItemsStorage> store = new SyncStoreAdapter<>(storage);
	/**
	 * Category id 1 with code LOYALTY; both cards point to it, so the later query for category 1
	 * finds them.
	 */
	private final LocalItems.Category loyalty = new LocalItems.Category(1, "Loyalty cards", "loyalty.png", "LOYALTY");

	/**
	 * Builds a card in the loyalty category with the given id and name; its later dates are set
	 * one year ahead of now.
	 */
	private LocalItems.Item card(long id, String name) {
		Calendar later = Calendar.getInstance();
		later.add(Calendar.YEAR, 1);
		LocalItems.Item item = new LocalItems.Item(id, name, loyalty.getId(), "app", later, null, later,
				Calendar.getInstance(), null, Calendar.getInstance(), false);
		item.setCategory(loyalty);
		return item;
	}

	@Test
	public void serverAnswerCreatesAndDeletesCardsInTheDatabase() {
		store.createRecord(card(7, "Old card"));
		LocalItems answer = new LocalItems();
		answer.addValue(card(8, "New card"));
		answer.addSyncEntry(new SyncEntry(8, Calendar.getInstance(), SyncOperation.CREATE));
		answer.addSyncEntry(new SyncEntry(7, Calendar.getInstance(), SyncOperation.DELETE));
		List<LocalItems> sent = new ArrayList<>();

		// The sender gets a callback and the batch, and calling onReady inside it answers
		// synchronously, so the answer is applied by the time sync() returns.
		new Synchronizer<LocalItems.Item, LocalItems>(storage, (callback, batch) -> {
			sent.add(batch);
			callback.onReady(answer);
		}, new LocalItemsFactory()).sync();

		// the request listed the card the phone had, as a plain sync entry
		SyncEntry request = sent.get(0).getSyncEntries().iterator().next();
		assertEquals(7, request.getId());
		assertEquals(SyncOperation.SYNC, request.getOperation());
		List<CategoryWithItemsCount> categories = store.execute(s -> s.getCategoriesWithCount());
		assertEquals(1, categories.size());
		assertEquals("LOYALTY", categories.get(0).getCode());
		List<LocalItems.Item> cards = store.execute(s -> s.getItemsByCategory(1));
		assertEquals(1, cards.size());
		assertEquals("New card", cards.get(0).getName());
	}
}
