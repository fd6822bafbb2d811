/*
 * List view that shows the category tree through a TwoViewListAdapter built by
 * CategoryTreeAdapter. The selection listener, cache provider, current category and style are
 * stored by setters and only used when setCategories builds a new adapter, so they should be set
 * before it. setActiveMenuViewIndicator and initialize also update an adapter that already exists.
 */
package eu.pelravex.vas.categories.tree;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;

import eu.pelravex.android.Cache;
import eu.pelravex.android.MapCache;
import eu.pelravex.android.style.LazyStyleable;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.base.ContextProvider;
import eu.pelravex.vas.logic.OrderedTree.TreeNode;
import eu.pelravex.vas.staticcontent.image.ImageCacheProvider;
import eu.pelravex.vas.ui.navigation.ActiveViewListener;
import eu.pelravex.vas.ui.navigation.list.TwoViewListAdapter;
import eu.pelravex.vas.ui.widget.NonScrollableListView;

import java.util.List;

public class CategoriesTreeView extends NonScrollableListView implements ContextProvider, CategoriesTreeApi {

	private CategorySelectedListener categorySelectedListener;
	private ActiveViewListener activeMenuViewIndicator;
	private CategoryTreeAdapter adapterFactory;
	private TreeNode<CategoryTreeEntry> currentCategory;
	private ImageCacheProvider cacheProvider;
	private StyleNode style;
	private TwoViewListAdapter treeAdapter;
	/**
	 * One cache is shared by every adapter that setCategories builds, so styles looked up by
	 * StylerKey are kept across rebuilds.
	 */
	private Cache<StylerKey, LazyStyleable> styleCache = new MapCache<StylerKey, LazyStyleable>();

	public CategoriesTreeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TwoViewListAdapter initView() {
		return (TwoViewListAdapter) super.getAdapter();
	}

	@Override
	public void initialize(StyleNode node) {
		style = node;
		super.initialize(node);
		if (treeAdapter != null) {
			// Lets the existing adapter restyle its items when the style arrives after
			// setCategories.
			treeAdapter.getSourceAdapter().onStyleReady(node);
		}
	}

	@Override
	public void setCategories(List<TreeNode<CategoryTreeEntry>> categories) {
		// A new adapter is built on each call with the listener, current node and style known at
		// this moment; later setter calls do not reach it.
		adapterFactory = new CategoryTreeAdapter(categorySelectedListener, styleCache, 0);
		adapterFactory.setSelectionListener(activeMenuViewIndicator);
		treeAdapter = adapterFactory.createAdapter(categories, cacheProvider, currentCategory, style);
		int pos = adapterFactory.getSelectedPosition();
		// The adapter reports which position holds the current category, and that item is
		// refreshed before the adapter is attached.
		adapterFactory.refreshItem(pos);
		setAdapter(treeAdapter);
	}

	public void clearSelection() {
		if (initView() != null) {
			initView().clearSelection();
		}
	}

	@Override
	public Adapter getAdapter() {
		return initView();
	}

	public void setActiveMenuViewIndicator(ActiveViewListener activeMenuViewIndicator) {
		this.activeMenuViewIndicator = activeMenuViewIndicator;
		if (adapterFactory != null) {
			adapterFactory.setSelectionListener(activeMenuViewIndicator);
		}
	}

	public void setCacheProvider(ImageCacheProvider cacheProvider) {
		this.cacheProvider = cacheProvider;
	}

	@Override
	public void setCategorySelectedListener(CategorySelectedListener categorySelectedListener) {
		this.categorySelectedListener = categorySelectedListener;
	}

	@Override
	public void setCurrentCategory(TreeNode<CategoryTreeEntry> currentCategory) {
		this.currentCategory = currentCategory;
	}

}
