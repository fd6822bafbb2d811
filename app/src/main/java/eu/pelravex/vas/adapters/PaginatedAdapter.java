/*
 * Item list adapter that appends one footer row while the pager reports more pages. The first time
 * the footer view is requested, it is created and an update is posted to the main thread. That
 * update loads the next page, or, when no pages remain, sets hasMore to false and notifies so the
 * footer row goes away. setItemsList discards the footer view, so the next footer display posts
 * another update.
 */
package eu.pelravex.vas.adapters;

import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.async.UiThreadExecutor;
import eu.pelravex.vas.fragments.ViewProvider;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.pagination.PagedLoader;
import eu.pelravex.vas.staticcontent.image.ImageCacheProvider;

import java.util.List;

public class PaginatedAdapter extends ItemListAdapter {
	private PagedLoader pagination = null;
	/**
	 * Nothing in this class sets this back to true once it turns false.
	 */
	private boolean hasMore = true;
	private final ViewProvider footerFactory;
	private View footerView = null;

	public PaginatedAdapter(ImageCacheProvider imageCache, ViewProvider footerFactory, PagedLoader pagination) {
		super(imageCache);

		this.footerFactory = footerFactory;

		this.pagination = pagination;
	}

	private void scheduleFooterUpdate() {
		UiThreadExecutor.postOnMainThread(new FooterUpdateTask(this));
	}

	final void updateFooter() {
		if (!pagination.hasMorePages()) {
			hasMore = false;
			notifyDataSetChanged();
		} else {
			pagination.loadNextPage();
		}
	}

	@Override
	public int size() {
		// Counts real items only, by calling the parent's getCount, while this class's getCount
		// adds the footer.
		return super.getCount();
	}

	@Override
	public void setItemsList(List<BaseListItem> items) {
		super.setItemsList(items);
		footerView = null;
	}

	@Override
	public int getCount() {
		int itemsCount = size();

		// the footer is shown only while more pages exist and some items are loaded
		if (hasMore && pagination.hasMorePages() && itemsCount > 0) {
			// Example: 20 loaded items with more pages give a count of 21, with the footer at
			// position 20.
			return itemsCount + 1; // add footer item
		}

		return itemsCount;
	}

	@Override
	public int getItemViewType(int position) {
		if (position == (getCount() - 1)) {
			return -1;
		}

		return super.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View result;

		// The footer position equals the item count, so with 20 items position 20 is the footer.
		if (position == size() && hasMore && pagination.hasMorePages()) {
			if (footerView == null) {
				// The footer is created, and an update posted, only once per footer view, so
				// binding it again does not start another page load until setItemsList resets
				// footerView.
				footerView = footerFactory.getView();
				scheduleFooterUpdate();
			}

			result = footerView;
		} else {
			result = super.getView(position, convertView, parent);
		}

		return result;
	}

	@Override
	public boolean isEnabled(int position) {
		// positions without an item (such as the footer) are disabled
		return getItemAt(position) != null;
	}
}
