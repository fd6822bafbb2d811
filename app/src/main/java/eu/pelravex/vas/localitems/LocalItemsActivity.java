/*
 * A screen that pages through the local items of one category, which is read from the intent.
 * onCreate builds a presenter that loads the items through ItemsByCategoryFunction and starts
 * syncing. The list arrives through applyValue, and showItems then fills the pager, sizes the
 * indicator and reveals the content. ActivityCallbacks hides the options menu between start and
 * stop. The menu offers delete for the current page and, in the LOYALTY category, adding a card.
 * Delete asks first through a yes/no dialog tagged removeDialog.
 */
package eu.pelravex.vas.localitems;

import eu.pelravex.vas.R;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.form.ValueSetter;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.fragments.content.TextErrorFragment;
import eu.pelravex.vas.localitems.loyalty.AddLoyaltyCardFragment;
import eu.pelravex.vas.localitems.storage.ItemsByCategoryFunction;
import eu.pelravex.vas.localitems.storage.LocalItemsStorage;
import eu.pelravex.vas.localitems.sync.SyncManager;
import eu.pelravex.vas.model.objects.LocalItems.Category;
import eu.pelravex.vas.model.objects.LocalItems.Item;
import eu.pelravex.vas.style.TitlePageIndicatorStyle;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.sync.SyncStoreAdapter;
import eu.pelravex.vas.ui.Toggleable;
import eu.pelravex.vas.ui.dialog.buttons.YesNoDialogBuilder;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;
import eu.pelravex.vas.ui.widget.ImagePageIndicator;
import eu.pelravex.vas.utils.DeviceUtils;

import java.util.List;

public class LocalItemsActivity extends BaseActivity implements ValueSetter, TextErrorFragment.ErrorSource
{
	/**
	 * The sync manager returned by the presenter; removeCurrentItem passes it on when asking for a
	 * sync after a delete.
	 */
	private SyncManager syncHelper;
	/**
	 * Runs storage work against the local items store; it is created in onCreate and used for
	 * deletes.
	 */
	private SyncStoreAdapter<Item, LocalItemsStorage> itemSync;
	private LocalItemsPresenter controller;
	private Category category;
	/**
	 * Switches between the empty text and the content, and asks this activity through ErrorSource
	 * whether there is content and which empty text to show.
	 */
	private TextErrorFragment fragmentHelper = new TextErrorFragment(this);

	private ViewPager pager;
	private ImagePageIndicator pageIndicator;
	private ItemPagerAdapter adapter;
	/**
	 * Starts false, so no delete or add action appears until content is shown or a start/stop
	 * cycle ends.
	 */
	private boolean menuVisible = false;

	/**
	 * The same instance is attached under removeDialog in onCreate and passed again each time the
	 * dialog is shown.
	 */
	private DialogEventAdapter dialogListener = new DialogResultListener(this);

	@Override
	public boolean hasCustomContent()
	{
		// True only when an adapter exists and has at least one page, so it is false before the
		// first load and for an empty list.
		return adapter != null && adapter.getCount() > 0;
	}

	@Override
	public CharSequence getText()
	{
		return getString(StringIds.list_empty);
	}

	/**
	 * Shows list of items in pages of fragments.
	 * 
	 * @param items
	 *            list of items displayed in pages
	 */
	public void showItems(List<Item> items)
	{
		// setupPager replaces any earlier adapter, so each call rebuilds every page from the given
		// list.
		setupPager(items);
		setupIndicator();
		showContent();
	}

	private class ActivityCallbacks implements Toggleable
	{

		@Override
		public void start()
		{
			setMenuVisible(false);
			fragmentHelper.start();
		}

		@Override
		public void stop()
		{
			setMenuVisible(true);
			fragmentHelper.stop();
		}
	}

	private void setupIndicator()
	{
		// All sizes are given in dp and converted to pixels: 5 dp of spacing and margins around a
		// 200 dp wide image.
		pageIndicator.setSpacing(DeviceUtils.dpToPixels(5));
		pageIndicator.setImageViewTopMargin(DeviceUtils.dpToPixels(5));
		pageIndicator.setImageViewBottomMargin(DeviceUtils.dpToPixels(5));
		pageIndicator.setImageViewWidth(DeviceUtils.dpToPixels(200));
	}

	final void removeCurrentItem()
	{
		int currentItem = pager.getCurrentItem();
		// Does nothing when there is no adapter yet or the pager position is outside the adapter's
		// range, as with an empty list.
		if (adapter != null && adapter.isValidPosition(currentItem))
		{
			long id = adapter.getItemId(currentItem);
			// The delete runs through the storage adapter with a callback that gets this activity
			// and the item's id, and a sync is then started if the sync manager allows it.
			itemSync.execute(new DeleteItemOperationCallback(this, id));
			SyncManager.startIfAllowed(true, controller, syncHelper);
		}
	}

	private void showContent()
	{
		// The menu flag is set before the content is revealed, so the delete action becomes
		// available together with the pages.
		setMenuVisible(true);
		fragmentHelper.setContentShown(true);
	}

	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu)
	{
		// Delete and add are offered only while menuVisible is set; the presenter adds its own
		// entries in every case.
		if (menuVisible)
		{
			// Delete current item
			menu.add(StringIds.delete)
				.setIcon(R.drawable.ic_menu_close_clear_cancel)
				.setOnMenuItemClickListener(new FirstMenuItemListener(this))
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

			addLoyaltyMenuItem(menu);
		}
		controller.populateMenu(menu, getSupportMenuInflater(), ViewStyles.getActionBarStyle(getWindowStyle()));
		return super.onCreateOptionsMenu(menu);
	}

	private void addLoyaltyMenuItem(com.actionbarsherlock.view.Menu menu)
	{
		// Only the category with code LOYALTY gets the add item. It stays in the menu but is
		// hidden while the device has no network connection, checked when the menu is built.
		if ("LOYALTY".equals(category.getCode()))
		{
			// Add loyalty card
			menu.add(StringIds.add)
				.setIcon(R.drawable.ic_menu_add)
				.setOnMenuItemClickListener(new SecondMenuItemListener(this))
				.setVisible(isLoyaltyEnabled())
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
	}

	private void setupPager(List<Item> items)
	{
		// A new adapter on every call; the indicator is rebound and notified so that its page
		// images match the new list.
		adapter = new ItemPagerAdapter(getSupportFragmentManager());
		adapter.setItems(items);
		pager.setAdapter(adapter);
		pageIndicator.setViewPager(pager);
		pageIndicator.notifyDataSetChanged();
	}

	private void setMenuVisible(boolean menuVisible)
	{
		this.menuVisible = menuVisible;
		// Invalidating makes the menu be rebuilt, so onCreateOptionsMenu sees the new flag.
		supportInvalidateOptionsMenu();
	}

	private boolean isLoyaltyEnabled()
	{
		return DeviceUtils.isNetworkConnected();
	}

	final void showRemovalDialog()
	{
		BaseDialogFragment removeDialog = YesNoDialogBuilder.create()
															.buildWithTitleAndMessage(StringIds.local_item_removal_title,
																						StringIds.local_item_removal_question);
		// Shown under the removeDialog tag, the same tag whose listener onCreate attaches.
		getDialogHost().showDialogAsync("removeDialog", removeDialog, dialogListener);
	}

	final void showAddLoyaltyCard()
	{
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		AddLoyaltyCardFragment fragment = new AddLoyaltyCardFragment();
		// The same string serves as the fragment tag and the back stack name, and onBackPressed
		// matches on that name.
		ft.add(IdRes.main, fragment, "AddLoyaltyCard$FragmentTag").addToBackStack("AddLoyaltyCard$FragmentTag").commit();
	}

	@Override
	protected int getLayoutId()
	{
		return LayoutIds.local_items;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		View mainView = findViewById(IdRes.main);
		fragmentHelper.bindViews(mainView);
		// The category has to be read before the presenter is built, because its id selects which
		// items are loaded.
		category = CategoryIntentManipulator.getCategory(getIntent());
		controller = new LocalItemsPresenter(getController().getLogic(),
												this,
												new ItemsByCategoryFunction(category.getId()),
												new ActivityCallbacks());
		// Passes whether this is a first creation, with no saved state, rather than a recreation.
		syncHelper = controller.startSync(savedInstanceState == null,
											getController().initWindows(),
											getDialogHost(),
											this,
											getController().getLifecycleEvents(),
											getController().initActions());

		getSupportActionBar().setDisplayShowHomeEnabled(false); // hide application icon in action bar

		setTitle(category.getName());

		ViewStyles.applyActionBar(getWindowStyle(), mainView);
		pager = (ViewPager)findViewById(IdRes.pager);
		pageIndicator = (ImagePageIndicator)findViewById(IdRes.indicator);
		pageIndicator.setCacheProvider(this);
		// Styles come from the LocalItems node of the window style: PagerIndicator styles the
		// indicator and EmptyText styles the empty view.
		StyleNode node = getWindowStyle().child("LocalItems");
		node.child("PagerIndicator").getStyleable(TitlePageIndicatorStyle.class).apply(pageIndicator);
		node.child("EmptyText").getStyleable(TextColorStyle.class).apply(fragmentHelper.getEmptyView());
		itemSync = new SyncStoreAdapter<Item, LocalItemsStorage>(new LocalItemsStorage(this));
		getDialogHost().attachListener("removeDialog", dialogListener);
	}

	@Override
	public void onBackPressed()
	{
		// When the only back stack entry is the add card fragment, it is popped and the category
		// title restored, which returns to the item pages; otherwise default back handling runs.
		if (getSupportFragmentManager().getBackStackEntryCount() == 1
				&& getSupportFragmentManager().getBackStackEntryAt(0).getName().equals("AddLoyaltyCard$FragmentTag"))
		{
			getSupportFragmentManager().popBackStack();
			setTitle(category.getName());
		}
		else
		{
			super.onBackPressed();
		}
	}

	@Override
	public void applyValue(Object value)
	{
		// The value must be a List of Item; the cast is unchecked, so other element types fail
		// only when they are used.
		showItems((List)value);
	}
}
