/*
 * Represents one row of the nested category menu. It binds a tree node's name, expand icon and
 * styles to a view holder, and it owns a child adapter built from the node's children, so each row
 * holds a further list of rows one level deeper. applyStyle does the whole binding each time the
 * row is shown. The active-view listener reaches a row through matchesType. That call either keeps
 * the active-view mark on this row or passes the listener down through selectChild to the selected
 * child, and it repeats until a row that is expanded or not visible takes the mark.
 */
package eu.pelravex.vas.categories.tree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.pelravex.android.Cache;
import eu.pelravex.android.style.LazyStyleable;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.logic.OrderedTree.TreeNode;
import eu.pelravex.vas.staticcontent.image.ImageCacheProvider;
import eu.pelravex.vas.ui.navigation.ActiveViewListener;
import eu.pelravex.vas.ui.navigation.ItemSelectionListener;
import eu.pelravex.vas.ui.navigation.ItemViewIds;
import eu.pelravex.vas.ui.navigation.list.TwoViewListAdapter;
import eu.pelravex.vas.ui.widget.NonScrollableListView;

/**
 * Nested category list item.
 */
public class CategoryListItem extends BaseListItem<CategoryListItem.CategoryViewHolder> implements ItemViewIds {
	/**
	 * Id of the clickable content view; CategoryTreeAdapter uses it to find that view inside a
	 * hidden row.
	 */
	public static final int ITEM_CONTENT_ID = AppResourceIds.IdRes.item_content;
	private CategoryStylers stylers;
	private ItemSelectionListener expandListener;
	private int position;
	/**
	 * Builds the child rows and records which child lies on the path to the current category; it
	 * is created once, in the constructor.
	 */
	private CategoryTreeAdapter categoryAdapter;
	/**
	 * Package-visible so CategoryItemClickListener can read it; when it is null, clicks do
	 * nothing.
	 */
	CategorySelectedListener selectedListener;
	/**
	 * Adapter of the child rows, attached to the sub list the first time a holder without an
	 * adapter is bound.
	 */
	private TwoViewListAdapter treeAdapter;
	private ActiveViewListener selectionListener;
	/**
	 * Set by attachListener: true when this row itself claims the active view on binding, false
	 * when the mark was passed down to a child.
	 */
	private boolean shouldRefresh;

	/**
	 * The child adapter is built here at once, so creating a row builds its whole subtree of rows;
	 * current is the node to treat as current, or null for rows off the current path.
	 */
	public CategoryListItem(TreeNode<CategoryTreeEntry> entry, CategorySelectedListener listener, ItemSelectionListener expandListener,
			int position, Cache<StylerKey, LazyStyleable> stylerCache, TreeNode<CategoryTreeEntry> current,
			ImageCacheProvider imageProvider, StyleChildren styleChildren) {
		super(entry);
		this.selectedListener = listener;
		this.expandListener = expandListener;
		this.position = position;
		stylers = new CategoryStylers(stylerCache, entry);
		initChildAdapter(listener, current, imageProvider, stylerCache, styleChildren);
	}

	private void bindActiveView(CategoryViewHolder holder) {
		// The index tag is set on every bind so that the view always carries the index of the
		// entry bound to it.
		holder.getContentView().setTag(AppResourceIds.IdRes.mdActiveViewPosition, getCategoryEntry().getIndex());
		int position = getCategoryEntry().getIndex();
		// Only rows that attachListener marked for refresh claim the active view; a row that
		// passed the listener down leaves that to its child.
		if (shouldRefresh && selectionListener != null) {
			selectionListener.setActiveView(holder.getContentView(), position);
		}
	}

	private void initChildAdapter(CategorySelectedListener categorySelectedListener, TreeNode<CategoryTreeEntry> current,
			ImageCacheProvider imageProvider, Cache<StylerKey, LazyStyleable> stylerCache, StyleChildren styleChildren) {
		// Children sit one level deeper, so their adapter's root level is this entry's order plus
		// one; for example, an order-0 entry gives its children root level 1.
		categoryAdapter = new CategoryTreeAdapter(categorySelectedListener, stylerCache, getCategoryEntry().getOrder() + 1);
		treeAdapter = categoryAdapter.createAdapter(getEntry().getChildren(), imageProvider, current, styleChildren);
	}

	private boolean attachListener(ActiveViewListener selectionListener, boolean initTreeRefresh) {
		this.selectionListener = selectionListener;
		categoryAdapter.setSelectionListener(selectionListener);
		// An expanded row, or a row whose caller reports it as not visible, keeps the mark itself;
		// otherwise the mark moves down to the selected child.
		if (getCategoryEntry().isExpanded() || !initTreeRefresh) {
			shouldRefresh = true;
		} else {
			shouldRefresh = false;
			selectChild();
		}
		return shouldRefresh;
	}

	private void bindClick(CategoryViewHolder holder) {
		holder.getContentView().setOnClickListener(new CategoryItemClickListener(this));
	}

	private void bindAdapter(CategoryViewHolder holder) {
		// Only the first bind attaches the child adapter, and an empty child list attaches none.
		if (holder.getSubList().getAdapter() == null) {
			if (!treeAdapter.isEmpty()) {
				holder.getSubList().setAdapter(treeAdapter);
			}
		}
	}

	private void bindSubCategories(CategoryViewHolder holder) {
		// The current flag is cleared before the expand listener is told, so later binds of the
		// same row don't expand it again.
		if (getCategoryEntry().isCurrent()) {
			getCategoryEntry().setCurrent(false);
			expandListener.onItemSelected(position, holder.getSubList(), holder.getView());
		}
	}

	private void bindExpandIndicator(CategoryViewHolder holder) {
		if (getEntry().hasChildren()) {
			holder.getExpandIcon().setVisibility(View.VISIBLE);
		} else {
			holder.getExpandIcon().setVisibility(View.GONE);
		}
	}

	private void selectChild() {
		// selectedPosition stays -1 when no child matched the current entry; the null check below
		// covers a position with no item.
		int selectedIndex = categoryAdapter.getSelectedPosition();
		CategoryListItem selectedChild = (CategoryListItem) treeAdapter.getSourceAdapter().getItemAt(selectedIndex);
		if (selectedChild != null) {
			// The child's visibility becomes its initTreeRefresh argument, so a hidden child takes
			// the mark while a visible, collapsed child passes it further down.
			boolean shouldRefresh = selectedChild.attachListener(selectionListener, treeAdapter.isVisible(selectedIndex));
			if (shouldRefresh) {
				// Redrawing the child list makes the child's bindActiveView run with its new
				// refresh flag.
				treeAdapter.getSourceAdapter().notifyDataSetChanged();
			}
		}
	}

	private CategoryTreeEntry getCategoryEntry() {
		return getEntry().getItem();
	}

	public TreeNode<CategoryTreeEntry> getEntry() {
		// The base class stores the data untyped; the cast relies on the constructor always
		// passing a TreeNode.
		return ObjectUtils.uncheckedCast(super.getData());
	}

	@Override
	public void applyStyle(CategoryViewHolder holder, StyleNode style) {
		// hide child categories list view if they're not to be shown anyways;
		// the rest of binding can then be performed as usual
		holder.getSubList().setVisibility(getEntry().hasChildren() ? View.VISIBLE : View.GONE);
		bindActiveView(holder);
		holder.getNameView().setText(getCategoryEntry().getName());
		bindClick(holder);
		bindAdapter(holder);
		bindExpandIndicator(holder);
		bindSubCategories(holder);
		// Styling comes last; CategoryStylers picks the current or the plain item styles from the
		// entry's expanded flag.
		stylers.bindStylers(holder, style);
	}

	/**
	 * Hands the selector to attachListener as if this row were visible and returns whether this
	 * row keeps the active-view mark.
	 */
	public boolean matchesType(ActiveViewListener selector) {
		return attachListener(selector, true);
	}

	@Override
	public BaseListItem.BaseItemHolder createHolder(View view) {
		return new CategoryViewHolder(getLayoutId(), view);
	}

	@Override
	public String getTypeName() {
		return "ListItemCategory";
	}

	@Override
	public int getLayoutId() {
		return AppResourceIds.LayoutIds.list_item_slide_menu_category;
	}

	/**
	 * The expand icon is the first view and the sub list the second view of the ItemViewIds pair.
	 */
	@Override
	public int getSecondViewId() {
		return AppResourceIds.IdRes.expandable_content;
	}

	@Override
	public int getFirstViewId() {
		return AppResourceIds.IdRes.expand_category_view;
	}

	@Override
	public Object getData() {
		return getEntry();
	}

	/**
	 * Nested category holder.
	 */
	protected static class CategoryViewHolder extends BaseListItem.BaseItemHolder {
		private View contentView;
		private TextView nameView;
		private ImageView expandIcon;
		private NonScrollableListView subList;

		/**
		 * Looks up the four child views once per inflated view; a view id missing from the layout
		 * leaves its getter returning null.
		 */
		public CategoryViewHolder(int layoutId, View view) {
			super(layoutId, view);
			nameView = (TextView) view.findViewById(AppResourceIds.IdRes.category_name);
			expandIcon = (ImageView) view.findViewById(AppResourceIds.IdRes.expand_category_view);
			subList = (NonScrollableListView) view.findViewById(AppResourceIds.IdRes.expandable_content);
			contentView = view.findViewById(ITEM_CONTENT_ID);
		}

		public TextView getNameView() {
			return nameView;
		}

		public ImageView getExpandIcon() {
			return expandIcon;
		}

		public View getContentView() {
			return contentView;
		}

		public NonScrollableListView getSubList() {
			return subList;
		}
	}
}
