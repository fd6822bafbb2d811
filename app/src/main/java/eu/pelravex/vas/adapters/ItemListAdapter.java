/*
 * List adapter over BaseListItem objects in which each item inflates, types, styles and loads
 * images for its own row. getView asks a ViewRecycler to reuse or create the row, while the nested
 * holder factory builds and validates the row holder. The item's style node is then applied, and
 * its image loads start through one shared ImageLoader. The style set arrives through onStyleReady
 * and is also copied into the holder factory; until then rows are built without style. Positional
 * and index lookups are exposed through IndexedSource and Indexer.
 */
package eu.pelravex.vas.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.staticcontent.image.ImageCacheProvider;
import eu.pelravex.vas.staticcontent.image.ImageLoader;
import eu.pelravex.vas.style.StyleCallback;
import eu.pelravex.vas.ui.listbinding.ViewRecycler;
import eu.pelravex.vas.utils.collection.IndexedSource;
import eu.pelravex.vas.utils.collection.Indexer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ItemListAdapter extends BaseAdapter implements StyleCallback, IndexedSource, Indexer, Iterable<BaseListItem> {
	private StyleChildren styleSet;
	/**
	 * setItemsList keeps the caller's list instead of copying it, so later changes to that list
	 * show up in the adapter.
	 */
	private List<BaseListItem> items = new ArrayList<BaseListItem>();
	private ViewRecycler viewFactory = new ViewRecycler();

	private ViewHolderFactory holderFactory = new ViewHolderFactory();
	private ImageLoader staticContent;

	public ItemListAdapter(ImageCacheProvider cacheProvider) {
		staticContent = new ImageLoader(cacheProvider);
	}

	private static StyleNode styleFor(BaseListItem item, StyleChildren style) {
		return style.child(item.getTypeName());
	}

	public int size() {
		return getCount();
	}

	@Override
	public int indexOf(Object item) {
		return indexOfItem((BaseListItem) item);
	}

	/**
	 * Returns null for any position outside 0 to size minus 1 instead of throwing; getItem and
	 * getItemViewType turn that into null and 0.
	 */
	public BaseListItem getItemAt(int position) {
		return items.size() > position && position >= 0 ?

		items.get(position) : null;
	}

	@Override
	public void onStyleReady(StyleChildren style) {
		this.styleSet = style;
		// The holder factory keeps its own reference, so holders created after this call get
		// initialize with the style; holders created before it are not passed to initialize.
		holderFactory.styleSet = style;
	}

	/**
	 * Unlike replaceItems and clearItems, this does not call notifyDataSetChanged.
	 */
	public void addItem(BaseListItem item) {
		items.add(item);
	}

	/**
	 * No notification is sent here; replaceItems adds one, and PaginatedAdapter overrides this
	 * method.
	 */
	public void setItemsList(List<BaseListItem> items) {
		this.items = items;
	}

	public int indexOfItem(BaseListItem item) {
		return items.indexOf(item);
	}

	public BaseListItem itemAt(int position) {
		return getItemAt(position);
	}

	public List<BaseListItem> getItems() {
		return items;
	}

	public void replaceItems(List<BaseListItem> items) {
		setItemsList(items);
		notifyDataSetChanged();
	}

	/**
	 * Image content is released before the list is emptied. The list is cleared in place, so a
	 * list handed to setItemsList is emptied as well.
	 */
	public void clearItems() {
		releaseContent();
		items.clear();
		notifyDataSetChanged();
	}

	public void releaseContent() {
		staticContent.clear();
	}

	@Override
	public Object get(int position) {
		return itemAt(position);
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return getItems() != null ? getItems().size() : 0;
	}

	@Override
	public Object getItem(int position) {
		BaseListItem item = getItemAt(position);
		return item != null ? item.getData() : null;
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		BaseListItem item = getItemAt(position);
		// The item's layout id is used as its view type, so rows with the same layout share a
		// type; a missing item gives 0.
		return item != null ? item.getLayoutId() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseListItem item = getItemAt(position);

		// The recycler either reuses convertView or creates a new row, and either way the row's
		// tag holds the item's BaseItemHolder.
		View view = viewFactory.recycleView(item, convertView, holderFactory, parent.getContext());
		// While no style has arrived, a null style node is passed.
		item.applyStyle((BaseListItem.BaseItemHolder) view.getTag(), styleSet != null ? styleFor(item, styleSet) : null);
		item.loadImages(staticContent, (BaseListItem.BaseItemHolder) view.getTag());

		return view;
	}

	@Override
	public boolean isEnabled(int position) {
		// Unlike the other lookups, this indexes the list directly, so an out-of-range position
		// throws instead of returning a default.
		return items.get(position).isEnabled();
	}

	/**
	 * Creates rows and holders for the ViewRecycler; its styleSet is set by onStyleReady.
	 */
	private static class ViewHolderFactory implements ViewRecycler.ViewBinder<BaseListItem> {
		private StyleChildren styleSet;

		@Override
		public View createView(BaseListItem item, Context ctx) {
			return item.inflate(ctx);
		}

		@Override
		public Object getViewTag(BaseListItem item, View view) {
			BaseListItem.BaseItemHolder holder = item.createHolder(view);
			if (styleSet != null) {
				holder.initialize(styleFor(item, styleSet));
			}

			return holder;
		}

		@Override
		public boolean isViewTagValid(Object tag, BaseListItem item) {
			// A convert view can be reused only when its tag is a BaseItemHolder that the item
			// accepts as matching its type.
			return tag instanceof BaseListItem.BaseItemHolder && item.matchesType((BaseListItem.BaseItemHolder) tag);
		}
	}

	@Override
	public Iterator<BaseListItem> iterator() {
		// Iterates the live list, so changing it during iteration throws
		// ConcurrentModificationException.
		return items.iterator();
	}
}
