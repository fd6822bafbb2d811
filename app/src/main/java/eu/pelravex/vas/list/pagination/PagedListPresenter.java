/*
 * Turns each delivered paged data set into list items through the subclass's createItem. It passes
 * those items, with the data as page info, to the wrapped ListContract. createView registers this
 * presenter as the click listener. itemAt maps a position to an element of the last delivered
 * data.
 */
package eu.pelravex.vas.list.pagination;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.ui.Receiver;

import java.util.ArrayList;
import java.util.List;

public abstract class PagedListPresenter<T extends PagedData<E>, E> implements ListContract.ItemClickListener, Receiver<T> {

	private ListContract delegate;

	private T data;

	protected PagedListPresenter(ListContract delegate) {
		this.delegate = delegate;
	}

	@Override
	public View createView(Context context) {
		View created = delegate.createView(context);
		delegate.setItemClickListener(this);
		return created;
	}

	protected abstract BaseListItem createItem(E element, int positionInList);

	protected E itemAt(int position) {
		return data.getData().get(position);
	}

	@Override
	public void initialize(StyleNode styles) {
		delegate.initialize(styles);
	}

	@Override
	public void accept(T data) {
		this.data = data;
		List<BaseListItem> created = new ArrayList<BaseListItem>();
		if (!CollectionUtils.isEmpty(data.getData())) {
			int i = 0;
			for (E e : data.getData()) {
				// i is the element's index in the data, and it is counted even when createItem
				// returns null and that item is left out.
				BaseListItem item = createItem(e, i);
				if (item != null) {
					created.add(item);
				}
				++i;
			}
		}
		// Called even when nothing was created, so the view still gets an empty list along with
		// the page info.
		delegate.setItems(created, data);
	}
}
