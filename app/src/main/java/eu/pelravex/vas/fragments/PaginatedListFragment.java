/*
 * List fragment that shows items in pages. Paging counters live in a retained PagingFragment, the
 * list view and empty text come from a ListFragment helper, and a PaginatedAdapter uses this
 * fragment as PagedLoader and PageState. updateWith copies a DataObject's paging data into the
 * counters and refills the adapter through the subclass's fillItems. The paging fragment is added
 * in commitPendingFragments and found again by tag in initState; the paging getters and setters
 * need one of those to have run.
 */
package eu.pelravex.vas.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.R;
import eu.pelravex.vas.adapters.ItemListAdapter;
import eu.pelravex.vas.adapters.PaginatedAdapter;
import eu.pelravex.vas.fragments.content.ErrorContentFragment;
import eu.pelravex.vas.fragments.content.ListFragment;
import eu.pelravex.vas.fragments.content.TextProvider;
import eu.pelravex.vas.list.PaginatedOperations;
import eu.pelravex.vas.list.PendingView;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.pagination.PagedLoader;
import eu.pelravex.vas.list.pagination.PageState;
import eu.pelravex.vas.model.objects.DataObject;
import eu.pelravex.vas.operations.EventFilteringOperation;
import eu.pelravex.vas.operations.OperationResult;
import eu.pelravex.vas.operations.OperationResultEvent;
import eu.pelravex.vas.operations.OperationScreenFactory;
import eu.pelravex.vas.style.DividedListViewStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * List fragment implementation which enables data paging
 *
 */
public abstract class PaginatedListFragment extends PresenterFragment implements AdapterView.OnItemClickListener, TextProvider, PagedLoader, PageState {

	/**
	 * Defines paging information fragment
	 */
	public static class PagingFragment extends RetainFragment {
		private static final String CURRENT_PAGE = "currentPage";
		private static final String REQUESTED_PAGE = "requestedPage";
		private static final String HAS_MORE_SITES = "hasMoreSites";
		private static final String IS_PAGINABLE = "isPaginable";

		/**
		 * currentPage is the page last applied from data. requestedPage is the page asked for:
		 * requestNextPage moves it ahead before loading, and applyData resets it to the loaded
		 * page.
		 */
		private int currentPage = 0;
		private int requestedPage = 0;
		private boolean paginable = false;
		private boolean hasMoreSites = false;

		private void applyData(DataObject dataObject) {
			paginable = dataObject.isPaginable();
			hasMoreSites = dataObject.hasMoreSites();
			// Page number loaded
			currentPage = dataObject.getPageNumber();
			// Reset page request counter
			requestedPage = dataObject.getPageNumber();
		}

		/**
		 * RetainFragment calls this only when a saved bundle exists; a missing key reads as 0 or
		 * false.
		 */
		@Override
		protected void onRestoreState(Bundle savedInstanceState) {
			currentPage = savedInstanceState.getInt(CURRENT_PAGE);

			requestedPage = savedInstanceState.getInt(REQUESTED_PAGE);

			hasMoreSites = savedInstanceState.getBoolean(HAS_MORE_SITES);

			paginable = savedInstanceState.getBoolean(IS_PAGINABLE);
		}

		@Override
		public void onSaveInstanceState(Bundle outState) {
			outState.putInt(CURRENT_PAGE, currentPage);

			outState.putInt(REQUESTED_PAGE, requestedPage);

			outState.putBoolean(HAS_MORE_SITES, hasMoreSites);

			outState.putBoolean(IS_PAGINABLE, paginable);
		}
	}

	private PagingFragment pagingFragment;
	private ItemListAdapter adapter;
	/**
	 * Package-visible so ListViewProvider can read it; it is set in createPresenter.
	 */
	PendingView listController;

	private void addPagingFragment(FragmentTransaction trans) {
		pagingFragment = new PagingFragment();

		trans.add(
				pagingFragment
				, getFragmentHelper().getTagName("PAGING_FRAGMENT")
		);
	}

	/**
	 * For paged lists (page size above 0), a state still on page 0 moves to page 1 for both
	 * counters. With the default page size of 0 nothing changes.
	 */
	private void onLocationSelected() {
		if (getPageSize() > 0) {
			if (getCurrentPage() == 0
			) {
				setCurrentPage(1);
				setRequestedPage(1);
			}
		}
	}

	/**
	 * A new list is built each time, so fillItems starts empty and its result is passed whole to
	 * replaceItems.
	 */
	private void fillAdapter() {
		ArrayList<BaseListItem> items = new ArrayList<BaseListItem>();
		fillItems(items);
		getAdapter().replaceItems(items);
	}

	protected abstract void fillItems(List<BaseListItem> items);

	@Override
	protected ErrorContentFragment createHelper() {
		return createListHelper();
	}

	@Override
	public ErrorContentFragment getViewHelper() {
		return getListHelper();
	}

	protected ListFragment createListHelper() {
		return new ListFragment(this);
	}

	public ListFragment getListHelper() {
		return (ListFragment) super.getViewHelper();
	}

	protected void applyListStyle() {
		StyleNode listStyles = getStyleSheet().child("ListView");

		listStyles.getStyleable(DividedListViewStyle.class).apply(getListView());

		listStyles.child("EmptyText").getStyleable(TextColorStyle.class).apply(getListHelper().getHolder().getEmptyView());
	}

	protected ItemListAdapter createAdapter() {
		// This fragment serves as both the paged loader and the page state. ListViewProvider gives
		// the adapter the pending view only when it asks for it.
		PaginatedAdapter paginatedAdapter = new PaginatedAdapter(this, new ListViewProvider(this), this);
		paginatedAdapter.onStyleReady(getStyleSheet());
		return paginatedAdapter;
	}

	protected ListView getListView() {
		return getListHelper().getListView();
	}

	/**
	 * A pending force-reload flag first empties the adapter and is cleared; then the items are
	 * refilled and the content shown.
	 */
	public void reload() {
		if (getListHelper().isForceReload()) {
			getListHelper().setForceReload(false);
			getAdapter().clearItems();
		}
		fillAdapter();
		setContentVisible(true);
	}

	protected void setListAdapter(ItemListAdapter adapter) {
		getListView().setAdapter(adapter);
	}

	/**
	 * Fills up the adapter content and the list view will be filled with them
	 *
	 * @param dataObject - used to load data
	 */
	public final void updateWith(DataObject dataObject) {
		// Counters are updated before reload so that fillItems and the adapter see the new page
		// state.
		applyData(dataObject);
		reload();
	}

	/**
	 * Method allowing to set empty text of displayed list
	 *
	 * @param text - text to be displayed
	 */
	protected void setEmptyText(CharSequence text) {
		getListHelper().setText(text);
	}

	public ItemListAdapter getAdapter() {
		return adapter;
	}

	public void setCurrentPage(int currentPage) {
		pagingFragment.currentPage = currentPage;
	}

	@Override
	public int getCurrentPage() {
		return pagingFragment.currentPage;
	}

	@Override
	public int getPageNumber() {
		return pagingFragment.requestedPage;
	}

	@Override
	public void loadNextPage() {
		requestNextPage();
	}

	@Override
	public boolean hasMoreSites() {
		return pagingFragment.hasMoreSites;
	}
	
	@Override
	public boolean hasMorePages() {
		// More pages exist only when the list helper has paging enabled and the last data reported
		// more.
		return getListHelper().isPagingEnabled() && hasMoreSites();
	}

	/**
	 * Pre-increments requestedPage, for example from 2 to 3, and passes 3 to onPageChanged;
	 * currentPage stays 2 until applyData runs.
	 */
	protected void requestNextPage() {
		onPageChanged(++pagingFragment.requestedPage);
	}

	/**
	 * Will be called when changing page from current to given new page.
	 */
	protected void onPageChanged(int newPage) {
	}

	/**
	 * The default 0 marks the list as not paged, which skips the page-1 setup in
	 * onLocationSelected.
	 */
	@Override
	public int getPageSize() {
		return 0;
	}

	@Override
	public void initState(Bundle savedInstanceState) {
		// Uses the activity's fragment manager and the same tag as addPagingFragment, so the
		// retained instance is found again after recreation; the result is null if none was added.
		FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
		pagingFragment = (PagingFragment) fragmentManager.findFragmentByTag(getFragmentHelper()
		.getTagName("PAGING_FRAGMENT"));
	}

	@Override
	public CharSequence getText() {
		return getString(R.string.list_empty);
	}

	protected int getListLayoutId() {
		return R.layout.list_fragment;
	}

	public void setRequestedPage(int requestedPage) {
		pagingFragment.requestedPage = requestedPage;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onLocationSelected();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(getListLayoutId(), container, false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onStop() {
		getAdapter().releaseContent();
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The click listener and styles are set before the adapter is created and bound. An empty
		// adapter hides the content until reload shows it.
		getListView().setOnItemClickListener(this);
		applyListStyle();
		this.bindAdapter(createAdapter());
		if (getAdapter().isEmpty()) {
			setContentVisible(false);
		}
	}

	protected void bindAdapter(ItemListAdapter adapter) {
		this.adapter = adapter;
		setListAdapter(this.adapter);
	}

	protected void applyData(DataObject resultData) {
		pagingFragment.applyData(resultData);
	}

	@Override
	public void commitPendingFragments() {
		// Added through the activity's fragment manager, matching the lookup in initState.
		FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
		addPagingFragment(transaction);
		transaction.commit();
	}

	@Override
	protected EventFilteringOperation<OperationResultEvent, OperationResult> createPresenter() {
		// listController is created here, so it exists only after onCreate. It goes to
		// PaginatedOperations twice, along with the list helper twice and this fragment.
		listController = new PendingView(getContext());
		PaginatedOperations operations = new PaginatedOperations(listController, getListHelper(), listController, getListHelper(), this);
		return OperationScreenFactory.create(getFragmentHelper(), this, operations, operations);
	}
}
