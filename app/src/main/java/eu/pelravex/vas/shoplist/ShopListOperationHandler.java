/*
 * Adds the currently selected entries either to an existing shop list or to a new one named in a
 * dialog, and keeps the latest shop lists for callers. attachListeners must run first: it attaches
 * the dialog listener and subscribes this handler to the add and create operations.
 * onShopListChanged adds to an existing list, while onListsChanged asks for a name and the dialog
 * listener then creates the list. Responses come back through accept, where loaded lists are
 * cached and forwarded and any other value counts as a finished add or create.
 */
package eu.pelravex.vas.shoplist;

import android.support.v4.app.DialogFragment;
import android.widget.Toast;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogListener;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.shoplist.model.EmbAppShopList;
import eu.pelravex.vas.shoplist.model.NamedEntryIdsParams;
import eu.pelravex.vas.shoplist.model.ShopListEntriesParams;
import eu.pelravex.vas.shoplist.model.ShopLists;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.ui.dialog.InputTextDialog;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopListOperationHandler implements Consumer<Object>, ShopListActionListener, ShopListsProvider {

    private DialogListener newListDialogListener = new NewListDialogListener();

    private DialogManager dialogManager;

    private AppContext appContext;

    /**
     * Null until the first load arrives.
     */
    private ShopLists shopLists;

    private SelectedEntryIdsSource selectionProvider;

    private ShopListsReceiver callback;

    private ValueRequester<?, ? super ShopListEntriesParams> addProductsOperation;

    private Requester<? extends ShopLists, Boolean> loadShopListsOperation;

    private ValueRequester<?, ? super NamedEntryIdsParams> createListOperation;

    public ShopListOperationHandler(DialogManager dialogManager, AppContext appContext, SelectedEntryIdsSource selectedIds, ShopListsReceiver callback,
                                    ValueRequester<?, ? super ShopListEntriesParams> addProductsOperation,
                                    Requester<? extends ShopLists, Boolean> loadShopListsOperation,
                                    ValueRequester<?, ? super NamedEntryIdsParams> createListOperation) {
        this.dialogManager = dialogManager;
        this.appContext = appContext;
        this.selectionProvider = selectedIds;
        this.callback = callback;
        this.addProductsOperation = addProductsOperation;
        this.loadShopListsOperation = loadShopListsOperation;
        this.createListOperation = createListOperation;
    }

    /**
     * The selection is read now, when the list is picked.
     */
    private void addProductToList(long listId) {
        this.addProductsOperation.request(this, new ShopListEntriesParams(listId, selectionProvider.getSelectedIds()));
    }

    private void createListWithProducts(String name, List<Long> entryIds) {
        this.createListOperation.request(this, new NamedEntryIdsParams(entryIds, name));
    }

    private void requestShopLists(boolean refresh) {
        this.loadShopListsOperation.request(this, refresh);
    }

    @Override
    public void onListsChanged() {
        InputTextDialog newListNameDialog = CreateShopListDialog.newInstance(ResourceUtils.getPhrase(AppResourceIds.StringIds.shop_list_create_new, appContext),
                ResourceUtils.getString(AppResourceIds.StringIds.name), ResourceUtils.getString(AppResourceIds.StringIds.add), false);
        // The ids are copied into a new ArrayList when the dialog opens, so changing the selection
        // afterwards does not change what the new list receives; stored in the dialog's arguments,
        // they are still there when the button is pressed.
        newListNameDialog.getArguments().putSerializable("NEW_IDS", new ArrayList<>(selectionProvider.getSelectedIds()));
        dialogManager.showDialogAsync("ShopListOperationHandler.ADD_TO_NEW_LIST_DIALOG", newListNameDialog, newListDialogListener);
    }

    public void attachListeners() {
        // Attaches by the same key showDialogAsync uses, so a name dialog already on screen
        // reports to this handler.
        dialogManager.attachListener("ShopListOperationHandler.ADD_TO_NEW_LIST_DIALOG", newListDialogListener);
        addProductsOperation.request(this);
        createListOperation.request(this);
    }

    @Override
    public void onShopListChanged(EmbAppShopList list) {
        addProductToList(list.getId());
    }

    public void refreshIfOnline() {
        // When offline, nothing is requested and the cached lists stay as they are. This load
        // passes false, whereas the reload after a change passes true.
        if (appContext.getSettings().isOnline()) {
            requestShopLists(false);
        }
    }

    @Override
    public void accept(Object value) {
        if (value instanceof ShopLists) {
            shopLists = (ShopLists) value;
            callback.onShopListsReceived(shopLists);
        } else {
            // Any non-ShopLists value is taken as an add or create response: close the name
            // dialog, confirm with a toast, then reload with true so the changed lists are
            // fetched.
            dialogManager.dismissDialog("ShopListOperationHandler.ADD_TO_NEW_LIST_DIALOG");
            Toast.makeText(VasContext.getInstance(), ResourceUtils.getPhrase(AppResourceIds.StringIds.shop_list_selected_products_added, appContext), Toast.LENGTH_SHORT).show();
            requestShopLists(true);
        }
    }

    @Override
    public List<EmbAppShopList> getShopLists() {
        // Null until lists have loaded, rather than an empty list.
        return shopLists != null ? shopLists.getShopLists() : null;
    }

    private class NewListDialogListener extends DialogEventAdapter {

        @Override
        public void onButtonClicked(ButtonClickEvent event, int which, DialogFragment dialog) {
            // Only button value -1 with event arguments creates a list; a blank or missing name
            // does nothing.
            if (which == -1 && event.getArgs() != null) {
                String shopListName = event.getArgs().getString("InputTextDialog.NEW_NAME");
                if (StringUtils.isNotEmpty(shopListName)) {
                    // The ids come from the dialog's arguments, set in onListsChanged.
                    createListWithProducts(shopListName, (ArrayList<Long>) dialog.getArguments().getSerializable("NEW_IDS"));
                }
            }
        }
    }
}
