/*
 * Runs the action-bar search item. When the menu item is created it builds a FixedSearchView with
 * suggestions, a voice-input button and an optional code-scan button, then reapplies the saved
 * state. Query changes, submits and expand or collapse events are copied into SearchViewState and
 * then passed on to the optional outside listeners. The state object is registered with
 * StateRegistry, so it is saved and handed back through restore, and it must be in place before
 * onItemCreated to take effect. Until onItemCreated runs, menuItem and searchView are null, so
 * collapseSearchView, toggleSearch and clearSearchFocus check menuItem first.
 */
package eu.pelravex.vas.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.speech.RecognizerIntent;
import android.view.View;

import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.android.activityresult.ResultRegistry;
import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.ui.menu.AbstractMenuAction;
import eu.pelravex.vas.ui.widget.FixedSearchView;

import java.util.ArrayList;
import java.util.List;

public class SearchMenuItemHandler extends AbstractMenuAction implements View.OnClickListener, MenuItem.OnActionExpandListener,
		SearchView.OnQueryTextListener, ResultCallback, Restorable
{

	public interface SuggestionsProvider
	{
		public List<String> getSuggestions();
	}

	/**
	 * Minimal saved state: whether the search view was expanded and its last query text. It is
	 * written to a Parcel as expanded then query, and the Parcel constructor reads it back in that
	 * same order.
	 */
	protected static class SearchViewState implements Parcelable
	{
		private boolean expanded = false;
		private String query = null;
		public static final Creator<SearchViewState> CREATOR = new GenericParcelableCreator<SearchViewState>(SearchViewState.class);

		public SearchViewState()
		{

		}

		public SearchViewState(Parcel source)
		{
			expanded = ParcelUtils.readBoolean(source);
			query = source.readString();
		}

		public void setQuery(CharSequence query)
		{
			// The CharSequence is stored as a String so it can be written to a Parcel; a null
			// stays null.
			this.query = query != null ? query.toString() : null;
		}

		public void setExpanded(boolean expanded)
		{
			this.expanded = expanded;
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			ParcelUtils.writeBoolean(expanded, dest);
			dest.writeString(query);
		}
	}

	private SearchView.OnQueryTextListener queryTextListener;
	private MenuItem.OnActionExpandListener expandListener;
	private View.OnClickListener codeScanClickListener;
	private Context context;
	private FixedSearchView searchView;
	private ResultRegistry activityResultManager;
	private SearchViewState searchViewState = new SearchViewState();
	private MenuItem menuItem;
	private SuggestionsProvider suggestionsProvider;

	public SearchMenuItemHandler(SuggestionsProvider suggestionsProvider, Context context, ResultRegistry activityResultManager,
								 StateRegistry stateManager, SearchView.OnQueryTextListener queryTextListener,
								 View.OnClickListener codeScanClickListener)
	{
		super(new SearchItemConfig());
		this.suggestionsProvider = suggestionsProvider;
		this.context = context;
		this.activityResultManager = activityResultManager;
		this.queryTextListener = queryTextListener;
		this.codeScanClickListener = codeScanClickListener;
		// The same key is passed in startVoiceRecognition, which ties the recognizer's result back
		// to onResult.
		activityResultManager.registerCallback("SearchMenuItemHandler.searchViewVoiceInputRequestCode", this);
		// Registers under the class name, so whatever save() returns is handed back to restore().
		stateManager.register(getClass().getName(), this);
	}

	/**
	 * Called only from onItemCreated. The handler listens to the view's query text so it can
	 * record it before forwarding it. Suggestions are set up only when the provider returns a
	 * non-empty list.
	 */
	private FixedSearchView createSearchView(StyleChildren childStyling)
	{
		searchView = new FixedSearchView(context);
		searchView.setOnQueryTextListener(this);
		List<String> suggestions = suggestionsProvider.getSuggestions();
		if (!CollectionUtils.isEmpty(suggestions)) {
			searchView.setupSuggestions(suggestions);
		}
		applyVoiceInputListener();
		applyCodeScanListener();
		searchView.initialize(childStyling.child("SearchView"));
		return searchView;
	}

	/**
	 * Expands the menu item first, which fires onMenuItemActionExpand and marks the state
	 * expanded, and then fills in the query text.
	 */
	private void setQueryAndExpand(CharSequence queryText)
	{
		menuItem.expandActionView();
		searchView.setQuery(queryText, false);
	}

	private void applyCodeScanListener()
	{
		if (codeScanClickListener != null)
		{ searchView.setCodeScanClickListener(codeScanClickListener); }

	}

	/**
	 * Examples: expanded=false with query "abc" posts a layout refresh and then still expands with
	 * "abc". Expanded=false with a null or empty query only posts the refresh. Expanded=true
	 * expands with whatever query was saved.
	 */
	private void restoreSearchState()
	{
		String queryValue = searchViewState.query;
		if (!searchViewState.expanded)
		{
			searchView.postLayoutRefresh();
		}
		if ((StringUtils.isNotEmpty(queryValue) || searchViewState.expanded))
		{
			setQueryAndExpand(queryValue);
		}
	}

	private void applyVoiceInputListener()
	{
		searchView.setVoiceInputClickListener(this);
	}

	private void startVoiceRecognition()
	{
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		activityResultManager.startForResult("SearchMenuItemHandler.searchViewVoiceInputRequestCode", intent, this);
	}

	/**
	 * Returns true when it had to expand a collapsed view (with an empty query), and false when
	 * the view was already expanded and nothing changed.
	 */
	private boolean expandSearchViewIfCollapsed()
	{
		boolean expanded;
		if (!menuItem.isActionViewExpanded()) {
			setQueryAndExpand("");
			expanded = true;
		}
		else
			expanded = false;
		return expanded;
	}

	public SearchViewState getSearchViewState()
	{
		return searchViewState;
	}

	@Override
	public void onResult(int resultCode, Intent data)
	{
		// RESULT_OK takes the first recognition match as the query, and RESULT_CANCELED clears the
		// query to an empty string.
		String query = null;
		if (resultCode == Activity.RESULT_OK)
		{
			ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			query = matches.get(0);
		}
		else if (resultCode == Activity.RESULT_CANCELED)
			query = "";
		searchView.setQuery(query, false);
	}

	public void setExpandListener(MenuItem.OnActionExpandListener expandListener)
	{
		this.expandListener = expandListener;
	}

	@Override
	protected void onItemCreated(MenuItem item, StyleChildren childStyling)
	{
		this.menuItem = item;
		// The expand listener is set before restoreSearchState runs, so a restored expansion
		// updates the state and also reaches expandListener.
		item.setActionView(createSearchView(childStyling)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		item.setOnActionExpandListener(this);
		restoreSearchState();
	}

	/**
	 * To restore search view it is necessary to know if search view was opened or closed.
	 */
	public void setSearchViewState(SearchViewState state)
	{
		// Takes effect only if set before onItemCreated, because restoreSearchState reads the
		// state there.
		this.searchViewState = state;
	}

	/**
	 * Acts as a toggle: a collapsed view is expanded with an empty query and an expanded one is
	 * collapsed. It does nothing before the menu item exists.
	 */
	public void collapseSearchView()
	{
		if ((menuItem != null) && !expandSearchViewIfCollapsed())
		{
			menuItem.collapseActionView();
		}
	}

	/**
	 * Before the menu item exists it only records expanded=true, which restoreSearchState applies
	 * when the item is created.
	 */
	public void toggleSearch()
	{
		if (menuItem != null)
			expandSearchViewIfCollapsed();
		else
			searchViewState.setExpanded(true);
	}

	public void clearSearchFocus()
	{
		// searchView is created together with menuItem in onItemCreated, so checking menuItem
		// guards both.
		if (menuItem != null)
		{
			searchView.clearFocus();
		}
	}

	@Override
	public void restore(Object savedState)
	{
		setSearchViewState((SearchViewState) savedState);
	}

	@Override
	public void onClick(View v)
	{
		startVoiceRecognition();
	}

	@Override
	public boolean onMenuItemActionCollapse(MenuItem item)
	{
		// Collapsing clears both fields, so a later restore leaves the view collapsed with no
		// query.
		searchViewState.setExpanded(false);
		searchViewState.setQuery(null);

		// With no outside listener it returns true, which lets the item collapse; otherwise the
		// listener decides.
		return expandListener == null || expandListener.onMenuItemActionCollapse(item);
	}

	@Override
	public boolean onMenuItemActionExpand(MenuItem item)
	{
		searchViewState.setExpanded(true);

		return expandListener == null || expandListener.onMenuItemActionExpand(item);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText)
	{
		searchViewState.setQuery(newText);

		// Returns false when no listener is set, leaving the view's default handling in place.
		return queryTextListener != null && queryTextListener.onQueryTextChange(newText);
	}

	@Override
	public boolean onQueryTextSubmit(String query)
	{
		searchView.postLayoutRefresh();
		// Marks the state collapsed after a submit, so a later restore reopens the view only if
		// the query text is non-empty.
		searchViewState.setExpanded(false);

		return queryTextListener != null && queryTextListener.onQueryTextSubmit(query);
	}

	@Override
	public Object save()
	{
		// Returns the live state object, which restore() later receives back.
		return getSearchViewState();
	}
}
