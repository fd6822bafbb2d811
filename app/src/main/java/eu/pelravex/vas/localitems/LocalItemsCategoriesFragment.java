/*
 * A category menu for local items that builds its tiles from local storage instead of a server
 * menu. queryMenu gives the base class a MenuResultSource whose run starts a MenuLoadTask. The
 * task builds the menu in the background with LocalItemsMenuBuilder and shows it on the main
 * thread if the fragment is still attached. onActivityCreated creates the builder, starts syncing
 * and sets up the sync menu item; onStart then reloads each time the fragment starts. bind routes
 * a tile either to adding a loyalty card or to a category change on the host.
 */
package eu.pelravex.vas.localitems;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import eu.pelravex.operations.LoadHandle;
import eu.pelravex.vas.base.Refreshable;
import eu.pelravex.vas.localitems.storage.LocalItemsStorage;
import eu.pelravex.vas.localitems.sync.SyncManager;
import eu.pelravex.vas.localitems.sync.SyncMenuItem;
import eu.pelravex.vas.menu.BaseMenuFragment;
import eu.pelravex.vas.menu.model.MenuResult;
import eu.pelravex.vas.menu.model.Tile;
import eu.pelravex.vas.model.objects.LocalItems;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.sync.SyncStoreAdapter;
import eu.pelravex.vas.utils.DeviceUtils;
import eu.pelravex.vas.windows.VasWindows;

public class LocalItemsCategoriesFragment extends BaseMenuFragment implements Refreshable
{

	/**
	 * Load handle whose run starts MenuLoadTask, and that task displays the menu itself.
	 * refresh and load do nothing, and getValue always returns null.
	 */
	private class MenuResultSource implements LoadHandle
	{

		@Override
		public void run()
		{
			// Each run starts a new task, because a single AsyncTask instance can be executed only
			// once.
			new MenuLoadTask().execute((Void[])null);
		}

		@Override
		public void refresh()
		{
		}

		@Override
		public Object getValue()
		{
			return createResult();
		}

		@Override
		public void load()
		{
		}

		public MenuResult createResult()
		{
			return null;
		}
	}

	private LocalItemsMenuBuilder menuBuilder;
	private SyncMenuItem syncController;

	private boolean getTileStyle()
	{
		// Passed to loadMenu as the flag that allows the add loyalty tile, so that tile appears
		// only while the network is connected.
		return DeviceUtils.isNetworkConnected();
	}

	private LoyaltyCardAction setupFeatureMenu()
	{
		// The host activity in its LoyaltyCardAction role; onActivityCreated requires this
		// component.
		return getComponent(LoyaltyCardAction.class);
	}

	@Override
	public void refresh()
	{
		reload();
	}

	@Override
	public void bind(Tile tile, View view)
	{
		// Only the key ADD_LOYALTY is checked. Every other tile is expected to carry its category
		// in params under ACTION_PARAM_CATEGORY, as the menu builder stores it.
		if (tile.getContent().containsKey("ADD_LOYALTY"))
		{
			setupFeatureMenu().addLoyaltyCard();
		}
		else
		{
			LocalItems.Category category = (LocalItems.Category)tile.getParams().get("ACTION_PARAM_CATEGORY");
			getComponent(CategoryListener.class).onCategoryChanged(category);
		}
	}

	private MenuResultSource menuOperation;

	interface LoyaltyCardAction
	{
		void addLoyaltyCard();
	}

	private class MenuLoadTask extends AsyncTask<Void, Void, eu.pelravex.vas.menu.model.Menu>
	{

		@Override
		protected eu.pelravex.vas.menu.model.Menu doInBackground(Void... params)
		{
			// Reads storage off the main thread. menuBuilder is assigned in onActivityCreated,
			// which runs before onStart triggers the reload.
			return menuBuilder.loadMenu(getTileStyle());
		}

		@Override
		protected void onPostExecute(eu.pelravex.vas.menu.model.Menu result)
		{
			showMenu(result);
		}

		protected void showMenu(eu.pelravex.vas.menu.model.Menu result)
		{
			// Skips the display if the fragment was detached while the task ran.
			if (isAdded())
			{
				displayMenu(result);
			}
		}
	}

	@Override
	protected LoadHandle<MenuResult> queryMenu(String screenId)
	{
		// Created once and then reused, so every reload goes through the same source.
		if (menuOperation == null)
		{
			menuOperation = new MenuResultSource();
		}
		return menuOperation;
	}

	@Override
	public String getWindowName()
	{
		return VasWindows.Fragments.LOCAL_ITEMS_CATEGORIES.getWindowName();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		requireComponents(CategoryListener.class);
		requireComponents(LoyaltyCardAction.class);

		// The builder's flag is isLandscape(), which gives three menu columns in landscape and two
		// otherwise.
		menuBuilder = new LocalItemsMenuBuilder(new SyncStoreAdapter<LocalItems.Item, LocalItemsStorage>(new LocalItemsStorage(getActivity())),
													isLandscape());
		// As in the items activity, a null savedInstanceState marks a first creation.
		SyncManager sync = SyncManager.createAndStart(savedInstanceState == null,
											getBaseActivity().getController().initWindows(),
											getViewHelper(),
											this,
											getContext(),
											getFragmentHelper().getLifecycleEvents(),
											null);
		syncController = new SyncMenuItem(sync);
		// Invalidated so that onCreateOptionsMenu runs again; it dereferences syncController,
		// which exists only from here on.
		getActivity().supportInvalidateOptionsMenu();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		syncController.populateMenu(menu, inflater, ViewStyles.getActionBarStyle(getStyleSheet()));
	}

	@Override
	public void onStart()
	{
		super.onStart();
		refresh();
	}

}
