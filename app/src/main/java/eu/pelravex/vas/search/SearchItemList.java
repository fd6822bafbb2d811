/*
 * List controller for text search results. It accepts a list only when that list's filter has text
 * mode enabled. On a submitted query it writes the text into the current filter params, records
 * the query in AppContext and reloads the list. Recorded queries come back through getSuggestions,
 * which SearchMenuItemHandler uses to seed its search view.
 */
package eu.pelravex.vas.search;

import com.actionbarsherlock.widget.SearchView;

import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.items.list.ItemsListControllerBase;
import eu.pelravex.vas.items.list.ParamsProvider;
import eu.pelravex.vas.items.list.ListReloader;
import eu.pelravex.vas.model.objects.AbsListInfo;

import java.util.List;

public class SearchItemList extends ItemsListControllerBase implements SearchView.OnQueryTextListener,
		SearchMenuItemHandler.SuggestionsProvider
{

	private AppContext appContext;

	public SearchItemList(ParamsProvider paramsProvider, ListReloader listReloader, AppContext appContext)
	{
		super(paramsProvider, listReloader);
		this.appContext = appContext;
	}

	@Override
	public boolean accept(AbsListInfo absListInfo)
	{
		return absListInfo.getFilter().getTextMode().isEnabled();
	}

	@Override
	public List<String> getSuggestions()
	{
		return appContext.getIds();
	}

	@Override
	public boolean onQueryTextChange(String newText)
	{
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query)
	{
		getCurrentParams().getFilterParams().setText(query);
		appContext.addId(query);
		refresh();
		return false;
	}
}
