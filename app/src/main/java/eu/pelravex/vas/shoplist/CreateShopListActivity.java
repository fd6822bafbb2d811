/*
 * Creates a new shop list from a name dialog, then can hand the new list to a scan or search
 * screen. onCreate registers this activity for window results, attaches the dialog listener,
 * subscribes to the create operation and prepares a shop lists loader, and onResume shows the name
 * dialog. When the create response reaches accept, the dialog is dismissed and the lists are
 * reloaded. handleShopLists then picks the list whose name matches listName and, based on action,
 * starts the scan or search window or finishes. modifiedList is kept across recreation through the
 * saved instance state.
 */
package eu.pelravex.vas.shoplist;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.shoplist.model.EmbAppShopList;
import eu.pelravex.vas.shoplist.model.NamedEntryIdsParams;
import eu.pelravex.vas.shoplist.model.ShopLists;
import eu.pelravex.vas.shoplist.search.SearchAndAddToShopListActivity;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.launch.IntentHandler;

public class CreateShopListActivity extends BaseActivity implements ResultCallback, Consumer {

    /**
     * Null means no follow-up screen, so handleShopLists finishes as soon as the list is found;
     * the scan action value and Intent.ACTION_SEARCH choose the other two paths.
     */
    String action;

    /**
     * Pre-filled into the name dialog and matched against the reloaded lists' names to find the
     * created list.
     */
    String listName;

    /**
     * Stays null until a list named listName is found; onResult opens the products screen only
     * when it is set.
     */
    EmbAppShopList modifiedList = null;

    ValueRequester<? extends SingleQueryResponse, ? super NamedEntryIdsParams> operation;

    private DialogEventAdapter dialogListener = new CreateShopListDialogListener(this);

    private Requester<? extends ShopLists, Boolean> shopListsOperation;

    private IntentHandler createScanHandler() {
        return new ScanAndAddToCreatedShopListIntentSetter(this);
    }

    private void showCreateNewListDialog() {
        // Guards against a second copy of the dialog, since onResume calls this every time the
        // activity comes back.
        if (!isCreateDialogShown()) {
            CreateShopListDialog newListNameDialog = CreateShopListDialog.newInstance(ResourceUtils.getPhrase(AppResourceIds.StringIds.shop_list_create_new, getAppContext(), getContext()),
                    getString(AppResourceIds.StringIds.name), getString(AppResourceIds.StringIds.done), true);
            newListNameDialog.setShopListName(listName);
            this.getDialogHost().showDialogAsync("ShopListOperationHandler.ADD_TO_NEW_LIST_DIALOG", newListNameDialog, getDialogListener());
        }
    }

    private boolean isCreateDialogShown() {
        return this.getDialogHost().isShowing("ShopListOperationHandler.ADD_TO_NEW_LIST_DIALOG");
    }

    private DialogEventAdapter getDialogListener() {
        return dialogListener;
    }

    @Override
    public void onResult(int resultCode, Intent data) {
        // The new list's products screen opens unless the scan returned OK: the scanner opened it
        // then. The activity finishes in every case.
        if (resultCode != RESULT_OK && modifiedList != null) {
            getWindowCaller().builderWithAction(VasWindows.Activities.SHOP_LIST_PRODUCTS, new ShopListProductsIntentSetter(this)).prepare().chooseDefault().call();
        }
        finish();
    }

    public void handleNewListResponse(SingleQueryResponse response) {
        this.getDialogHost().dismissDialog("ShopListOperationHandler.ADD_TO_NEW_LIST_DIALOG");
        // Passes true for the loader's flag, as ShopListOperationHandler does after a list is
        // created or changed.
        shopListsOperation.request(new CreateShopListResultCallback(this), true);
    }

    public void handleShopLists(ShopLists data) {
        // The loop does not stop at a match, so with duplicate names and an action set, each match
        // starts a window and the last one stays in modifiedList.
        for (EmbAppShopList list : data.getShopLists()) {
            if (list.getName().equals(listName)) {
                modifiedList = list;
                if (action != null) {
                    if (action.equals("com.google.zxing.client.android.SCAN")) {
                        getController().getWindowStarter().startWindow("CreateShopListActivity:SCAN_FOR_NEW_LIST", VasWindows.Activities.SCAN_AND_ADD_TO_SHOP_LIST, createScanHandler(), this);
                    } else if (action.equals(Intent.ACTION_SEARCH)) {
                        // Search uses the same result key as scan, so onResult handles the return
                        // from either screen.
                        getController().getWindowStarter().startWindow("CreateShopListActivity:SCAN_FOR_NEW_LIST", VasWindows.Activities.SEARCH_AND_ADD_TO_SHOP_LIST, SearchAndAddToShopListActivity.createShopListIdExtra(modifiedList.getId()), this);
                    }
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void accept(Object value) {
        handleNewListResponse((SingleQueryResponse) value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on every create so a scan or search launched under this key still delivers its
        // result to onResult.
        getController().getWindowStarter().registerCallback("CreateShopListActivity:SCAN_FOR_NEW_LIST", this);
        this.getDialogHost().attachListener("ShopListOperationHandler.ADD_TO_NEW_LIST_DIALOG", getDialogListener());
        operation = ShopListOperations.createCreateShopListOperation(this.getController());
        operation.request(this);
        shopListsOperation = ShopListOperations.loadShopLists(this.getController());
    }

    @Override
    protected void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        // getParcelable gives null when nothing was saved, which leaves modifiedList unset.
        modifiedList = inState.getParcelable("MODIFIED_LIST");
    }

    @Override
    protected void onResume() {
        super.onResume();
        showCreateNewListDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (modifiedList != null) {
            outState.putParcelable("MODIFIED_LIST", modifiedList);
        }
    }
}
