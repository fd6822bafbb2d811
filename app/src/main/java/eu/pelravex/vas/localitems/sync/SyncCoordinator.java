/*
 * After a successful sync, reads categories and item records from local storage and fetches the
 * small image for each through a static-content batcher. It then reports completion to the
 * callback given at construction. runSync collects the identifiers, syncItems queues the
 * downloads, and the batcher's completion hook calls onSyncFinished.
 */
package eu.pelravex.vas.localitems.sync;

import eu.pelravex.vas.localitems.storage.CategoryWithItemsCount;
import eu.pelravex.vas.localitems.storage.LocalItemsStorage;
import eu.pelravex.vas.model.objects.LocalItems;
import eu.pelravex.vas.async.InlineExecutor;
import eu.pelravex.vas.staticcontent.CallbackBatcher;
import eu.pelravex.vas.staticcontent.FileReadyCallback;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.Refreshable;
import eu.pelravex.vas.staticcontent.StaticContentFactory;
import eu.pelravex.vas.staticcontent.StaticContentKey;
import eu.pelravex.vas.sync.SyncRecord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class SyncCoordinator {

	private SyncCallback callback;

	SyncCoordinator(SyncCallback callback) {
		// The callback must be non-null. The assert only fires when assertions are enabled.
		assert callback != null;
		this.callback = callback;
	}

	private void syncItems(Collection<String> imageIds) {
		// Results for individual files are ignored; only completion of the whole batch matters.
		final FileReadyCallback listener = new NoOpStringListener();
		CallbackBatcher<StaticContentKey> staticContent = StaticContentFactory.createBatcherWith(new InlineExecutor());
		for (String id : imageIds) {
			staticContent.enqueue(StaticContentKey.create(id, ImageSize.SMALL), listener);
		}

		// The completion listener is set after enqueueing and before dispatch, so it is in place
		// when the batch finishes.
		staticContent.setCompletionListener(new CompletionForwarder());
		staticContent.dispatch();
	}

	public void runSync(LocalItemsStorage storage) {
		// Both reads happen between begin and end on the storage. The image lookups run after end,
		// outside that span.
		storage.begin();
		List<CategoryWithItemsCount> categories = storage.getCategoriesWithCount();
		List<SyncRecord<LocalItems.Item>> syncRecords = storage.getRecords();
		storage.end();

		List<String> imageIds = new ArrayList<String>();
		for (CategoryWithItemsCount category : categories) {
			// Category identifiers serve as image ids, so a category with id X yields the
			// small-size key for X.
			imageIds.add(category.getIdentifier());
		}
		for (SyncRecord<LocalItems.Item> object : syncRecords) {
			// Duplicates are kept, so the same image id can be enqueued more than once. Each
			// record must have a non-null value.
			imageIds.add(object.getValue().getStaticImage());
		}

		syncItems(imageIds);
	}

	interface SyncCallback {
		void onSyncFinished();
	}

	private class CompletionForwarder implements Refreshable {

		@Override
		public void refresh() {
			callback.onSyncFinished();

		}
	}

	private static class NoOpStringListener implements FileReadyCallback {

		@Override
		public void onFileReady(String s) {
			// do nothing here
		}

	}
}
