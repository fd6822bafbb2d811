/*
 * Shows the cart as a list of entry rows with a summary bar, and keeps that list in step with the
 * cart service. The cart is fetched through cartLoader on every resume, and snapshot changes from
 * the cart observable either patch quantities in place or force a reload. Clearing goes through a
 * confirmation dialog, then a CLEAR_CART action, then that action's registration event. Placing an
 * order checks permission first. Without permission, the saved buyButtonClicked flag lets
 * PlaceOrderEventListener retry later. Component listeners are attached in onStart and detached in
 * onStop.
 */
package eu.pelravex.vas.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.R;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.AppIdHolder;
import eu.pelravex.vas.actions.ResultEventHandler;
import eu.pelravex.vas.adapters.ItemListAdapter;
import eu.pelravex.vas.base.EqualityChecker;
import eu.pelravex.vas.cart.ui.controls.RemoveButton;
import eu.pelravex.vas.cart.model.Cart;
import eu.pelravex.vas.cart.model.CartResult;
import eu.pelravex.vas.cart.summary.CartSummaryBig;
import eu.pelravex.vas.cart.summary.CartSummaryPresenter;
import eu.pelravex.vas.communication.model.PostQueryObject;
import eu.pelravex.vas.fragments.BoundListFragment;
import eu.pelravex.vas.fragments.FragmentHelper;
import eu.pelravex.vas.fragments.ViewFactoryFragmentHelper;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.ItemDataExtractor;
import eu.pelravex.vas.list.items.selection.AdapterListener;
import eu.pelravex.vas.list.items.selection.ItemSource;
import eu.pelravex.vas.list.items.selection.MultiSelectHandler;
import eu.pelravex.vas.list.items.selection.RemoveSelectionModeHandler;
import eu.pelravex.vas.list.items.selection.SelectionStore;
import eu.pelravex.vas.model.objects.AbsSimplifiedCart;
import eu.pelravex.vas.model.objects.SimplifiedCart;
import eu.pelravex.vas.operations.PostQueries;
import eu.pelravex.vas.product.ProductSettings;
import eu.pelravex.vas.product.ProductUnitsStatusesLoader;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.list.ProductsListCurrencyParams;
import eu.pelravex.vas.product.list.items.BaseProductItem;
import eu.pelravex.vas.product.list.items.ProductViewFactory;
import eu.pelravex.vas.product.model.UnitsAndStatusesOperation;
import eu.pelravex.vas.product.model.UnitsAndStatusesResult;
import eu.pelravex.vas.quantity.Quantity;
import eu.pelravex.vas.ui.listbinding.ItemPredicate;
import eu.pelravex.vas.ui.listbinding.ListAdapters;
import eu.pelravex.vas.ui.adapter.AnimatedViewFactory;
import eu.pelravex.vas.ui.adapter.ChainableViewFactory;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;
import eu.pelravex.vas.ui.dialog.buttons.YesNoDialogBuilder;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.utils.ViewUtils;
import eu.pelravex.vas.windows.VasWindows;

import java.util.List;

public class CartFragment extends BoundListFragment implements Consumer, CartSnapshotListener, CartSummaryLifecycle,
        RemoveSelectionModeHandler.DeleteCallback<Cart.CartEntry>, AnimatedViewFactory.ItemRemovedListener, ItemPredicate {

    /**
     * The item adapter and CartListAdapter share this instance, so both match cart entries by
     * entry id alone.
     */
    private static final EqualityChecker<Cart.CartEntry> entryIdMapper = new CartEntryIdResolver();
    /**
     * The same instance is given to showDialogAsync and attachListener under the
     * "CartFragment:EmptyCart" tag.
     */
    private final DialogEventAdapter dialogListener = new CartDialogListener(this);
    private CartSummaryPresenter summaryPresenter;
    /**
     * Set at the end of onActivityCreated. While it is null, createListItem builds
     * quantity-editing rows.
     */
    private Quantity quantity;
    private CartSummaryBig summaryBar;
    private CartQueryOperation cartQueryOperation;
    private Requester<CartResult, Void> cartLoader;
    /**
     * Set when an order attempt lacked permission. It is saved in instance state and consumed by
     * PlaceOrderEventListener.
     */
    boolean buyButtonClicked;
    private ChainableViewFactory<Cart.CartEntry> itemAdapter;
    /**
     * Last loaded cart. It stays null until the first load finishes, and hasEntries treats null as
     * empty.
     */
    private Cart cart = null;
    /**
     * Assigned in createListBinder; createItemAdapter needs it assigned before initAdapter runs.
     */
    private CartListAdapter listAdapter;

    /**
     * A maximum products count of one or less gets a plain row with a remove button. A larger or null
     * maximum gets the quantity-editing item.
     */
    private BaseProductItem createListItem(Cart.CartEntry model, ProductsListCurrencyParams currencyParams) {
        StyleNode cartItemNode = getStyleSheet().child("ListItemCart");
        CartListItem item;
        // For example, a maximum of 1 compares as <= 0 against ONE and gets a remove-button row,
        // while a maximum of 5 gets a CartEntryItem.
        if ((quantity != null) && (quantity.compareValue(Quantity.ONE) <= 0)) {
            int viewTypeFor = ProductViewFactory.layoutIdFor(cartItemNode);
            item = new CartListItem(createEntryViewModel(model), model, viewTypeFor, currencyParams);
        } else {
            // Each editable row gets its own CartQuantityListener, which redraws the list and
            // forwards quantity changes to the component.
            item = CartEntryItem.create(cartItemNode, getSecondaryStyleSheet(), model, currencyParams,
                    new CartQuantityListener(this), quantity, getAppContext());
        }

        return item;
    }

    private void updateCart(Cart cart) {
        // Order matters here. The field is set before hasEntries and updateWith read it, and
        // invalidating the menu last makes onPrepareOptionsMenu re-check the clear item against
        // the new cart.
        this.cart = cart;
        summaryBar.setBuyButtonEnabled(hasEntries());
        updateWith(this.cart);
        getBaseActivity().supportInvalidateOptionsMenu();
    }

    private String getCartTitle() {
        return getResourceText(R.string.cart);
    }

    private void subscribeToPlaceOrder() {
        // Subscribes PlaceOrderEventListener to the window controller's events so a deferred order
        // attempt can resume.
        getBaseActivity().getController().initWindows()
                .subscribe(new ResultEventHandler<Integer>(401), new PlaceOrderEventListener(this));
    }

    private void setupSummary() {
        // Called from onActivityCreated, which runs after onViewCreated has assigned summaryBar.
        // The buy button starts disabled while no cart is loaded.
        summaryBar.setShowNetPrices(getAppContext().getSettings().isShowPricesNet());
        summaryBar.setBuyButtonClickListener(new BuyButtonClickListener(this));
        summaryBar.setBuyButtonEnabled(hasEntries());
        summaryBar.setCurrency(getAppContext().getSettings().getCurrency());
        summaryBar.initialize(getStyleSheet().child("CartSummary"));
    }

    final CartComponent getCartComponent() {
        // Package-private so the listener classes in this package can reach the component.
        return getComponent(CartComponent.class);
    }

    private ChainableViewFactory<Cart.CartEntry> createItemAdapter() {
        return ListAdapters.createSourceAdapter(getAdapter(), listAdapter, this, entryIdMapper);
    }

    final void clearCart() {
        // Only enqueues the action. The local cart is emptied in onCartCleared once
        // CartClearEventListener receives the action's registration event.
        getFragmentHelper().getActionDispatcher().enqueue(new ActionParamPair(ActionType.CLEAR_CART, new AppIdHolder(
                getAppContext().getContextId())));
    }

    final void onCartCleared() {
        if (cartQueryOperation.get((Void) null) == null) {
            cart = new Cart();
        }

        // The query is loaded with a null argument, then the local cart is emptied and passed
        // through updateCart so the buy button and menu follow.
        resetCartQuery();
        cart.clear();
        updateCart(cart);
    }

    private void resetCartQuery() {
        cartQueryOperation.load(null);
    }

    private void refreshList() {
        // Hands the current rows to the multi-select handler so its selection follows the rows
        // after a removal.
        fillAdapter().onSelectionChanged(getAdapter().getItems());
    }

    final void notifyListChanged() {
        // Redraws rows without rebuilding them; used after quantities change in place.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * itemAdapter must exist before setListAdapter, because the override attaches it.
     */
    private void initAdapter() {
        itemAdapter = createItemAdapter();
        setListAdapter(getAdapter());
    }

    final void placeOrder() {
        // An order needs at least one entry and not every quantity zero; otherwise an information
        // dialog explains why.
        if (canPlaceOrder()) {
            // Permission holds when the current access level is among the levels allowed for the
            // place-order post query.
            boolean hasPermission = eu.pelravex.vas.system.VasContext.getInstance().getComponentProvider().getPermissions().getLevels(new PostQueryObject(PostQueries.PLACE_ORDER)).
                    contains(eu.pelravex.vas.system.VasContext.getInstance().getAccessManager().getLevel());
            if (!hasPermission) {
                // The flag lets PlaceOrderEventListener call placeOrder again after the
                // controller's actions have run.
                buyButtonClicked = true;
                getBaseActivity().getController().initActions().run();
            } else {
                // The cart query is reset before the component submits the order.
                resetCartQuery();
                getCartComponent().submitOrder();
            }
        } else {
            eu.pelravex.vas.ui.dialog.buttons.OkDialogBuilder.create()
                    .buildWithTitleAndMessage(R.string.information, R.string.cart_no_products_cannot_place_order)
                    .show(getFragmentManager(), "CartFragment:CannotPlaceOrder");
        }
    }

    private boolean canPlaceOrder() {
        // For example, a cart with two entries that both have quantity zero has entries but still
        // cannot order.
        return hasEntries() && !cart.quantityOfAllIsZero();
    }

    private void reloadCart() {
        // The fragment itself is the consumer, so the result arrives in accept and then
        // onCartLoaded.
        cartLoader.request(this, null);
    }

    private void showClearConfirmation() {
        BaseDialogFragment dialogFragment = YesNoDialogBuilder.create()
                .buildWithTitleAndMessage(R.string.cart_clear_confirmation_dialog_message, R.string.cart_clear_confirmation_dialog_message);
        // This tag matches the one attached in onActivityCreated, so CartDialogListener receives
        // the button presses.
        getDialogHost().showDialogAsync("CartFragment:EmptyCart", dialogFragment, dialogListener);
    }

    private boolean hasEntries() {
        // A cart that has not loaded yet counts as having no entries.
        return cart != null && !cart.isEmpty();
    }

    private RemoveButton createEntryViewModel(Cart.CartEntry model) {
        return new RemoveButton(model, new CartEntryDeletedListener(this));
    }

    private boolean anyEntryHasItem(List<Cart.CartEntry> entries) {
        for (Cart.CartEntry entry : entries) {
            // The result becomes a single flag in ProductsListCurrencyParams, shared by all rows.
            if (entry.getIdentifier() != null) {
                return true;
            }
        }
        return false;
    }

    private void removeEntry(Cart.CartEntry model) {
        // Without a loaded cart, only the component is told about the removal.
        if (cart != null) {
            cart.removeEntry(model.getEntryId());
        }

        getCartComponent().getEntryRemovedListener().onEntrySelected(model);
    }

    public static CartFragment newInstance() {
        return new CartFragment();
    }

    @Override
    protected void setListAdapter(ItemListAdapter adapter) {
        ListAdapters.attachAdapter(adapter, itemAdapter, getListView(), this);
    }

    @Override
    public void accept(Object cartResult) {
        // Loader results arrive here as plain objects and must be CartResult instances.
        onCartLoaded((CartResult) cartResult);
    }

    public void onCartLoaded(final CartResult cart) {
        updateCart(cart.getResult());
    }

    @Override
    public void onSnapshotChanged(SimplifiedCart simplifiedCart) {
        if (cart != null) {
            // A different entry count cannot be patched in place, so it forces a reload.
            boolean needsFullRefresh = simplifiedCart.getEntries().size() != cart.getEntries().size();

            if (!needsFullRefresh) {
                // With equal counts, each snapshot quantity is copied onto the cart entry with the
                // same id, and one unknown id forces a reload. For example, snapshot ids 1, 2, 4
                // against cart ids 1, 2, 3 patch entries 1 and 2, then stop at 4.
                for (AbsSimplifiedCart.Entry entry : simplifiedCart.getEntries()) {
                    AbsSimplifiedCart.Entry myEntry = cart.findEntry(entry.getEntryId());
                    if (myEntry != null) {
                        myEntry.setQuantity(entry.getQuantity());
                    } else {
                        needsFullRefresh = true;
                        break;
                    }
                }
            }
            if (needsFullRefresh) {
                reloadCart();
            }

            // This runs on both paths, so patched quantities show at once even while a reload is
            // pending.
            notifyListChanged();
        }
    }

    @Override
    public void onItemRemoved(Object entry) {
        removeEntryAndRefresh((Cart.CartEntry) entry);
    }

    @Override
    protected void bindItems(List<BaseListItem> baseListItems) {
        // No rows are added before the first cart has loaded.
        if (cart != null) {
            boolean hasItem = anyEntryHasItem(cart.getEntries());
            // Built once per pass and shared by every row.
            ProductsListCurrencyParams currencyParams = new ProductsListCurrencyParams(ProductSettings.getCurrency(getAppContext()),
                    ProductSettings.isShowUnitsOnList(), hasItem);
            for (Cart.CartEntry model : cart.getEntries()) {
                baseListItems.add(createListItem(model, currencyParams));
            }
        }
    }

    @Override
    public boolean test(Object item) {
        // Items reaching the predicate are cast to cart entries, and isEntryValid returns true for
        // every one.
        return isEntryValid((Cart.CartEntry) item);
    }

    public boolean isEntryValid(Cart.CartEntry input) {
        return true;
    }

    public void removeEntryAndRefresh(Cart.CartEntry model) {
        // Ignored once the fragment is detached. When attached, the cart is changed first, then
        // rows are refreshed and the base list reloaded.
        if (isAdded()) {
            removeEntry(model);
            refreshList();
            reload();
        }
    }

    @Override
    public void onDeleted(List<Cart.CartEntry> entries) {
        if (isAdded()) {
            // Bulk delete removes each entry from the cart and the component, then reloads once.
            // Unlike removeEntryAndRefresh, it does not call refreshList.
            setContentVisible(true);
            for (Cart.CartEntry entry : entries) {
                removeEntry(entry);
            }
            reload();
        }
    }

    @Override
    public String getWindowName() {
        return VasWindows.Fragments.CART.getWindowName();
    }

    @Override
    public CharSequence getText() {
        return getString(R.string.cart_empty);
    }

    @Override
    protected int getListLayoutId() {
        return R.layout.cart;
    }

    protected MultiSelectHandler<Cart.CartEntry> fillAdapter() {
        // The cast relies on createListBinder building a MultiSelectHandler.
        return (MultiSelectHandler<Cart.CartEntry>) super.getListBinder();
    }

    @Override
    protected AdapterListener createListBinder() {
        // The remove-mode adapter and the multi-select handler share one selection store, so both
        // see the same selection.
        SelectionStore<Cart.CartEntry> selectionStore = new SelectionStore<Cart.CartEntry>(getFragmentHelper());
        listAdapter = new CartListAdapter(this, getDialogHost(), selectionStore);
        return new MultiSelectHandler<Cart.CartEntry>(getBaseActivity(), selectionStore, listAdapter);
    }

    /**
     * The loader adds units and statuses to the cart query result. The maximum products count is read
     * last, so list items are built only after this.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        cartQueryOperation = new CartQueryOperation(getFragmentHelper().queryFor(CartResult.class), getFragmentHelper());
        cartLoader = new ProductUnitsStatusesLoader<CartResult, Void>(new UnitsAndStatusesOperation(
                getFragmentHelper().queryFor(UnitsAndStatusesResult.class), getFragmentHelper()), cartQueryOperation);
        subscribeToPlaceOrder();
        // Attached under the same tag that showClearConfirmation uses.
        getDialogHost().attachListener("CartFragment:EmptyCart", dialogListener);
        getBaseActivity().setTitle(getCartTitle());
        setupSummary();
        // Clear-cart registration events reach CartClearEventListener, which calls onCartCleared.
        getBaseActivity().getController().createEventSource()
                .subscribe(new ResultEventHandler<ActionType>(ActionType.CLEAR_CART), new CartClearEventListener(this));
        quantity = getAppContext().getSettings().getMaxProductsCount();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            // Restores a pending order attempt across recreation, defaulting to false.
            buyButtonClicked = savedInstanceState.getBoolean("CartFragment.BUY_BUTTON_CLICKED", false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cart_menu, menu);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every adapter item here is cast to a cart entry. Entries without a product type id do
        // nothing on click.
        Cart.CartEntry entry = (Cart.CartEntry) getAdapter().getItem(position);
        if (entry.getProductTypeId() != null) {
            getCartComponent().onProductSelected(new ProductWithTypeRepresentation(entry.getProductId(), entry.getProductTypeId().longValue()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The clear prompt only appears when there are entries, and the click still goes to the
        // base handler.
        if (item.getItemId() == R.id.menu_item_clear_cart && hasEntries()) {
            showClearConfirmation();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Visible only when an order could be placed, meaning there are entries and not every
        // quantity is zero.
        menu.findItem(R.id.menu_item_clear_cart).setVisible(canPlaceOrder());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart is fetched on every resume, not only on the first.
        reloadCart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("CartFragment.BUY_BUTTON_CLICKED", buyButtonClicked);
    }

    @Override
    public void onStart() {
        // Publishes the cart title under "CartFragmentTag" before super.onStart; onStop calls
        // onText with the same tag.
        getCartComponent().getListener().onTextChanged("CartFragmentTag", getCartTitle());
        super.onStart();
        // Both listeners are removed in onStop, so summary and snapshot updates arrive only while
        // the fragment is started.
        getCartComponent().getSummaryPresenter().addListener(summaryPresenter);
        getCartComponent().getCartObservable().addListener(this);
    }

    @Override
    public void onStop() {
        getCartComponent().getListener().onText("CartFragmentTag");
        super.onStop();
        getCartComponent().getSummaryPresenter().removeListener(summaryPresenter);
        getCartComponent().getCartObservable().removeListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Builds itemAdapter and attaches it to the list. This needs listAdapter from
        // createListBinder.
        initAdapter();

        summaryBar = (CartSummaryBig) getView().findViewById(R.id.list_bottom_control_bar);
        // summaryPresenter only exists once the view is created, so the summary lifecycle calls
        // below need a created view.
        summaryPresenter = new CartSummaryPresenter(summaryBar);
        summaryBar.setShowDeliveryPriceIfFree(getAppContext().getSettings().isShowDeliveryPriceIfFree());
        summaryBar.setButtonText(ViewUtils.getBuyPhrase(getAppContext()));
        summaryBar.setGrossPrefix(ResourceUtils.getPhrase(R.string.cart_summary_gross_price, getAppContext(), getContext()));
    }

    @Override
    protected FragmentHelper createFragmentHelper() {
        return new ViewFactoryFragmentHelper(this);
    }

    @Override
    public void startSummaryUpdates() {
        // Forwarded directly to the presenter; this throws NullPointerException if called before
        // onViewCreated.
        summaryPresenter.startSummaryUpdates();
    }

    @Override
    public void stopSummaryUpdates() {
        summaryPresenter.stopSummaryUpdates();
    }

    @Override
    protected AdapterListener getListBinder() {
        return fillAdapter();
    }

    /**
     * Remove-mode handler that matches entries by entry id through the shared entryIdMapper.
     */
    private static class CartListAdapter extends RemoveSelectionModeHandler<Cart.CartEntry> {
        public CartListAdapter(RemoveSelectionModeHandler.DeleteCallback<Cart.CartEntry> deleteCallback, DialogManager dialogManager,
                ItemSource<? extends Cart.CartEntry> itemSource) {
            super(deleteCallback, dialogManager, itemSource, ItemDataExtractor.<Cart.CartEntry>getInstance(), entryIdMapper);
        }

        @Override
        public boolean isSelected(BaseListItem data) {
            // Any row holding a cart entry counts as selected, and rows with null or other data do
            // not.
            return data.getData() != null && data.getData() instanceof Cart.CartEntry;
        }
    }
}
