/*
 * Concrete shop-lists screen that loads the lists for its app context and offers a create entry
 * when settings allow it. onStart requests the lists without refresh. onLocationSelected requests
 * them with refresh, and it runs after window results and after rename or remove responses. Each
 * result arrives in accept, is stored and pushed to the list. bindItems then builds rows from the
 * stored lists, deletable according to settings.
 */
package eu.pelravex.vas.shoplist;

import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.shoplist.model.ShopLists;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.launch.IntentHandler;

import java.util.List;

public class ShopListsFragment extends AbstractShopListsFragment implements Consumer {
	private ShopLists shopLists;
	private Requester<? extends ShopLists, Boolean> shopListsOperation;

	public static ShopListsFragment newInstance(String appContextId) {
		ShopListsFragment fragment = new ShopListsFragment();
		Bundle args = new Bundle(1);
		args.putString("EACtx", appContextId);
		fragment.setArguments(args);
		return fragment;
	}

	void openCreateShopList(String embAppId) {
		// This fragment is the result callback, so returning from the create window triggers a
		// refreshed load through onResult. The tag is the same one ScanAndAddClickListener uses.
		getFragmentHelper().getWindowStarter().startWindow("ShopListsFragment:SCAN_FOR_NEW_LIST", VasWindows.Activities.CREATE_SHOP_LIST,
            createEmbAppIdSetter(embAppId), this);
	}

	/**
	 * Both this method and the parent's createListAdapter are private, so this one does not
	 * replace the parent's adapter factory.
	 */
	private MenuItem.OnMenuItemClickListener createListAdapter() {
		return new ShopListsMenuItemClickListener(this);
	}

	@Override
	protected void addMenuItems(Menu menu) {
		if (getAppContext().getSettings().isShopListCreationEnabled()) {
			menu.add(AppResourceIds.StringIds.shop_list_create_new).setOnMenuItemClickListener(
					createListAdapter());
		}
	}

	public void setShopLists(ShopLists shopLists) {
		this.shopLists = shopLists;
		// The field is set before updateWith runs, so anything updateWith triggers sees the new
		// lists.
		updateWith(shopLists);
	}

	@Override
	protected void bindItems(List<BaseListItem> listItems) {
		boolean deletable = getAppContext().getSettings().isShopListDeletionEnabled();
		// shopLists stays null until the first load result arrives.
		buildListItems(listItems, shopLists.getShopLists(), deletable);
	}

	@Override
	public void accept(Object value) {
		setShopLists((ShopLists) value);

	}

	protected IntentHandler createEmbAppIdSetter(String embAppId) {
		return new EmbAppIdIntentSetter(this, embAppId);
	}

	@Override
	public String getWindowName() {
		return VasWindows.Fragments.SHOP_LISTS.getWindowName();
	}

	@Override
	protected void onLocationSelected() {
		shopListsOperation.request(this, true);
	}

	@Override
	protected void fillAdapter() {
		shopListsOperation.request(this, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here so that it exists before onStart calls fillAdapter.
		shopListsOperation = ShopListOperations.loadShopLists(getPresenter(), getFragmentHelper(), getFragmentHelper().getAppContext().getContextId());
	}

}
