/*
 * Shows the list's filter tabs as a drop-down spinner, with a second spinner for the category tree
 * and a separator between them. The spinner and separator views are looked up before the parent's
 * onViewCreated runs. onCreate builds a state registry that onSaveInstanceState writes back.
 * onActivityCreated then wires a CategoryTreePresenter to the category spinner adapter and to the
 * current category path. Each time an adapter is rebuilt, its selection listener is detached while
 * the selection is set, then reattached. The listeners also compare ids, so choosing the item that
 * is already current reports nothing.
 */
package eu.pelravex.vas.product.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.internal.widget.IcsAdapterView;
import com.actionbarsherlock.internal.widget.IcsSpinner;

import eu.pelravex.android.lifecycle.BaseStateRegistry;
import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.adapters.StyledTextAdapter;
import eu.pelravex.vas.categories.CategoriesPathProvider;
import eu.pelravex.vas.categories.tree.CategoriesTreeApi;
import eu.pelravex.vas.categories.tree.CategorySelectedListener;
import eu.pelravex.vas.categories.tree.CategoryTreeEntry;
import eu.pelravex.vas.fragments.FragmentUtils;
import eu.pelravex.vas.logic.OrderedTree;
import eu.pelravex.vas.product.list.FilteringTabsListener.TabSelectionListener;
import eu.pelravex.vas.product.list.model.CategoryTreeElement;
import eu.pelravex.vas.product.list.model.FilteringTab;
import eu.pelravex.vas.style.ViewStyles;

import java.util.List;

public class FilteringSpinnerFragment extends ProductsListFilteringFragment implements CategoryTreeCallback, ProductsListLoadingView {
	private IcsSpinner filteringSpinner;
	private IcsSpinner categoriesSpinner;
	private CategoryTreePresenter presenter;
	private BaseStateRegistry lifecycleHelper;
	private View separator;

	/**
	 * Walks the tabs in order, selects the first one that matches and returns its filter id. If
	 * nothing matches it returns 0 and leaves the spinner selection unchanged.
	 */
	private long selectFilteringTab(List<FilteringTab> tabs, Long filterId) {
		int index = 0;
		for (FilteringTab value : tabs) {
			if (isTabMatching(filterId, value)) {
				filteringSpinner.setSelection(index);
				return value.getFilterId();
			}
			index++;
		}
		return 0;
	}

	public static FilteringSpinnerFragment create(SherlockFragment parentFragment) {
		FilteringSpinnerFragment fragment = new FilteringSpinnerFragment();
		return attachFragment(parentFragment, fragment);
	}

	@Override
	public void onCategoriesLoaded(List<CategoryTreeElement> categories) {
		presenter.onCategoriesLoaded(categories);
	}

	@Override
	protected void populateTabs(List<FilteringTab> filteringTabs, TabSelectionListener tabSelectionListener, Long filterId) {
		// The listener is removed so that replacing the adapter and setting the selection do not
		// report a tab change.
		filteringSpinner.setOnItemSelectedListener(null);

		setSpinnerVisibility(View.VISIBLE);
		// Makes the separator visible if it is not currently shown; it does not check the
		// fragment's state.
		isFragmentAdded();

		FilteringTabAdapter adapter = new FilteringTabAdapter(getBaseActivity(), getBaseActivity().getWindowStyle());
		adapter.addAll(filteringTabs);

		filteringSpinner.setAdapter(adapter);
		// Example: tabs with ids 5 and 7, where the second matches, select position 1 and give 7
		// to the listener. A later callback for position 1 is ignored, while picking position 0
		// reports tab 5.
		long selectedFilterId = selectFilteringTab(filteringTabs, filterId);
		filteringSpinner.setOnItemSelectedListener(new FilteringTabSelectionListener(tabSelectionListener, adapter, selectedFilterId));
	}

	/**
	 * Hides the separator, not the given view, and only while the given view is not on screen.
	 */
	private void hideView(View spinner) {
		setViewVisibility(spinner, View.GONE);
	}

	private void setSpinnerVisibility(int visible) {
		filteringSpinner.setVisibility(visible);
	}

	// The separator takes the given visibility only while the given view is not shown
	private void setViewVisibility(View spinner, int Visibility) {
		// isShown is also false when the view is detached or an ancestor is hidden.
		if(!spinner.isShown()) {
			separator.setVisibility(Visibility);
		}
	}

	private void isFragmentAdded(){
		setViewVisibility(separator, View.VISIBLE);
	}

	@Override
	protected int getLayoutId() {
		return AppResourceIds.LayoutIds.products_list_spinner_filtering_parent;
	}

	@Override
	protected void onEmpty() {
		// The categories spinner itself keeps its visibility. Only the filter spinner is hidden,
		// and the separator is hidden if the categories spinner is not shown.
		setSpinnerVisibility(View.GONE);
		hideView(categoriesSpinner);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreate and onViewCreated, so the lifecycle registry and categoriesSpinner
		// both exist by now.
		CategoryTreeSpinnerListener categoriesCallback = new CategoryTreeSpinnerListener(categoriesSpinner, getBaseActivity().getWindowStyle());
		presenter = new CategoryTreePresenter(this, lifecycleHelper, categoriesCallback, FragmentUtils.findComponent(this, CategoriesPathProvider.class).getPath());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// State is keyed by the class name and restored from the saved bundle when there is one.
		lifecycleHelper = new BaseStateRegistry(savedInstanceState, getClass().getName());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the registry's state so that onCreate can restore it after recreation.
		lifecycleHelper.writeTo(outState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The views are assigned before the parent's onViewCreated, so they are set for anything
		// the parent does there.
		filteringSpinner = (IcsSpinner) view.findViewById(AppResourceIds.IdRes.filtering_spinner);
		categoriesSpinner = (IcsSpinner) view.findViewById(AppResourceIds.IdRes.categories_tree_spinner);
		separator = view.findViewById(AppResourceIds.IdRes.horizontal_separator);
		
		super.onViewCreated(view, savedInstanceState);

		ViewStyles.applyActionBar(getBaseActivity().getWindowStyle(), view);
		// The filter spinner takes its background from the "Spinner" style child and the
		// categories spinner from "Categories".
		getBaseActivity().getWindowStyle().child("Spinner").getStyleable(BackgroundStyle.class).apply(filteringSpinner);
		getBaseActivity().getWindowStyle().child("Categories").getStyleable(BackgroundStyle.class).apply(categoriesSpinner);
	}

	@Override
	public void showLoading() {
		// The category spinner is shown while loading, together with the separator if it is
		// hidden.
		categoriesSpinner.setVisibility(View.VISIBLE);
		isFragmentAdded();
	}

	@Override
	public void hideLoading() {
		// Hides the category spinner, and hides the separator too when the filter spinner is not
		// shown.
		categoriesSpinner.setVisibility(View.GONE);
		hideView(filteringSpinner);
	}

	/**
	 * Gives subclasses a no-op onNothingSelected, so they only implement onItemSelected.
	 */
	private abstract static class EmptySelectionListener implements IcsAdapterView.OnItemSelectedListener {
		@Override
		public void onNothingSelected(IcsAdapterView<?> adapterView) {
		}
	}

	/**
	 * Puts the category tree into a flat, indented spinner list and reports the user's picks to
	 * the listener set by the presenter.
	 */
	private static class CategoryTreeSpinnerListener extends EmptySelectionListener implements CategoriesTreeApi {
		private IcsSpinner spinner;
		private CategoryTreeAdapter adapter;
		private StyleChildren styleChildren;
		private CategorySelectedListener categoryListener;
		/**
		 * Set only through setCurrentCategory. It decides the initial selection and which picks
		 * are ignored.
		 */
		private OrderedTree.TreeNode<CategoryTreeEntry> currentCategory;

		private CategoryTreeSpinnerListener(IcsSpinner spinner, StyleChildren styleChildren) {
			this.spinner = spinner;
			this.styleChildren = styleChildren;
		}

		/**
		 * Adds nodes depth-first, each parent before its children. For example, A with children A1
		 * and A2, followed by B, gives the order A, A1, A2, B.
		 */
		private void addNodes(List<OrderedTree.TreeNode<CategoryTreeEntry>> nodes) {
			for (OrderedTree.TreeNode<CategoryTreeEntry> node : nodes) {
				adapter.add(node);
				addNodes(node.getChildren());
			}
		}

		@Override
		public void setCategories(List<OrderedTree.TreeNode<CategoryTreeEntry>> categories) {
			spinner.setOnItemSelectedListener(null);
			adapter = new CategoryTreeAdapter(spinner.getContext(), styleChildren);
			// Change notifications are off during the bulk add so that each node does not trigger
			// its own refresh. They are turned back on before the adapter is attached.
			adapter.setNotifyOnChange(false);
			addNodes(categories);
			adapter.setNotifyOnChange(true);

			spinner.setAdapter(adapter);

			if (currentCategory != null) {
				int position = adapter.getPosition(currentCategory);
				spinner.setSelection(position);
			}

			// Reattached only after the selection is restored, so restoring it does not report a
			// category pick.
			spinner.setOnItemSelectedListener(this);
		}

		@Override
		public void onItemSelected(IcsAdapterView<?> parent, View view, int position, long id) {
			if (categoryListener != null) {
				OrderedTree.TreeNode<CategoryTreeEntry> selectedNode = (OrderedTree.TreeNode) adapter.getItem(position);
				// Reports a pick when no category is current or the picked id differs from it.
				// currentCategory is not updated here.
				if (currentCategory == null || selectedNode.getItem().getId() != currentCategory.getItem().getId()) {
					categoryListener.onCategorySelected(selectedNode);
				}
			}
		}

		@Override
		public void setCategorySelectedListener(CategorySelectedListener listener) {
			this.categoryListener = listener;
		}

		@Override
		public void setCurrentCategory(OrderedTree.TreeNode<CategoryTreeEntry> currentCategory) {
			this.currentCategory = currentCategory;
		}

		private static class CategoryTreeAdapter extends StyledTextAdapter<OrderedTree.TreeNode<CategoryTreeEntry>> {

			private CategoryTreeAdapter(Context context, StyleChildren styleChildren) {
				super(context, styleChildren);
			}

			@Override
			protected String itemText(OrderedTree.TreeNode<CategoryTreeEntry> item) {
				StringBuilder prefix = new StringBuilder();
				// Indents by two spaces per order level, so an entry of order 2 is shown with four
				// leading spaces.
				for (int i = 0; i < item.getItem().getOrder(); i++) {
					prefix.append("  ");
				}
				return prefix + item.getItem().getName();
			}
		}
	}

	/**
	 * Reports a tab only when its filter id differs from the last one seen, which filters out
	 * repeated and initial callbacks.
	 */
	private static class FilteringTabSelectionListener extends EmptySelectionListener {
		private final TabSelectionListener listener;
		private final FilteringTabAdapter adapter;
		private long selectedTabId;

		public FilteringTabSelectionListener(TabSelectionListener listener, FilteringTabAdapter adapter, long selectedTabId) {
			this.listener = listener;
			this.adapter = adapter;
			this.selectedTabId = selectedTabId;
		}

		@Override
		public void onItemSelected(IcsAdapterView<?> adapterView, View view, int i, long l) {
			FilteringTab tab = adapter.getItem(i);
			// Compared against the id of the last reported tab, or the id given at construction.
			if (selectedTabId != tab.getFilterId()) {
				// Updated before the listener runs, so a callback that comes back for the same tab
				// is ignored.
				selectedTabId = tab.getFilterId();
				listener.onTabSelected(tab);
			}
		}
	}

	private static class FilteringTabAdapter extends StyledTextAdapter<FilteringTab> {
		private FilteringTabAdapter(Context context, StyleChildren styleChildren) {
			super(context, styleChildren);
		}

		@Override
		protected String itemText(FilteringTab item) {
			String title = item.getTitle();
			// A null title is shown as empty text. toUpperCase without a locale uses the default
			// locale.
			return title != null ? title.toUpperCase() : "";
		}
	}
}
