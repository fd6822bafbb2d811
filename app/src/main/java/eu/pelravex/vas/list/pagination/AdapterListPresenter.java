/*
 * Shows list items in a ListView through a PaginatedAdapter built when the view is created, with
 * the image cache and the next-page loader. Each setItems call replaces the adapter's contents.
 * The first call attaches the adapter to the list, and later calls only notify it. The empty view
 * is the text prepared by EmptyTextListPresenter.
 */
package eu.pelravex.vas.list.pagination;

import android.view.View;
import android.widget.ListView;

import eu.pelravex.form.ViewSupplier;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.adapters.ItemListAdapter;
import eu.pelravex.vas.adapters.PaginatedAdapter;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.list.PendingView;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.staticcontent.image.ImageCacheProvider;
import eu.pelravex.vas.style.DividedListViewStyle;
import eu.pelravex.vas.ui.ViewInflater;

import java.util.List;

public class AdapterListPresenter extends EmptyTextListPresenter {

	private ImageCacheProvider data;

	private PagedLoader clickListener;

	private ListView listView;

	private ItemListAdapter adapter;

	public AdapterListPresenter(int viewId, ImageCacheProvider data, AppContext context, int pageSize, PagedLoader clickListener) {
		this(new ViewInflater(viewId), data, context, pageSize, clickListener);
	}

	public AdapterListPresenter(ViewSupplier viewFactory, ImageCacheProvider data, AppContext context, int pageSize, PagedLoader clickListener) {
		super(viewFactory, context, pageSize);
		this.data = data;
		this.clickListener = clickListener;
	}

	private boolean isAdapterMissing() {
		return listView.getAdapter() == null;
	}

	@Override
	protected void onViewCreated(View view) {
		// Runs inside createView, so listView and adapter exist only after createView. setItems,
		// setItemClickListener and applyListStyle all rely on that.
		adapter = new PaginatedAdapter(data, new PendingView(view.getContext()), clickListener);
		listView = (ListView) view.findViewById(android.R.id.list);
		listView.setEmptyView(getEmptyText());
	}

	@Override
	public void setItemClickListener(ItemClickListener listener) {
		listView.setOnItemClickListener(new ItemClickAdapter(this, listener));
	}

	@Override
	public void setItems(List<BaseListItem> baseItems, PageInfo pageInfo) {
		adapter.replaceItems(baseItems);
		// The first page attaches the adapter. Later pages only notify it of the replaced items.
		if (isAdapterMissing()) {
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void applyListStyle(StyleNode styles) {
		styles.getStyleable(DividedListViewStyle.class).apply(listView);
		adapter.onStyleReady(styles);
	}

}
