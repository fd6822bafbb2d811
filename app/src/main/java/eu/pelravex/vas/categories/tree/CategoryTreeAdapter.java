/*
 * Builds the list adapter for one level of the category tree and tracks which of its rows lies on
 * the path to the current category. createAdapter makes a CategoryListItem for each node. It
 * records each row's entry index by position and also records the position of the row on the path.
 * As a visibility listener it reacts only to that row. When the row is shown, it hands the row the
 * active-view listener. When the row is hidden, it marks the row's content view active directly.
 */
package eu.pelravex.vas.categories.tree;

import android.util.SparseIntArray;
import android.view.View;

import eu.pelravex.android.Cache;
import eu.pelravex.android.style.LazyStyleable;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.logic.OrderedTree.TreeNode;
import eu.pelravex.vas.staticcontent.image.ImageCacheProvider;
import eu.pelravex.vas.ui.navigation.ActiveViewListener;
import eu.pelravex.vas.ui.navigation.ItemVisibilityListener;
import eu.pelravex.vas.ui.navigation.list.ItemIdsAdapter;
import eu.pelravex.vas.ui.navigation.list.TwoViewListAdapter;

import java.util.List;

public class CategoryTreeAdapter implements ItemVisibilityListener {
	private CategorySelectedListener categoryListener;
	private TreeNode<CategoryTreeEntry> currentEntry;
	private boolean currentSelected;
	/**
	 * Stays -1 until createAdapter finds a node matching the current entry.
	 */
	private int selectedPosition = -1;
	private ItemIdsAdapter itemAdapter;
	private ActiveViewListener selectionListener;
	/**
	 * Maps each list position to its entry's index, which onItemHidden uses as the active
	 * position.
	 */
	private SparseIntArray positionIds = new SparseIntArray();
	private Cache<StylerKey, LazyStyleable> stylerCache;
	/**
	 * Order of the entries on this level; updateCurrent climbs no higher than this.
	 */
	private int rootLevel;

	public CategoryTreeAdapter(CategorySelectedListener categoryListener, Cache<StylerKey, LazyStyleable> stylerCache, int rootLevel) {
		this.categoryListener = categoryListener;
		this.stylerCache = stylerCache;
		this.rootLevel = rootLevel;
	}

	/**
	 * Climbs from the given node to its ancestor on this adapter's level, so currentEntry becomes
	 * the row on the path; for example, with root level 1 and a node at order 3, it stops at the
	 * order-1 ancestor. currentSelected is true when that row has the given node's id. A null node
	 * leaves the earlier state unchanged.
	 */
	private void updateCurrent(TreeNode<CategoryTreeEntry> treeNode) {
		if (treeNode == null) {
			return;
		}
		currentEntry = treeNode;
		TreeNode<CategoryTreeEntry> parentNode = currentEntry;
		while (parentNode != null && parentNode.getItem() != null && parentNode.getItem().getOrder() >= rootLevel) {
			currentEntry = parentNode;
			parentNode = parentNode.getParent();
		}
		currentSelected = isCurrent(treeNode);
	}

	private boolean isCurrent(TreeNode<CategoryTreeEntry> treeNode) {
		// Compares ids, not node identity.
		return currentEntry != null && currentEntry.getItem().getId() == treeNode.getItem().getId();
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public TwoViewListAdapter createAdapter(List<TreeNode<CategoryTreeEntry>> entries, ImageCacheProvider imageProvider,
			TreeNode<CategoryTreeEntry> current, StyleChildren styleChildren) {
		updateCurrent(current);
		itemAdapter = new ItemIdsAdapter(imageProvider);
		TwoViewListAdapter listAdapter = new TwoViewListAdapter(itemAdapter);
		listAdapter.setListener(this);
		int position = 0;
		for (TreeNode<CategoryTreeEntry> treeNode : entries) {
			positionIds.put(position, treeNode.getItem().getIndex());
			TreeNode<CategoryTreeEntry> node = null;
			// Only the matching row receives the current node; the other rows get null, so their
			// subtrees keep no current entry.
			if (isCurrent(treeNode)) {
				selectedPosition = position;
				node = current;
			}
			CategoryListItem item = new CategoryListItem(treeNode, categoryListener, listAdapter, position, stylerCache, node,
					imageProvider, styleChildren);
			itemAdapter.addItem(item);
			position++;
		}
		// The style is applied once all rows have been added.
		itemAdapter.onStyleReady(styleChildren);
		return listAdapter;
	}

	public void setSelectionListener(ActiveViewListener selectionListener) {
		this.selectionListener = selectionListener;
	}

	/**
	 * Hands the active-view listener to the row at this position; a null item is skipped.
	 */
	public void refreshItem(int position) {
		CategoryListItem item = (CategoryListItem) itemAdapter.getItemAt(position);
		if (item != null) {
			item.matchesType(selectionListener);
		}
	}

	@Override
	public void onItemShown(View item, int position) {
		// Acts only for the row on the path, and only when the current category lies deeper than
		// this level, so that row passes the mark on to its descendants.
		if (position == selectedPosition && !currentSelected && currentEntry != null) {
			refreshItem(position);
		}
	}

	@Override
	public void onItemHidden(View item, int position) {
		if (position == selectedPosition) {
			if (selectionListener != null) {
				// Uses the stored entry index as the active position, or the list position when
				// none was stored.
				selectionListener.setActiveView(item.findViewById(CategoryListItem.ITEM_CONTENT_ID), positionIds.get(position, position));
			}
		}
	}
}
