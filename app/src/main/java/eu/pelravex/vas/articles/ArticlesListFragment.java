/*
 * Loads article lists page by page for one group code. It shows categories and entries first, then
 * the list's options as big icon items. Each loaded package arrives in onDataLoaded and is kept
 * for populateItems, which reads the level info and options from it. Clicking an entry opens it
 * through the dialog presenter; clicking an action descriptor queues it on the action dispatcher.
 * The options listener is created in onCreate and the presenter in onActivityCreated, so neither
 * exists before those callbacks.
 */
package eu.pelravex.vas.articles;

import android.os.Bundle;

import eu.pelravex.operations.Requester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.actions.ActionDescriptor;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.articles.model.ArticleListPackage;
import eu.pelravex.vas.articles.model.ArticlesListContent;
import eu.pelravex.vas.articles.model.ArticlesListInfo;
import eu.pelravex.vas.articles.model.ArticlesListParams;
import eu.pelravex.vas.items.list.ItemConverter;
import eu.pelravex.vas.items.list.ItemsListFragment;
import eu.pelravex.vas.items.list.ItemsListParams;
import eu.pelravex.vas.items.list.ListInfoSource;
import eu.pelravex.vas.items.list.ListItemsBuilder;
import eu.pelravex.vas.list.items.BigIconItem;
import eu.pelravex.vas.list.pagination.PageRequest;
import eu.pelravex.vas.model.objects.AbsListInfo;
import eu.pelravex.vas.model.objects.DataObject;
import eu.pelravex.vas.windows.VasWindows;

import java.util.List;

public class ArticlesListFragment extends ItemsListFragment
{
    private ArticleOpener articlePresenter;
    private ArticleOptionsListener optionsListener;
    /**
     * Holds the last loaded package; populateItems reads it, so a package must be bound before
     * items are built.
     */
    private ArticleListPackage listPackage;

    public static ArticlesListFragment newInstance(String groupCode)
    {
        // Capacity one: the group code is the only argument, and createArticlesParams reads it
        // back under the same key.
        Bundle bundle = new Bundle(1);
        bundle.putString("ArticlesListFragment.GROUP_CODE", groupCode);
        ArticlesListFragment fragment = new ArticlesListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the package before passing its primary result on, so listPackage is already set for
     * any item building that follows.
     */
    protected void bindPackage(ArticleListPackage packageData)
    {
        listPackage = packageData;
        updateWith((DataObject) packageData.getPrimaryResult());
    }

    @Override
    protected void onDataLoaded(ListInfoSource dataPackage)
    {
        bindPackage((ArticleListPackage) dataPackage);
    }

    @Override
    protected void onItemClicked(Object item)
    {
        // Entries open the article and action descriptors are dispatched; any other item type is
        // ignored.
        if (item instanceof ArticlesListContent.Entry)
        {
            articlePresenter.showArticle((ArticlesListContent.Entry) item);
        }
        else if (item instanceof ActionDescriptor)
        {
            getFragmentHelper().getActionDispatcher().enqueue(new ActionParamPair((ActionDescriptor) item));
        }
    }

    @Override
    protected void populateItems(List items, ListItemsBuilder itemBuilder)
    {
        // The level info decides whether category images and entry images are drawn.
        AbsListInfo.AbsLevelInfo levelInfo = listPackage.getListInfo().getLevelInfo();
        itemBuilder.addItems(items, listPackage.getPrimaryResult().getCategories(),
                listPackage.getPrimaryResult().getEntries(), levelInfo.isShowCategoryImages(),
                levelInfo.isShowItemImages());
        // Options are appended directly into the adapter, after the regular items. The adapter
        // holds this list first, since the caller then replaces the adapter's items with it.
        getAdapter().setItemsList(items);
        // The listener adds one BigIconItem per option after the regular items and then refreshes
        // the adapter once.
        optionsListener.onOptionsLoaded(listPackage.getListInfo().getOptions());
    }

    @Override
    public String getWindowName()
    {
        return VasWindows.Fragments.ARTICLES_LIST.getWindowName();
    }

    @Override
    protected Requester<? extends ArticleListPackage, ? super PageRequest<ArticleListPackage, ArticlesListParams>> createLoader()
    {
        // Uses the presenter's loader for ArticleListPackage and passes this fragment as the page
        // spec of the paged loader.
        return new ArticlesListLoader(getPresenter().getLoader(ArticleListPackage.class), getFragmentHelper(), this);
    }

    @Override
    protected ItemConverter<ArticlesListContent.Entry> fillAdapter()
    {
        return new ArticlesAdapter();
    }

    @Override
    protected int getTitleResId()
    {
        return AppResourceIds.StringIds.articles_not_found_message;
    }

    protected ArticlesListParams createArticlesParams()
    {
        // Reads back the group code stored by newInstance; if the key is absent, the params get
        // null.
        return new ArticlesListParams(getArguments().getString("ArticlesListFragment.GROUP_CODE"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Built once the activity exists. Each call creates a new presenter, which registers
        // itself with the dialog host.
        articlePresenter = new ArticleDialogPresenter(getDialogHost(), getFragmentHelper().getActionDispatcher());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Created before any data can load, since populateItems calls it for every package.
        optionsListener = new OptionsListener();
    }

    private class OptionsListener implements ArticleOptionsListener
    {

        @Override
        public void onOptionsLoaded(List<ArticlesListInfo.Option> options)
        {
            // Each option becomes a big icon item with its title and icon and the
            // "ListItemArticleOption" layout name. The items are appended after the entries, and a
            // single notify covers all of them.
            for (ArticlesListInfo.Option o : options)
            {
                getAdapter().addItem(BigIconItem.create(o, o.getTitle(), null, o.getIcon(), "ListItemArticleOption"));
            }
            getAdapter().notifyDataSetChanged();
        }

    }

    @Override
    protected ItemsListParams createParams()
    {
        // The generic list gets the article params, which carry the group code from the arguments.
        return createArticlesParams();
    }

}
