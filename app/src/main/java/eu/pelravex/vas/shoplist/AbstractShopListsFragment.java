/*
 * Base screen that lists shop lists and lets the user pick one, rename or delete lists in a
 * selection mode, or open a scan-and-add window for a list. onCreate builds the rename and remove
 * operations, onViewCreated builds the list adapter, onActivityCreated binds it and subscribes
 * responseListener to both operations, and onStart asks the subclass to fill the list. Every
 * rename or remove response, like any window result, calls onLocationSelected so the subclass can
 * reload. The host activity must implement ShopListSelectionCallback, and one selection store is
 * shared by the editor handler and the multi-select handler.
 */
package eu.pelravex.vas.shoplist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.android.Converter;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.adapters.ItemListAdapter;
import eu.pelravex.vas.base.HashKeyComparator;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.fragments.BoundListFragment;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.ItemDataExtractor;
import eu.pelravex.vas.list.items.LineItemModel;
import eu.pelravex.vas.list.items.selection.AdapterListener;
import eu.pelravex.vas.list.items.selection.ItemSource;
import eu.pelravex.vas.list.items.selection.RemoveSelectionModeHandler;
import eu.pelravex.vas.list.items.selection.MultiSelectHandler;
import eu.pelravex.vas.list.items.selection.SelectionStore;
import eu.pelravex.vas.shoplist.model.EmbAppShopList;
import eu.pelravex.vas.shoplist.model.RenameShopListParams;
import eu.pelravex.vas.shoplist.model.ShopListsItem;
import eu.pelravex.vas.ui.StyleNameFormatter;
import eu.pelravex.vas.ui.listbinding.ItemPredicate;
import eu.pelravex.vas.ui.listbinding.ListAdapters;
import eu.pelravex.vas.ui.adapter.ChainableViewFactory;
import eu.pelravex.vas.ui.adapter.AnimatedViewFactory;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.windows.caller.WindowCaller;
import eu.pelravex.vas.windows.launch.IntentHandler;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public abstract class AbstractShopListsFragment extends BoundListFragment implements ResultCallback,
    RemoveSelectionModeHandler.DeleteCallback<ShopListsItem>, ShopListsEditorSelectionHandler.ShopListRenameListener,
    AnimatedViewFactory.ItemRemovedListener<ShopListsItem>, ItemPredicate {

  /**
   * Shared by the editor handler and the list adapter. Items are keyed by id, and two items with
   * the same id still differ when their names differ.
   */
  private static final HashKeyComparator<ShopListsItem> itemComparator = new ShopListsItemComparator();
  private static final Converter<BaseListItem, ShopListsItem> itemConverter = ItemDataExtractor.getInstance();

  /**
   * Filled in onCreate and shown as the second line of any list whose description is null or
   * empty.
   */
  private String emptyProductsMessage;
  private ValueRequester<? extends SingleQueryResponse, ? super RenameShopListParams> addToListOperation;
  private ValueRequester<? extends SingleQueryResponse, ? super Collection<Long>> removeItemsOperation;

  /**
   * Set in createListBinder and read by createListAdapter, so the binder must exist before
   * onViewCreated builds the adapter, or the adapter receives null.
   */
  private ShopListsEditorSelectionHandler editorSelectionHandler;

  /**
   * Receives every rename and remove response and makes the fragment reload through
   * onLocationSelected.
   */
  private Consumer<SingleQueryResponse> responseListener = new ShopListsQueryResponseCallback(this);
  /**
   * Built in onViewCreated. Android runs onViewCreated before onActivityCreated, so this is set
   * when onActivityCreated calls bindAdapter.
   */
  private ChainableViewFactory<ShopListsItem> listAdapter;

  IntentHandler createScanIntentSetter(EmbAppShopList list) {
    return new ScanAndAddToShopListIntentSetter(this, list);
  }

  /**
   * Keeps the items' order. An empty list still reaches deleteItemIds and sends an empty removal
   * request.
   */
  private void deleteItems(List<ShopListsItem> items) {
    List<Long> listIds = new LinkedList<Long>();
    for (ShopListsItem item : items) {
      listIds.add(Long.valueOf(item.getId()));
    }
    deleteItemIds(listIds);
  }

  private void deleteItemIds(List<Long> listIds) {
    // The host is told which ids are going before the removal request is sent. getComponent relies
    // on the requireComponents call in onActivityCreated.
    getComponent(ShopListSelectionCallback.class).onShopListIdsSelected(listIds);
    removeItemsOperation.request(responseListener, listIds);
  }

  private ChainableViewFactory<ShopListsItem> createListAdapter() {
    return ListAdapters.createLifecycleAdapter(getAdapter(), getStyleSheet(), StyleNameFormatter.INSTANCE,
        getFragmentHelper().getLifecycleEvents(), editorSelectionHandler, this, itemComparator, null);
  }

  /**
   * Ignores the list and reads the app context id through WindowCaller.
   * ScanAndAddToShopListIntentSetter passes in the intent it is filling.
   */
  protected String getCallerTag(Intent args, EmbAppShopList list) {
    return WindowCaller.getAppContextId(args);
  }

  @Override
  public void onResult(int resultCode, Intent data) {
    onLocationSelected();
  }

  protected abstract void addMenuItems(Menu menu);

  protected abstract void onLocationSelected();

  @Override
  protected void bindAdapter(ItemListAdapter listAdapter) {
    super.bindAdapter(listAdapter);
    ListAdapters.attachAdapterWithMapper(listAdapter, this.listAdapter, getListView(), this, itemConverter);

  }

  @Override
  public void onRenamed(EmbAppShopList modifiedList) {
    // Only the list's id and new name are sent. The response goes to responseListener, which
    // reloads the lists.
    addToListOperation.request(responseListener, new RenameShopListParams(modifiedList.getId(), modifiedList.getName()));

  }

  @Override
  public void onItemRemoved(ShopListsItem item) {
    deleteItemIds(Arrays.asList(Long.valueOf(item.getId())));
  }

  /**
   * Appends one binder per shop list to listItems without clearing it first. Each binder's
   * delete-click hook starts the scan-and-add window for its own list.
   */
  protected void buildListItems(List<BaseListItem> listItems, List<EmbAppShopList> shopLists, boolean deletable) {
    for (EmbAppShopList shopList : shopLists) {
      // Example: a description of "" or null shows emptyProductsMessage, while "3 products" is
      // shown as it is.
      String productsListInfo = TextUtils.isEmpty(shopList.getDescription()) ? emptyProductsMessage
          : shopList.getDescription();
      LineItemModel lineItemModel = new LineItemModel(shopList.getName(), productsListInfo, null);
      ShopListItemBinder eaShopListItem = new ShopListItemBinder<>(shopList, lineItemModel,
          deletable);
      eaShopListItem.setOnDeleteClickListener(new ScanAndAddClickListener(this, shopList));
      listItems.add(eaShopListItem);
    }
  }

  protected String getEmbAppId(EmbAppShopList shopList) {
    return getAppContext().getContextId();
  }

  @Override
  public void onDeleted(List<ShopListsItem> deletedItems) {
    setContentVisible(true);
    deleteItems(deletedItems);
  }

  public boolean isItemSelectable(ShopListsItem item) {
    return item.isSelected();
  }

  @Override
  public boolean test(Object value) {
    // The value is cast to ShopListsItem, so any other type throws ClassCastException.
    return isItemSelectable((ShopListsItem)value);
  }

  private static class ShopListsAdapter extends MultiSelectHandler<ShopListsItem> {
    public ShopListsAdapter(BaseActivity activity, ShopListsEditorSelectionHandler editor, ItemSource<ShopListsItem> s) {
      super(activity, s, editor);
    }

    @Override
    protected String getSubtitle() {
      return "";
    }

    @Override
    protected CharSequence getTitle() {
      return "";
    }
  }

  @Override
  public CharSequence getText() {
    return ResourceUtils.getPhrase(AppResourceIds.StringIds.shop_list_empty_list, getAppContext(), getContext());
  }

  @Override
  protected AdapterListener createListBinder() {
    // One store serves the editor handler and the returned handler, so both see the same selected
    // items.
    SelectionStore<ShopListsItem> selectionService = new SelectionStore<ShopListsItem>(getFragmentHelper());
    editorSelectionHandler = new ShopListsEditorSelectionHandler(getViewHelper(), getDialogHost(), getContext(),
        this, this, selectionService, itemComparator);
    return new ShopListsAdapter(getBaseActivity(), editorSelectionHandler, selectionService);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Must run before any getComponent(ShopListSelectionCallback.class) call in onItemClick or
    // deleteItemIds.
    requireComponents(ShopListSelectionCallback.class);
    getActivity().setTitle(ResourceUtils.getPhrase(AppResourceIds.StringIds.shop_lists, getAppContext(), getContext()));
    bindAdapter(getAdapter());
    // podczepienie się do operacji
    addToListOperation.request(responseListener);
    removeItemsOperation.request(responseListener);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call, onCreateOptionsMenu and with it addMenuItems would not run.
    setHasOptionsMenu(true);
    emptyProductsMessage = ResourceUtils.getPhrase(AppResourceIds.StringIds.shop_list_products_empty_list,
        getAppContext(), getContext());
    addToListOperation = ShopListOperations.renameShopList(getFragmentHelper());
    removeItemsOperation = ShopListOperations.removeShopLists(getFragmentHelper());
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    addMenuItems(menu);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    BaseListItem selectedItem = getAdapter().getItemAt(position);
    // Rows whose data is not an EmbAppShopList are ignored. A matching row is handed to the host
    // activity.
    if (selectedItem.getData() instanceof EmbAppShopList) {
      EmbAppShopList shopList = (EmbAppShopList) selectedItem.getData();
      getComponent(ShopListSelectionCallback.class).onShopListSelected(shopList);
    }
  }

  protected abstract void fillAdapter();

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, so returning to the screen reloads the lists.
    fillAdapter();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    listAdapter = createListAdapter();
  }
}
