/*
 * Generic paginated list screen that shows category entries and converted items for one category.
 * onCreate builds the item builder from the subclass converter and hands the params to the
 * presenter. onActivityCreated registers with the activity's category controller, attaches the
 * presenter, sets the category and starts the first load. Loaded results come back through accept
 * into onDataLoaded and a menu rebuild. Category changes, page changes and reloads from the
 * refresh task all end in presenter.load, and back handling and the title are delegated to the
 * presenter.
 */
package eu.pelravex.vas.items.list;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.CategoryIdSource;
import eu.pelravex.vas.fragments.BackHandler;
import eu.pelravex.vas.fragments.PagingResetCallback;
import eu.pelravex.vas.fragments.PaginatedListFragment;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.pagination.CurrentPageProvider;
import eu.pelravex.vas.list.pagination.PageRequest;
import eu.pelravex.vas.model.Mergeable;
import eu.pelravex.vas.model.objects.ItemNameIconRequiredId;
import eu.pelravex.vas.product.list.ProductsListContract;
import eu.pelravex.vas.product.scan.ScanCodeClickListener;
import eu.pelravex.vas.style.ViewStyles;

import java.util.List;

/**
 * Generic class for displaying a list of products. Supports filtering, categories and pagination.
 *
 */
public abstract class ItemsListFragment<Item, P extends ItemsListParams, D extends ListInfoSource & UnavailableCheckable & Mergeable<D> & CurrentPageProvider> extends PaginatedListFragment
        implements Consumer, BackHandler, ProductsListContract {

    /**
     * Created in onCreate from fillAdapter; fillItems uses it, so fillItems must not run before
     * onCreate.
     */
    private ListItemsBuilder<Item> itemsBuilder;
    private PagingResetCallback refreshTask;
    /**
     * Created during field initialization. The refresh task is its Refreshable host, and this
     * fragment is both its result consumer and its page spec. createLoader defers to the subclass
     * and is called by the presenter in attach.
     */
    private ItemsListPresenter<P, D> presenter = new ItemsListPresenter<P, D>(createRefreshTask(), this, this) {
        @Override
        protected Requester<? extends D, ? super PageRequest<D, P>> createLoader() {
            return ItemsListFragment.this.createLoader();
        }
    };

    protected abstract void onItemClicked(Object item);

    protected abstract int getTitleResId();

    protected abstract void populateItems(List<BaseListItem> items, ListItemsBuilder<Item> listBuilder);

    protected abstract ItemConverter<Item> fillAdapter();

    protected abstract void onDataLoaded(D data);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // the categories provider is required by getListController()
        requireComponents(CategoriesProvider.class);
        super.onActivityCreated(savedInstanceState);
        // Registers this fragment as the ProductsListContract, so category changes and back
        // presses from the controller reach the presenter.
        getListController().setListener(this);
        // Must run before reloadList, because attach creates the loader that load uses. The scan
        // listener receives the action dispatcher and the context id.
        presenter.attach(getFragmentHelper(), getFragmentHelper().getLifecycleEvents(), getBaseActivity().getSupportActionBar().getThemedContext(), new ScanCodeClickListener(getFragmentHelper().getActionDispatcher(), getAppContext().getContextId()));
        setHasOptionsMenu(true);
        // Copies the navigator's current category into the params; an id of -1 becomes a null
        // CategoryID.
        presenter.setCategoryId(getCategoryNavigator().getCurrentCategoryId());
        reloadList();
    }

    @Override
    protected void fillItems(List<BaseListItem> items) {
        // The empty text is the same as getText, which switches to the title resource when the
        // presenter reports active params.
        setEmptyText(getText());
        populateItems(items, itemsBuilder);
    }

    private void openCategory(ItemNameIconRequiredId item) {
        getCategoryNavigator().onCategorySelected(new Category(item.getId(), item.getName(), item.getIdentifier()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemsBuilder = new ListItemsBuilder<Item>(fillAdapter());
        // new params are created only when the fragment is not being recreated
        P params = savedInstanceState == null ? createParams() : null;
        // Must run before anything reads the presenter's params (setCategoryId, load, getParams).
        // The fragment helper is cast to StateRegistry for the params holder.
        presenter.initParams(params, (StateRegistry) getFragmentHelper());
    }

    public void onResultLoaded(D result) {
        onDataLoaded(result);
        // Invalidating the options menu makes onCreateOptionsMenu run again, so the presenter
        // rebuilds the menu items from the new list info.
        getBaseActivity().supportInvalidateOptionsMenu();
    }

    private void reloadList() {
        presenter.load();
    }

    @Override
    public int getPageSize() {
        // Fixed page size of 20 items, used by the presenter's pagination because this fragment is
        // its PageSpec.
        return 20;
    }

    @Override
    public void onCategoryChanged(Category category) {
        presenter.onCategoryChanged(category);
    }

    private CategoryIdSource getCategoryNavigator() {
        return getListController().getCategories();
    }

    private CategoriesAccess getListController() {
        return getComponent(CategoriesProvider.class).getCategoriesAccess();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object data) {
        onResultLoaded((D) data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        presenter.populateMenu(menu, inflater, ViewStyles.getActionBarStyle(getStyleSheet()));
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        Object result = l.getItemAtPosition(position);
        // Category entries navigate within the list, and category changes reported by the
        // navigator return through CategoryListController to onCategoryChanged. Every other item
        // goes to the subclass.
        if (result instanceof ItemNameIconRequiredId) {
            openCategory((ItemNameIconRequiredId) result);
        } else {
            onItemClicked(result);
        }
    }

    protected abstract P createParams();

    protected abstract Requester<? extends D, ? super PageRequest<D, P>> createLoader();

    private PagingResetCallback createRefreshTask() {
        // Stored in the field as well as returned. refreshTask has no initializer and is declared
        // above presenter, so the value set while presenter is initialized is kept.
        refreshTask = new PagingResetCallback(this) {
            @Override
            protected void reloadContent() {
                reloadList();
            }
        };
        return refreshTask;
    }

    @Override
    protected void onPageChanged(int page) {
        // Each page change requests a new load with the current params.
        reloadList();
    }

    public PagingResetCallback getRefreshTask() {
        return refreshTask;
    }

    @Override
    public boolean isCancellable() {
        // Delegates to the presenter, whose check also reloads the params holder and refreshes the
        // list when it returns true.
        return presenter.isCancellable();
    }

    @Override
    public boolean consumeBackPress() {
        return presenter.consumeBackPress();
    }

    protected ItemsListPresenter<P, D> getListPresenter() {
        return presenter;
    }

    @Override
    public CharSequence getText() {
        return presenter.formatTitle(getAppContext(), super.getText(), getTitleResId());
    }

    public P getParams() {
        return presenter.getParams();
    }
}
