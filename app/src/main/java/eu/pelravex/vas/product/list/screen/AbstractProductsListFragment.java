/*
 * Shows a paged product list that can switch between a list view and a grid view, built from a
 * ProductsListResult that arrives through the loader from createLoader. Each loaded page goes
 * through handleResult, which on the first page passes filtering tabs and the category tree to
 * host components and then hands the primary content to updateWith. populateItems then asks
 * buildItems to add any banner, choose the item converter for the level's view type, switch grid
 * mode and bind the selection mode before categories and products are added. Products become
 * ProductListItems through ProductItemsAdapter, which calls back into toListItem to attach a cart
 * entry from the subclass's getListController. onCreate must run before any items are built,
 * because it creates the selection binder and shop list handler used later.
 */
package eu.pelravex.vas.product.list.screen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.adapters.ItemListAdapter;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.fragments.content.ErrorContentFragment;
import eu.pelravex.vas.fragments.content.ListFragment;
import eu.pelravex.vas.items.list.ItemConverter;
import eu.pelravex.vas.items.list.ItemsListFragment;
import eu.pelravex.vas.items.list.ItemsListParams;
import eu.pelravex.vas.items.list.ListInfoSource;
import eu.pelravex.vas.items.list.ListItemsBuilder;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.BannerItem;
import eu.pelravex.vas.list.items.selection.AdapterListener;
import eu.pelravex.vas.list.items.selection.ItemSource;
import eu.pelravex.vas.list.items.selection.SelectionStore;
import eu.pelravex.vas.list.pagination.PageRequest;
import eu.pelravex.vas.model.objects.AbsItemsListInfo;
import eu.pelravex.vas.model.objects.AbsSimplifiedCart;
import eu.pelravex.vas.model.objects.DataObject;
import eu.pelravex.vas.model.objects.ItemWithAction;
import eu.pelravex.vas.model.objects.SimplifiedCart;
import eu.pelravex.vas.product.comparison.ComparedProduct;
import eu.pelravex.vas.product.list.FilteringTabsListener;
import eu.pelravex.vas.product.list.ProductListItem;
import eu.pelravex.vas.product.list.ProductsListFactory;
import eu.pelravex.vas.product.list.ProductsListItemsProvider;
import eu.pelravex.vas.product.list.ProductsListParams;
import eu.pelravex.vas.product.list.ProductsListScreen;
import eu.pelravex.vas.product.list.CategoryTreeCallback;
import eu.pelravex.vas.product.list.model.CategoryTreeElement;
import eu.pelravex.vas.product.list.model.Product;
import eu.pelravex.vas.product.list.model.ProductsListContent;
import eu.pelravex.vas.product.list.model.ProductsListInfo;
import eu.pelravex.vas.product.list.model.ProductsListResult;
import eu.pelravex.vas.product.list.selection.SelectionModeFactory;
import eu.pelravex.vas.shoplist.OptionsMenuRefresher;
import eu.pelravex.vas.shoplist.SelectedProductIds;
import eu.pelravex.vas.shoplist.ShopListOperationHandler;
import eu.pelravex.vas.shoplist.ShopListOperations;
import eu.pelravex.vas.style.GridViewStyle;
import eu.pelravex.vas.windows.VasWindows;

import java.util.List;

public abstract class AbstractProductsListFragment extends ItemsListFragment implements ProductsListHost {
    /**
     * Kept for the fragment's lifetime and passed to the tabs component each time first-page tabs
     * are loaded.
     */
    private final FilteringTabsListener.TabSelectionListener tabListener = new FilteringTabListener(this);
    /**
     * Selection mode created in onCreate; buildItems binds it to the active view and populateItems
     * reports each item list to it, so both depend on onCreate having run.
     */
    private AdapterListener contentBinder;
    /**
     * Null until populateList first runs; addLevelItems and buildItems test it to decide whether a
     * converter must be built.
     */
    private ItemConverter<Product> productsView;
    /**
     * Created in onCreate, passed to the selection mode in two roles, and refreshed in onStart.
     */
    private ShopListOperationHandler shopListHandler;

    /**
     * Replaces any existing arguments with a new Bundle holding only the place id; getPlaceId
     * reads the same key back, and a null id is stored and returned as null.
     */
    protected static <T extends Fragment> T withPlaceArgument(T fragment, Long placeId) {
        Bundle args = new Bundle();
        args.putSerializable("ProductsListFragment.PLACE_ID", placeId);
        fragment.setArguments(args);
        return fragment;
    }

    private AdapterListener createSelectionHandler(ShopListOperationHandler shopListHandler, ItemSource<ComparedProduct> itemSource) {
        return SelectionModeFactory.createSelectionMode(getAppContext().getSettings(), getBaseActivity(), getProductsListPresenter(), shopListHandler, shopListHandler, itemSource);
    }

    /**
     * Returns null when there is no cart, so lists without a cart get no entries. For a cart
     * without this product, it returns a new entry carrying only the product id, and that entry is
     * not added to the cart.
     */
    private AbsSimplifiedCart.Entry findCartEntry(SimplifiedCart cart, long productId) {
        AbsSimplifiedCart.Entry cartEntry = null;
        if (cart != null) {
            cartEntry = cart.findEntryByProduct(productId);
            if (cartEntry == null) {
                cartEntry = new AbsSimplifiedCart.Entry();
                cartEntry.setProductId(productId);
            }
        }
        return cartEntry;
    }

    /**
     * Called by ProductItemsAdapter for each product; the cart is read at conversion time, so
     * items built after a new cart snapshot reflect that snapshot.
     */
    ProductListItem toListItem(Product product) {
        AbsSimplifiedCart.Entry cartEntry = findCartEntry(getListController(), product.getId());
        return new ProductListItem(product, cartEntry);
    }

    /**
     * Expects arguments set by withPlaceArgument; the cast assumes the stored value is a Long.
     */
    public static Long getPlaceId(Fragment fragment) {
        return (Long) fragment.getArguments().getSerializable("ProductsListFragment.PLACE_ID");
    }

    /**
     * Used only when the result has no level info and no converter exists yet.
     */
    private void initDefaultView(ListItemsBuilder<Product> currentBuilder) {
        Log.w("ProductsListFragment", "ViewType not specified - using default");
        AbsItemsListInfo.LevelInfo.ViewType viewType = AbsItemsListInfo.LevelInfo.ViewType.LIST;
        populateList(viewType, currentBuilder);
    }

    /**
     * Each call creates a new converter that wraps the presenter's items for the given view type
     * and installs it in the builder, replacing the previous one.
     */
    private void populateList(AbsItemsListInfo.LevelInfo.ViewType viewType, ListItemsBuilder<Product> currentBuilder) {
        productsView = new ProductItemsAdapter(this, getProductsListPresenter().createItems(viewType));
        currentBuilder.setConverter(productsView);
    }

    private void addLevelItems(List<BaseListItem> currentItems, AbsItemsListInfo.LevelInfo levelInfo, int pageNumber, ListItemsBuilder<Product> currentBuilder) {
        // A banner is added when either a caption or banner text is present; both values are
        // copied even if one of them is null or empty.
        if (levelInfo.getBanner() != null || StringUtils.isNotEmpty((CharSequence) levelInfo.getBannerText())) {
            BannerItem banner = new BannerItem(new ItemWithAction(levelInfo.getActionType(), levelInfo.getParams()));
            banner.setHtml(levelInfo.getBannerText());
            banner.setCaption(levelInfo.getBanner());
            currentItems.add(banner);
        }

        // The converter is rebuilt only for page one or when none exists, so later pages keep page
        // one's view type; for example, page 2 of a GRID level that follows a LIST page 1 stays
        // LIST.
        if (productsView == null || pageNumber == 1) {
            populateList(levelInfo.getViewType2(), currentBuilder);
        }

    }

    private void addContent(List<BaseListItem> currentItems, boolean sectionsWithImages, boolean showItemImage, ListItemsBuilder<Product> currentBuilder) {
        currentBuilder.addItems(currentItems, this.getContent().getCategories(), this.getContent().getItems(), sectionsWithImages, showItemImage);
    }

    private void setupSearchRootButton(boolean showButton, TextView searchBtn) {
        // 0 is View.VISIBLE.
        searchBtn.setVisibility(showButton ? 0 : View.GONE);
        // The style and click listener are applied on every reload, whether or not the button is
        // visible.
        getStyleSheet().child("SearchRootButton").getStyleable(TextColorStyle.class).apply(searchBtn);
        searchBtn.setOnClickListener(new SearchRootClickListener(this));
    }

    private AdapterView getActiveListView() {
        // Returns the grid view when the level asks for GRID, and the plain list view otherwise.
        return isGridLayout() ? this.getDisplayManager().getGridView() : this.getListView();
    }

    /**
     * Returns false with no result, no list info or no level info.
     */
    private boolean isGridLayout() {
        // Any view type other than GRID also gives false.
        return hasContent() && getCategoryNavigator().getLevelInfo() != null && getCategoryNavigator().getLevelInfo().getViewType2() == AbsItemsListInfo.LevelInfo.ViewType.GRID;
    }

    private boolean hasContent() {
        // Both the list info and the primary content must be present; either one is null before
        // the first result.
        return getCategoryNavigator() != null && getContent() != null;
    }

    private ProductsListContent getContent() {
        // Null before the presenter has a result.
        return getResult() == null ? null : getResult().getPrimaryResult();
    }

    private void showCategoryTree(List<CategoryTreeElement> treeEntries) {
        // Expects the hosting component to provide a CategoryTreeCallback.
        CategoryTreeCallback callback = getComponent(CategoryTreeCallback.class);
        callback.onCategoriesLoaded(treeEntries);
    }

    /**
     * Does nothing until a result exists. Item images default to shown, and category images are
     * shown unless the level info says otherwise.
     */
    private void buildItems(List<BaseListItem> currentItems, ListItemsBuilder<Product> currentBuilder) {
        boolean showItemImage = true;
        if (getResult() != null) {
            ProductsListInfo listInfo = getCategoryNavigator();
            boolean sectionsWithImages;
            if (listInfo != null && listInfo.getLevelInfo() != null) {
                AbsItemsListInfo.LevelInfo levelInfo = listInfo.getLevelInfo();
                // The page number decides whether the converter is rebuilt for this level's view
                // type.
                addLevelItems(currentItems, levelInfo, getContent().getPageNumber(), currentBuilder);
                sectionsWithImages = levelInfo.isShowCategoryImages();
                showItemImage = levelInfo.isShowItemImages();
            } else {
                // no level info: fall back to the default view type
                if (productsView == null) {
                    initDefaultView(currentBuilder);
                }
                // Without level info, both section images and item images are shown.
                sectionsWithImages = true;
            }
            // Grid mode is switched before binding, so the binder attaches to the same view that
            // setGridMode has just made visible.
            getDisplayManager().setGridMode(isGridLayout());
            contentBinder.bindAdapter(getActiveListView(), getAdapter());
            // Content is added after any banner, so the banner comes first.
            addContent(currentItems, sectionsWithImages, showItemImage, currentBuilder);
        }
    }

    @Override
    protected ErrorContentFragment createHelper() {
        // The error helper is the list helper, so both roles share one ProductsListDisplayManager.
        return createListHelper();
    }

    @Override
    public ErrorContentFragment getViewHelper() {
        return getDisplayManager();
    }

    @Override
    protected ListFragment createListHelper() {
        return new ProductsListDisplayManager(this);
    }

    @Override
    public ListFragment getListHelper() {
        // Returns the same display manager for the list helper role.
        return getDisplayManager();
    }

    @Override
    public void reload() {
        super.reload();
        // The search root button appears only when the list is empty after a loaded result while a
        // filtering tab is selected; for example, an empty tab shows it, but an empty category
        // with no tab does not.
        boolean showSearchRoot = getAdapter().isEmpty() && getListPresenter().getResult() != null && ((ProductsListParams) getParams()).getFilteringTabId() != null;
        TextView searchBtn = (TextView) getView().findViewById(AppResourceIds.IdRes.search_root_btn);
        // The layout may not contain the button, in which case nothing is set up.
        if (searchBtn != null) {
            setupSearchRootButton(showSearchRoot, searchBtn);
        }
    }

    @Override
    public void onCategoryChanged(Category category) {
        ((ProductsListParams) this.getParams()).setFilteringTabId((Long) null);
        // The tab id is cleared first, so the super call sees params with no filtering tab left
        // over from the previous category.
        super.onCategoryChanged(category);
    }

    @Override
    protected void onDataLoaded(ListInfoSource data) {
        // Every loaded page goes through handleResult, which subclasses may override.
        handleResult((ProductsListResult) data);
    }

    protected void handleResult(ProductsListResult data) {
        // Pages below 2 count as the first page, and only they refresh tabs and the category tree;
        // a later page, such as page 3, only passes its content to updateWith.
        boolean firstPage = this.getCurrentPage() < 2;
        if (firstPage) {
            ProductsListInfo listInfo = data.getProductsListInfo();
            // The selected tab id from the params is passed along with the tabs, together with the
            // shared tab listener.
            getComponent(FilteringTabsListener.class).onTabsLoaded(listInfo.getFilteringTabs(), ((ProductsListParams) getParams()).getFilteringTabId(), tabListener);
            showCategoryTree(listInfo.getTreeEntries());
        }
        updateWith((DataObject) data.getPrimaryResult());
    }

    @Override
    protected void onItemClicked(Object item) {
        // Only products are forwarded to the presenter; any other clicked item is ignored.
        if (item instanceof Product) {
            Product product = (Product) item;
            getProductsListPresenter().onProductClick(product);
        }

    }

    @Override
    protected void populateItems(List currentItems, ListItemsBuilder currentBuilder) {
        buildItems(currentItems, currentBuilder);
        // Runs after the items are built, so the selection mode sees the full list, including any
        // banner.
        contentBinder.onSelectionChanged(currentItems);
    }

    public ProductsListDisplayManager getDisplayManager() {
        // Uses super.getListHelper because this class's getListHelper returns getDisplayManager,
        // which would otherwise call itself without end.
        return (ProductsListDisplayManager) super.getListHelper();
    }

    protected final ProductsListInfo getCategoryNavigator() {
        // Null before any result arrives.
        return getResult() == null ? null : getResult().getProductsListInfo();
    }

    /**
     * Cart used for the entries on product items; returning null gives items with no entry.
     */
    protected abstract SimplifiedCart getListController();

    protected ProductsListItemsProvider getProductsListPresenter() {
        // Presenter of the enclosing products list screen component.
        return getComponent(ProductsListScreen.class).getPresenter();
    }

    protected ProductsListResult getResult() {
        return (ProductsListResult) getListPresenter().getResult();
    }

    @Override
    public Adapter getListAdapter() {
        return super.getAdapter();
    }

    @Override
    public void bindAdapter(ItemListAdapter adapter) {
        // The grid view gets the same adapter as the list view, so both show the same items.
        super.bindAdapter(adapter);
        getDisplayManager().getGridView().setAdapter(adapter);
    }

    @Override
    public String getWindowName() {
        return VasWindows.Fragments.PRODUCTS_LIST.getWindowName();
    }

    @Override
    protected int getListLayoutId() {
        return AppResourceIds.LayoutIds.products_list_fragment;
    }

    @Override
    protected ItemConverter<Product> fillAdapter() {
        // No converter is supplied here, because populateList installs one when items are built.
        return null;
    }

    @Override
    protected int getTitleResId() {
        return AppResourceIds.StringIds.product_not_found;
    }

    @Override
    protected ItemsListParams createParams() {
        // The params carry the place id from the arguments, so the fragment must be created
        // through withPlaceArgument.
        return createRefreshTask();
    }

    protected ProductsListParams createRefreshTask() {
        return new ProductsListParams(getPlaceId(this));
    }

    @Override
    protected Requester<? extends ProductsListResult, ? super PageRequest<ProductsListResult, ProductsListParams>> createLoader() {
        return ProductsListFactory.createProductsLoader(getPresenter(), this, this, getFragmentHelper());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter gets this fragment as its listener only once the activity exists.
        getProductsListPresenter().setListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One selection store backs both the selected ids given to the shop list handler and the
        // item source of the selection mode, so both see the same selection.
        SelectionStore<ComparedProduct> selectionStore = new SelectionStore<>(getFragmentHelper());
        shopListHandler = new ShopListOperationHandler(getDialogHost(), getAppContext(), new SelectedProductIds(selectionStore), new OptionsMenuRefresher(getBaseActivity()), ShopListOperations.createAddEntry((OperationsProvider) getFragmentHelper()), ShopListOperations.loadShopLists(getFragmentHelper()), ShopListOperations.createCreateShopListOperation(getFragmentHelper()));
        // The shop list handler is passed twice, filling two roles in the selection mode.
        contentBinder = createSelectionHandler(shopListHandler, selectionStore);
        // Listeners are attached after the selection mode is built, which completes setup before
        // any items are populated.
        shopListHandler.attachListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first.
        shopListHandler.refreshIfOnline();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The grid view is styled from the GridView entry of the style sheet once the view exists.
        getStyleSheet().child("GridView").getStyleable(GridViewStyle.class).apply(getDisplayManager().getGridView());
    }
}
