/*
 * A vertical layout that shows every adapter item as a direct child, without scrolling or
 * recycling beyond the current children. Setting an adapter registers an observer and fills the
 * layout at once. Each data change rebuilds all children, offering the previous children to the
 * adapter as convert views in order. Clicks reach the item click listener only through listeners
 * attached during a rebuild.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;

import com.actionbarsherlock.internal.widget.IcsLinearLayout;

import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.list.ClickableList;
import eu.pelravex.vas.style.LinearLayoutStyle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NonScrollableListView extends IcsLinearLayout implements StyleInitializer, ClickableList {

	private NonScrollableListView.AdapterObserver adapterObserver = new NonScrollableListView.AdapterObserver(this);;
	private Adapter adapter;
	/**
	 * Package-visible so the nested observer can check it during rebuilds.
	 */
	ClickableList.OnItemClickListener itemClickListener;

	public NonScrollableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		setOrientation(VERTICAL);
	}

	@Override
	public void initialize(StyleNode styleNode) {
		styleNode.getStyleable(LinearLayoutStyle.class).apply(this);
	}

	public Adapter getAdapter() {
		return adapter;
	}

	public void setAdapter(Adapter newAdapter) {
		// Clears the old adapter's views before switching.
		removeAllViews();
		if (adapter != null) {
			// Detaching the observer from the old adapter stops its later changes from rebuilding
			// this layout.
			adapter.unregisterDataSetObserver(adapterObserver);
		}
		this.adapter = newAdapter;
		adapter.registerDataSetObserver(adapterObserver);
		// Fills the layout immediately instead of waiting for the first data change.
		adapterObserver.onChanged();
	}

	@Override
	public void setOnItemClickListener(ClickableList.OnItemClickListener listener) {
		// Only views created by the next rebuild get click listeners. Children already shown are
		// left as they are.
		this.itemClickListener = listener;

	}

	static class AdapterObserver extends DataSetObserver {

		NonScrollableListView owner;

		public AdapterObserver(NonScrollableListView owner) {
			this.owner = owner;
		}

		private void attachClickListener(int adapterPosition, View newViewAtPosition) {
			newViewAtPosition.setOnClickListener(new NonScrollableListItemClickListener(this, adapterPosition));
		}

		@Override
		public void onChanged() {
			// Children are copied out before removeAllViews so they can still be handed to the
			// adapter as convert views.
			List<View> viewsToRecycle = new ArrayList<View>(owner.getChildCount());
			for (int i = 0; i < owner.getChildCount(); i++) {
				viewsToRecycle.add(owner.getChildAt(i));
			}
			Iterator<View> viewIterator = viewsToRecycle.iterator();
			owner.removeAllViews();
			for (int i = 0; i < owner.adapter.getCount(); i++) {
				// Old child i is offered for position i. For example, with 3 old views and 5
				// items, positions 3 and 4 get null and must inflate new views. Surplus old views
				// are dropped.
				View convertView = viewIterator.hasNext() ? viewIterator.next() : null;
				View newViewAtPosition = owner.adapter.getView(i, convertView, owner);
				owner.addView(newViewAtPosition);
				if (owner.itemClickListener != null) {
					attachClickListener(i, newViewAtPosition);
				}
			}
		}

		@Override
		public void onInvalidated() {
			// An invalidated adapter leaves the layout empty until the next change notification.
			owner.removeAllViews();
		}
	}

}
