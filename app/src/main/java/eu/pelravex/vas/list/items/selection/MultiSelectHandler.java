/*
 * Runs multi-select mode for an adapter-backed list. A long click on an item the callbacks accept
 * adds its derived value to the shared selection set and starts an action mode. While the mode
 * runs, the list's normal click listener is swapped for one that toggles items, and every
 * checkable row shows a checkbox that reflects membership. Ending the mode hides and unchecks the
 * checkboxes and restores the earlier listeners, but it keeps the selection set. bindAdapter must
 * run before any click or mode start, because the listeners use listView and adapter.
 */
package eu.pelravex.vas.list.items.selection;

import android.view.View;
import android.widget.AdapterView;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.vas.R;
import eu.pelravex.vas.adapters.ItemListAdapter;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.CheckStateListener;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class MultiSelectHandler<E> implements AdapterListener {

	private BaseActivity activity;

	private SelectionCallbacks<? extends E> callbacks;

	private ItemListAdapter adapter;

	/**
	 * Non-null exactly while selection mode runs. onCreateActionMode sets it and
	 * onDestroyActionMode clears it, and isSelecting and onSelectionChanged depend on it.
	 */
	private ActionMode actionMode;

	private SelectionActionCallback selectionCallback;

	/**
	 * The list's click listener from when the mode started; onDestroyActionMode puts it back.
	 */
	private AdapterView.OnItemClickListener previousClickListener;

	/**
	 * Installed on the list only while the action mode is active.
	 */
	private AdapterView.OnItemClickListener clickListener = new SelectionClickListener();

	private AdapterView listView;

	private ItemSource<E> selectionSet;

	private SelectionLongClickListener longClickListener = new SelectionLongClickListener();

	public MultiSelectHandler(BaseActivity activity, ItemSource<E> selectionSet, SelectionCallbacks<? extends E> callbacks) {
		super();
		this.activity = activity;
		this.selectionSet = selectionSet;
		this.callbacks = callbacks;
		selectionCallback = new SelectionActionCallback();
	}

	private BaseListItem itemAt(int position) {
		return getAdapter().getItemAt(position);
	}

	/**
	 * Flips the membership of the item's derived value. An absent value is added and its row
	 * checked; a present value is removed and its row unchecked. Items the callbacks reject are
	 * ignored. After a toggle, the subtitle count is refreshed, or a mode is started if none is
	 * running.
	 */
	private void toggleItem(CheckStateListener checkState, View view, BaseListItem item) {
		if (callbacks.isSelected(item)) {
			E element = callbacks.selectItem(item);
			Collection<E> collection = getSelection();
			if (!collection.contains(element)) {
				checkState.bindCheckState(view, true);
				collection.add(element);
			} else {
				checkState.bindCheckState(view, false);
				collection.remove(element);
			}
			callbacks.onItemChanged(item, actionMode);
			startSelection();
		}
	}

	private boolean isSelected(BaseListItem item) {
		return getSelection().contains(callbacks.selectItem(item));
	}

	/**
	 * Adds the value without toggling, so a repeated long press leaves it selected. The callback's
	 * verdict decides whether the long click is consumed.
	 */
	private boolean selectItem(BaseListItem item) {
		boolean selected = callbacks.isSelected(item);
		if (selected) {
			getSelection().add(callbacks.selectItem(item));
		}
		return selected;
	}

	private ItemListAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Collects every adapter item and passes them to onSelectionChanged, which redraws checkboxes
	 * only while a mode is active. Before bindAdapter supplies an adapter, this does nothing.
	 */
	public void applySelection() {
		ItemListAdapter adapter = getAdapter();
		if (adapter != null) {
			List<BaseListItem> enabledItems = new LinkedList<BaseListItem>();
			int size = adapter.size();
			for (int i = 0; i < size; ++i) {
				enabledItems.add(adapter.getItemAt(i));
			}
			onSelectionChanged(enabledItems);
		}
	}

	private Collection<E> getSelection() {
		return selectionSet.getItems();
	}

	/**
	 * Hides and unchecks all rows first, then re-enables long clicks and restores the click
	 * listener saved at mode start.
	 */
	private void restoreClickListeners() {
		clearCheckedItems();
		listView.setOnItemLongClickListener(longClickListener);
		listView.setOnItemClickListener(previousClickListener);
	}

	private void clearCheckedItems() {
		ItemListAdapter adapter = getAdapter();
		if (adapter != null) {
			int size = adapter.size();
			for (int i = 0; i < size; ++i) {
				BaseListItem item = adapter.getItemAt(i);
				if (item instanceof CheckStateListener) {
					CheckStateListener checkState = (CheckStateListener) item;
					checkState.setVisible(false);
					checkState.setChecked(false);
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * startActionMode calls back into onCreateActionMode, which sets actionMode; until then
	 * actionMode stays null.
	 */
	private void startSelection() {
		if (actionMode == null) {
			activity.startActionMode(selectionCallback);
		} else {
			updateSubtitle(actionMode);
		}
	}

	private boolean isSelecting() {
		return actionMode != null;
	}

	private void enterSelectionMode() {
		startSelection();
	}

	/**
	 * Override to change subtitle
	 */
	protected String getSubtitle() {
		// For example, three values in the selection give the plural form for 3, with 3 filled in.
		int size = getSelection().size();
		return ResourceUtils.getQuantityString(activity.getAppContext(), R.plurals.cart_item_amount, size, size);
	}

	@Override
	public void bindAdapter(AdapterView listView, ItemListAdapter adapter) {
		this.listView = listView;
		this.adapter = adapter;
		listView.setOnItemLongClickListener(longClickListener);
		// If a mode is already active, long clicks stay disabled, matching what onCreateActionMode
		// does.
		if (isSelecting()) {
			listView.setOnItemLongClickListener(null);
		}
	}

	public final void updateSubtitle(ActionMode actionMode) {
		if (actionMode != null) {
			actionMode.setSubtitle(getSubtitle());
		}
	}

	@Override
	public final void onSelectionChanged(List<BaseListItem> enabledItems) {
		// Outside selection mode nothing is redrawn, so checkboxes stay hidden.
		if (isSelecting()) {
			for (BaseListItem item : enabledItems) {
				if (item instanceof CheckStateListener) {
					CheckStateListener checkState = (CheckStateListener) item;
					checkState.setVisible(true);
					// The checked state comes from the selection set, so rows rebuilt by the
					// adapter get the right state again on the next call.
					checkState.setChecked(isSelected(item));
				}
			}
			getAdapter().notifyDataSetChanged();
		}
	}

	protected CharSequence getTitle() {
		return activity.getString(R.string.selected);
	}

	protected class SelectionActionCallback implements ActionMode.Callback {

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			// The clear item empties the whole selection and then finishes the mode, which leads
			// to onDestroyActionMode hiding the checkboxes.
			boolean clicked = item.getItemId() == R.id.menu_item_clear;
			if (clicked) {
				getSelection().clear();
				mode.finish();
			}
			return clicked;
		}

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			// The callbacks get the menu before the shared selection menu is inflated into it.
			callbacks.onCreateActionMode(mode, menu);

			mode.getMenuInflater().inflate(R.menu.product_selection_mode_menu, menu);
			// Must be set before applySelection, because onSelectionChanged does nothing while
			// isSelecting is false.
			actionMode = mode;
			listView.setOnItemLongClickListener(null);

			// Saved here so onDestroyActionMode can restore it.
			previousClickListener = listView.getOnItemClickListener();
			listView.setOnItemClickListener(clickListener);

			applySelection();

			mode.setTitle(getTitle());
			updateSubtitle(mode);

			return true;
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {
			// Only the listeners and checkboxes are reset here. The selection set is emptied only
			// by the clear item or by a confirmed delete.
			restoreClickListeners();
			actionMode = null;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			// Returning false reports that the menu was not changed.
			return false;
		}
	}

	private class SelectionLongClickListener implements AdapterView.OnItemLongClickListener {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			BaseListItem item = itemAt(position);
			boolean selected = selectItem(item);
			if (selected) {
				enterSelectionMode();
			}
			// Items the callbacks reject return false, so the long click is left unconsumed and no
			// mode starts.
			return selected;
		}

	}

	private class SelectionClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			BaseListItem item = itemAt(position);
			// Rows that are not CheckStateListener do nothing while selecting, because the normal
			// click listener has been replaced.
			if (item instanceof CheckStateListener) {
				toggleItem((CheckStateListener) item, view, item);
			}
		}
	}

}
