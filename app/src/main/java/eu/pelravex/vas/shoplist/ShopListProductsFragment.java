/*
 * Shows the products of one shop list, removes entries singly or through multi-select delete, and
 * copies the list into the cart. onCreate reads the list id from the arguments and builds the
 * loader, the cart plumbing and the remove-entries operation. onCreateView and onViewCreated wire
 * the push button and the product view factory, and onActivityCreated requires a Refreshable host,
 * requests the list and attaches the listeners. A loaded list comes back through
 * ShopListLoadCallback, which stores shopList and rebinds the rows built in bindItems; a remove
 * response reaches cartListener, which reloads the list and refreshes the host.
 */
package eu.pelravex.vas.shoplist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import eu.pelravex.android.dialog.DialogListener;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.Queue;
import eu.pelravex.operations.Requester;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.AppIdHolder;
import eu.pelravex.vas.actions.ResultEventHandler;
import eu.pelravex.vas.adapters.ItemListAdapter;
import eu.pelravex.vas.base.HashKeyComparator;
import eu.pelravex.vas.cart.CartFailureListener;
import eu.pelravex.vas.cart.CartItemsManager;
import eu.pelravex.vas.cart.CartOperationsFactory;
import eu.pelravex.vas.cart.CartUpdateListener;
import eu.pelravex.vas.cart.CartViewBinder;
import eu.pelravex.vas.cart.ImmediateCartScheduler;
import eu.pelravex.vas.cart.model.CartSummary;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.fragments.BoundListFragment;
import eu.pelravex.vas.fragments.FragmentHelper;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.ItemDataExtractor;
import eu.pelravex.vas.list.items.ShopProductItem;
import eu.pelravex.vas.list.items.selection.AdapterListener;
import eu.pelravex.vas.list.items.selection.ItemSource;
import eu.pelravex.vas.list.items.selection.MultiSelectHandler;
import eu.pelravex.vas.list.items.selection.RemoveSelectionModeHandler;
import eu.pelravex.vas.list.items.selection.SelectionStore;
import eu.pelravex.vas.model.objects.ProductToAdd;
import eu.pelravex.vas.model.objects.SimplifiedCart;
import eu.pelravex.vas.order.history.details.OrderDetailsScreens;
import eu.pelravex.vas.order.history.details.OrderRepeater;
import eu.pelravex.vas.product.details.ProductDetailsLauncher;
import eu.pelravex.vas.shoplist.model.AddEntriesParams;
import eu.pelravex.vas.model.objects.UpdateCartDocket;
import eu.pelravex.vas.shoplist.model.EmbAppShopList;
import eu.pelravex.vas.shoplist.model.ShopList;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.ui.StyleNameFormatter;
import eu.pelravex.vas.ui.listbinding.ItemPredicate;
import eu.pelravex.vas.ui.listbinding.ListAdapters;
import eu.pelravex.vas.ui.adapter.DelegatingViewFactory;
import eu.pelravex.vas.ui.adapter.ChainableViewFactory;
import eu.pelravex.vas.ui.adapter.AnimatedViewFactory;
import eu.pelravex.vas.windows.VasWindows;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class ShopListProductsFragment extends BoundListFragment implements
        RemoveSelectionModeHandler.DeleteCallback<ShopList.Product>, AnimatedViewFactory.ItemRemovedListener,
        DelegatingViewFactory.ItemBoundListener, ItemPredicate {

    /**
     * Static and shared by the selection adapter and the view factory, so both identify a product
     * by its entry id.
     */
    private static final HashKeyComparator<ShopList.Product> productIdKey = new ProductIdKeyProvider();

    /**
     * -1 marks a missing id; onCreate throws when the arguments hold none.
     */
    private long shopListId = -1;

    /**
     * Null until the first load; ShopListLoadCallback writes it, which is why it is
     * package-private.
     */
    ShopList shopList;

    private Requester<? extends ShopList, ? super Long> shopListLoader;

    /**
     * Removes entries from the list; the params carry the list id and the entry ids to remove.
     */
    private ValueRequester<? extends SingleQueryResponse, ? super AddEntriesParams> productsOperation;

    private ProductListAdapter listAdapter;

    /**
     * Also used by PushToCartClickListener and ShopListLoadCallback.
     */
    OrderRepeater detailsHelper;

    private Button pushToCartButton;

    String eaContext = null;

    private CartItemsManager cartController;

    private DialogListener dialogListener = new ClearCartDialogListener(this);

    private ProductsChangeListener cartListener = new ProductsChangeListener();

    /**
     * Saved in the instance state so a clear started before recreation is still watched for
     * afterwards; addAllToCart resets it.
     */
    private boolean clearCartRequested;

    /**
     * Built in onViewCreated and null before it.
     */
    private ChainableViewFactory<ShopList.Product> productsList;

    private Consumer<ShopList> shopListCallback = new ShopListLoadCallback(this);

    private static final String EXTRA_SHOP_LIST_ID = "ShopListsProductsFragment.SHOP_LIST_ID";

    public static final String SHOP_LIST_NAME = "ShopListProductsFragment.SHOP_LIST_NAME";

    private static final String EXTRA_CLEAR_CART_REQUESTED = "ShopListProductsFragment.CLEAR_CART_REQUESTED";

    /**
     * The name is stored too, because onActivityCreated uses it as the activity title.
     */
    public static ShopListProductsFragment newInstance(EmbAppShopList shopList) {
        ShopListProductsFragment f = new ShopListProductsFragment();
        Bundle b = new Bundle();
        b.putLong(EXTRA_SHOP_LIST_ID, shopList.getId());
        b.putString(SHOP_LIST_NAME, shopList.getName());
        f.setArguments(b);
        return f;
    }

    /**
     * Serves as both the failure and the update listener for cart operations; a successful update
     * opens the cart as the root screen, and a failure leaves this screen as it is.
     */
    private class CartCallback extends ImmediateCartScheduler implements CartFailureListener, CartUpdateListener {

        @Override
        public void onFailure() {

        }

        @Override
        public void onCartUpdated(CartSummary summary, SimplifiedCart cart) {
            getBaseActivity().getWindowCaller().rootBuilder(VasWindows.Activities.CART).prepare().chooseRoot().call();
        }
    }

    /**
     * accept receives the remove-entries response and reloads the list and host; handle reacts to
     * an event from its source by calling the base reload.
     */
    private class ProductsChangeListener implements Consumer, EventHandler<Object, Object> {

        public void onCartChanged(SingleQueryResponse response) {
            reloadShopList();
        }

        @Override
        public void handle(Object source, LoadHandle key, Object data) {
            reload();
        }

        @Override
        public void accept(Object value) {
            onCartChanged((SingleQueryResponse) value);
        }
    }

    /**
     * Every product goes in with quantity one, whatever the list holds, so a list of three
     * products gives three ProductToAdd entries of one each. shopList must already be loaded.
     */
    final void addAllToCart() {
        clearCartRequested = false;
        List<ShopList.Product> items = shopList.getProducts();
        List<ProductToAdd> toAdd = new ArrayList<ProductToAdd>(items.size());
        for (ShopList.Product product : items) {
            toAdd.add(new ProductToAdd(product.getId(), BigDecimal.ONE, product.getOptionalId(), product.getAttributes()));
        }
        cartController.onProductsToAddChanged(toAdd);
    }

    private void reloadShopList() {
        // The response can arrive after the fragment is detached, in which case nothing is done.
        if (isAdded()) {
            this.shopListLoader.request(shopListCallback, this.shopListId);
            // Runs before the new list arrives, so it reflects the list loaded so far.
            updatePushButton();
            // onActivityCreated declares Refreshable as a required component, so the host is
            // expected to provide it.
            Refreshable refreshable = this.getComponent(Refreshable.class);
            refreshable.refresh();
        }
    }

    private void updatePushButton() {
        // Visible only for a loaded, non-empty product list; while shopList is still null the
        // button is hidden.
        pushToCartButton.setVisibility(shopList != null && shopList.getProducts() != null
                && !shopList.getProducts().isEmpty() ? View.VISIBLE : View.GONE);
    }

    private ChainableViewFactory<ShopList.Product> createProductsList() {
        // listAdapter comes from createListBinder; if that has not run yet, null is passed here.
        return ListAdapters.createLifecycleAdapter(getAdapter(), getStyleSheet(), StyleNameFormatter.INSTANCE,
                getFragmentHelper().getLifecycleEvents(), listAdapter, this, productIdKey, this);
    }

    private void deleteProducts(List<Long> entryIds) {
        setProgressVisible(true);
        // One request removes all the given entry ids; its response goes to cartListener, which
        // reloads the list.
        productsOperation.request(cartListener, new AddEntriesParams(shopListId, entryIds));
    }

    private void restoreClearCartState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            clearCartRequested = savedInstanceState.getBoolean(EXTRA_CLEAR_CART_REQUESTED);
            if (clearCartRequested) {
                // Re-subscribes for the CLEAR_CART result so that a clear queued before recreation
                // is still handled, by a new ClearCartEventListener.
                getBaseActivity().getController().createEventSource().subscribe(new ResultEventHandler<>(ActionType.CLEAR_CART), new ClearCartEventListener(this));
            }
        }
    }

    private void refreshSelection() {
        // The handler shares the adapter's selection store, so it only redraws the check marks.
        getSelectionHandler().applySelection();
    }

    final void clearCart() {
        // Set before the action is queued so that a save in between keeps it.
        clearCartRequested = true;
        getFragmentHelper().getActionDispatcher().enqueue(new ActionParamPair(ActionType.CLEAR_CART, new AppIdHolder(getAppContext().getContextId())));
    }

    @Override
    protected void bindAdapter(ItemListAdapter adapter) {
        super.bindAdapter(adapter);
        // Called from both onViewCreated and onActivityCreated, and each call attaches
        // productsList, so productsList must be built first.
        ListAdapters.attachAdapter(adapter, productsList, getListView(), this);
    }

    @Override
    public void onItemRemoved(Object item) {
        removeProduct((ShopList.Product) item);
    }

    @Override
    protected void bindItems(List<BaseListItem> items) {
        // Before the first load shopList is null, so no rows are added and the button is left as
        // it is.
        if (shopList != null) {
            for (ShopList.Product product : shopList.getProducts()) {
                items.add(new ShopProductItem(product, product));
            }
            pushToCartButton.setVisibility(shopList.getProducts().isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    public boolean isSelectable(ShopList.Product element) {
        // Every product row can be selected.
        return true;
    }

    public void removeProduct(ShopList.Product product) {
        // Redraws the check marks, then sends a removal for this one entry id.
        refreshSelection();
        deleteProducts(Arrays.asList(product.getEntryId()));
    }

    @Override
    public void onItemBound(Object item) {
        onProductBound((ShopList.Product) item);
    }

    public void onProductBound(ShopList.Product product) {
        this.refreshSelection();
    }

    @Override
    public void onDeleted(List<ShopList.Product> entries) {
        // Collects the entry ids of all deleted products into one request, so deleting three
        // products sends one request with three ids.
        List<Long> entryIds = new LinkedList<Long>();
        for (ShopList.Product product : entries) {
            entryIds.add(product.getEntryId());
        }
        deleteProducts(entryIds);
    }

    @Override
    public boolean test(Object item) {
        return isSelectable((ShopList.Product) item);
    }

    @Override
    public String getWindowName() {
        return VasWindows.Fragments.SHOP_LISTS.getWindowName();
    }

    @Override
    public CharSequence getText() {
        return getString(AppResourceIds.StringIds.shop_list_products_empty_list);
    }

    protected MultiSelectHandler getSelectionHandler() {
        // Calls super.getListBinder because the getListBinder override below calls this method,
        // and calling the override would recurse. The cast holds because createListBinder returns
        // a MultiSelectHandler.
        return (MultiSelectHandler) ObjectUtils.uncheckedCast(super.getListBinder());
    }

    @Override
    protected int getListLayoutId() {
        return AppResourceIds.LayoutIds.shop_list_products_list_fragment;
    }

    long getShopListId() {
        return shopListId;
    }

    /**
     * Delete mode for the product rows, keyed by the same entry id comparator.
     */
    private static class ProductListAdapter extends RemoveSelectionModeHandler<ShopList.Product> {

        public ProductListAdapter(RemoveSelectionModeHandler.DeleteCallback<ShopList.Product> callback, DialogManager dialogManager,
                                  ItemSource<? extends ShopList.Product> source) {
            super(callback, dialogManager, source, ItemDataExtractor.getInstance(), productIdKey);
        }

        @Override
        public boolean isSelected(BaseListItem item) {
            return item.getData() instanceof ShopList.Product;
        }
    }

    @Override
    protected AdapterListener createListBinder() {
        // One store is shared by the delete-mode adapter and the multi-select handler, so both see
        // the same selection. createProductsList depends on listAdapter being set here.
        SelectionStore store = new SelectionStore<>(getFragmentHelper());
        this.listAdapter = new ProductListAdapter(this, getDialogHost(), store);
        return new MultiSelectHandler<>(this.getBaseActivity(), store, listAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Declared before any reload, so the getComponent(Refreshable.class) call in
        // reloadShopList has a host to call.
        this.requireComponents(Refreshable.class);
        this.getActivity().setTitle(this.getArguments().getString(SHOP_LIST_NAME));
        // Attached by key, so a dialog shown under that key reaches ClearCartDialogListener.
        this.getDialogHost().attachListener("ShopListProductsFragment.ADDED_TO_CART", dialogListener);
        this.shopListLoader.request(shopListCallback, shopListId);
        this.productsOperation.request(this.cartListener);
        setHasOptionsMenu(true);
        bindAdapter(getAdapter());
        restoreClearCartState(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        shopListId = args.getLong(EXTRA_SHOP_LIST_ID, -1);
        if (args.containsKey("EACtx")) {
            eaContext = args.getString("EACtx");
        }
        // Checked before anything else is built, so a fragment without a list id fails at once.
        if (shopListId == -1) {
            throw new IllegalArgumentException("You have to supply shopList ID");
        }
        detailsHelper = OrderDetailsScreens.createScreen(getFragmentHelper(),
                getBaseActivity().getWindowCaller(), getStyleSheet());
        // Built here because onActivityCreated requests the list and attaches cartListener through
        // these operations.
        this.shopListLoader = ShopListOperations.loadShopListProducts(getPresenter(), getFragmentHelper());
        CartCallback cartCallback = new CartCallback();
        Queue<? super UpdateCartDocket> cartOperations = CartOperationsFactory.createUpdateCallbackFor(cartCallback, cartCallback, new CartViewBinder(getListHelper()),
                getFragmentHelper());
        // Cart changes from addAllToCart go through this manager and its queue of cart operations.
        this.cartController = new CartItemsManager(null, cartCallback, cartOperations);
        this.productsOperation = ShopListOperations.createRemoveEntriesOperation(getFragmentHelper(), cartListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The layout must contain push_to_cart_button; it is hidden here until a non-empty list
        // loads.
        pushToCartButton = (Button) view.findViewById(AppResourceIds.IdRes.push_to_cart_button);
        pushToCartButton.setOnClickListener(new PushToCartClickListener(this));
        updatePushButton();
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's data is cast to a product, and the rows built in bindItems each hold one.
        ShopList.Product product = (ShopList.Product) getAdapter().getItemAt(position).getData();
        ProductDetailsLauncher.launchProductDetails(product, getCaller(), getAppContext().getContextId());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_CLEAR_CART_REQUESTED, clearCartRequested);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be built before bindAdapter, which attaches it to the list view.
        productsList = createProductsList();
        bindAdapter(getAdapter());
        ViewStyles.applyButtonStyle(getStyleSheet(), pushToCartButton);
    }


    @Override
    protected FragmentHelper createFragmentHelper() {
        // The fragment is passed both as the source of eaContext and as the helper's fragment.
        return new ProductsContextProvider(this, this);
    }

    @Override
    protected AdapterListener getListBinder() {
        // Routes through getSelectionHandler so that callers get the multi-select handler.
        return this.getSelectionHandler();
    }
}
