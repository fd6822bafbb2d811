/*
 * Exercises the store app's shop lists against servers that each test starts afresh. lists() first
 * creates the list "Weekend" on the server through ShopListApi, then walks from the start window
 * through the store to the shop lists screen. It fills the fields that tests later use to pass
 * results back down that chain with receiveResult, since Robolectric does not return results by
 * itself. Tests check the screens, then query the server through the same api to confirm that
 * renames, deletions and additions really reached it. The cache is cleared before the servers
 * start, and they are stopped after each test.
 */
package eu.pelravex.vas.shoplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.android.internal.view.menu.MenuBuilder;
import com.android.internal.view.menu.MenuItemImpl;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.cache.ParcelablePersister;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.order.FullOrderActivity;
import eu.pelravex.vas.shoplist.model.CreateShopListQuery;
import eu.pelravex.vas.shoplist.model.CreateShopListRequest;
import eu.pelravex.vas.shoplist.model.ShopList;
import eu.pelravex.vas.shoplist.model.ShopListApi;
import eu.pelravex.vas.shoplist.model.ShopListProductsQuery;
import eu.pelravex.vas.shoplist.model.ShopListsQuery;
import eu.pelravex.vas.shoplist.scan.ScanAndAddToShopListActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServers;

/**
 * The store's shop lists: rows name their products, a list's pane buys them or removes one in selection mode (also after
 * a swipe away and its undo), a list is renamed and deleted from its selection mode, a new one named and filled by
 * scanning, and a product's details add it to a chosen list.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopListsWindowTest {
	private StandInServers servers;
	/**
	 * The start window, set by lists(); the store's result is handed back to it to open the order.
	 */
	private StandAloneMenuActivity start;
	/**
	 * The intent the start window used to open the store app, kept so the store's result can be
	 * matched to that request.
	 */
	private Intent app;
	/**
	 * The store app's first window past its splash; the details test taps its categories directly.
	 */
	private Activity store;
	/**
	 * The intent the store used to open the shop lists, kept to hand the lists' result back to the
	 * store.
	 */
	private Intent opened;
	/**
	 * A client for the same servers the app talks to, used to seed lists and to read back what the
	 * screens changed.
	 */
	private ShopListApi api;

	/**
	 * Each test starts with an empty answer cache and fresh servers, so the lists it sees come
	 * only from this test's requests.
	 */
	@Before
	public void start() throws Exception {
		ParcelablePersister.getInstance().removeAllDataFromCache(); // answers cached by earlier tests' servers
		servers = StandIn.start();
	}

	@After
	public void stop() {
		servers.stop();
	}

	/**
	 * The user's list "Weekend" (Red apple, Green apple), then the start window's Store and its menu's Shop lists;
	 * the store's answers go to the start window (FORWARD_RESULT).
	 */
	private ShopListsActivity lists() {
		start = StandIn.startWindow();
		// It is built from a new ServerSettingsStore, so its calls go to the servers the app
		// itself uses.
		api = OperationsService.createAdapterBuilder(new ServerSettingsStore()).build().create(ShopListApi.class);
		// The list is created on the server before the store opens, so the first load of the shop
		// lists already contains it. Its two products appear as "Red apple, Green apple".
		new CreateShopListQuery(new CreateShopListRequest(Arrays.asList(101L, 102L), "Weekend")).execute(api);
		StandIn.tapFeature(start, "Store");
		// Peeking keeps the intent queued for StandIn.next while a copy is kept for the result
		// chain.
		app = shadowOf(start).peekNextStartedActivityForResult().intent;
		store = StandIn.next(StandIn.next(start)); // past the app's splash
		StandIn.tap(store.getWindow().getDecorView(), "Shop lists");
		StandIn.await(() -> shadowOf(store).peekNextStartedActivity() != null);
		// This is a plain start and not one for result; the store's result reaches the start
		// window through the store's own request.
		opened = shadowOf(store).peekNextStartedActivity();
		return (ShopListsActivity) StandIn.next(store);
	}

	@Test
	public void storesListRowNamesItsProductsAndItsPaneBuysThem() {
		ShopListsActivity lists = lists();
		View root = lists.getWindow().getDecorView();
		StandIn.await(() -> StandIn.texts(root).contains("Weekend"));
		assertTrue(StandIn.texts(root).toString(),
				StandIn.texts(root).contains("Red apple, Green apple")); // the row's description

		StandIn.tap(root, "Weekend");
		StandIn.await(() -> StandIn.texts(root).contains("Red apple")); // the pane's rows
		lists.findViewById(IdRes.push_to_cart_button).performClick();
		// The list's products pane is looked up by its fragment tag, because the repeat dialog
		// belongs to its child fragment manager.
		Fragment pane = lists.getSupportFragmentManager().findFragmentByTag("ShopListsActivity.shop_lists_product_fragment");
		StandIn.await(() -> pane.getChildFragmentManager().findFragmentByTag("OrderRepeater.order_repeat_dialog") != null);
		StandIn.click(((DialogFragment) pane.getChildFragmentManager().findFragmentByTag("OrderRepeater.order_repeat_dialog"))
				.getDialog().getWindow().getDecorView(), "Buy");
		// the order opens at the root: each window on the way finishes and hands the action down
		StandIn.await(lists::isFinishing);
		// The lists window's code and intent are fed to the store under the intent that opened the
		// lists. The store then finishes and passes them on in the same way.
		shadowOf(store).receiveResult(opened, shadowOf(lists).getResultCode(), shadowOf(lists).getResultIntent());
		StandIn.await(store::isFinishing);
		shadowOf(start).receiveResult(app, shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());
		Activity order = StandIn.next(start);
		// the Red apple, with variants, is left unticked in the repeat dialog (not repeated unasked)
		StandIn.await(() -> StandIn.texts(order.getWindow().getDecorView()).contains("Green apple"));
		assertTrue(order instanceof FullOrderActivity);
		// The Green apple's line shows its quantity and unit price as the order carries them over.
		assertTrue(StandIn.texts(order.getWindow().getDecorView()).contains("0.5 kg x 2.10 EUR"));
		assertFalse(StandIn.texts(order.getWindow().getDecorView()).contains("Red apple"));
	}

	/**
	 * Waits for the tagged dialog fragment to appear in the host's child fragment manager, because
	 * dialogs are shown by a later fragment transaction. It returns the dialog window's decor view
	 * so its buttons can be found by text.
	 */
	private static View dialog(Fragment host, String tag) {
		StandIn.await(() -> host.getChildFragmentManager().findFragmentByTag(tag) != null);
		return ((DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
	}

	@Test
	public void listIsRenamedThenDeletedFromItsSelectionMode() {
		ShopListsActivity screen = lists();
		View root = screen.getWindow().getDecorView();
		// The lists fragment, not the activity, hosts the rename and delete dialogs of its
		// selection mode.
		Fragment lists = screen.getSupportFragmentManager().findFragmentByTag("ShopListsActivity.shop_lists_fragment");
		ListView list = StandIn.find(root, ListView.class, new ArrayList<ListView>()).get(0);
		StandIn.await(() -> StandIn.texts(root).contains("Weekend"));

		// The long click goes straight through the listener with a newly built row view for
		// position 0, which selects "Weekend" and opens the selection mode.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
		StandIn.click(root, "Rename");
		View rename = dialog(lists, "ShopListsEditorSelectionHandler.RenameDialog");
		StandIn.find(rename, EditText.class, new ArrayList<EditText>()).get(0).setText("Party");
		StandIn.click(rename, "OK");
		StandIn.await(() -> StandIn.texts(root).contains("Party"));
		// Reading the name back from the server shows that the rename was sent and not only
		// redrawn.
		assertEquals("Party", new ShopListsQuery().execute(api).getResult().getShopLists().get(0).getName());

		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
		StandIn.click(root, "Delete");
		List<Button> buttons = StandIn.find(dialog(lists, "RemoveListElementSelectionModeHandler.DeleteDialog"), Button.class, new ArrayList<Button>());
		// The confirm button is taken as the dialog's last one.
		buttons.get(buttons.size() - 1).performClick();
		StandIn.await(() -> !StandIn.texts(root).contains("Party"));
		// After the delete the server has no lists left, because this test only ever created
		// "Weekend".
		assertTrue(new ShopListsQuery().execute(api).getResult().getShopLists().isEmpty());
	}

	/** Taps Delete in the list pane's selection mode and confirms it in the dialog. */
	private static void deleteSelectedInThePane(ShopListsActivity lists) {
		StandIn.click(lists.getWindow().getDecorView(), "Delete");
		// Here the delete dialog lives in the products pane's fragment, not in the lists fragment.
		Fragment pane = lists.getSupportFragmentManager().findFragmentByTag("ShopListsActivity.shop_lists_product_fragment");
		List<Button> buttons = StandIn.find(dialog(pane, "RemoveListElementSelectionModeHandler.DeleteDialog"), Button.class, new ArrayList<Button>());
		buttons.get(buttons.size() - 1).performClick();
	}

	@Test
	public void productRemovedInThePanesSelectionModeLeavesTheList() {
		ShopListsActivity lists = lists();
		StandIn.tap(lists.getWindow().getDecorView(), "Weekend");
		// The push to cart button appears only once the list's pane is open, so it marks that the
		// tap on "Weekend" took effect.
		StandIn.await(() -> lists.findViewById(IdRes.push_to_cart_button) != null);
		View root = lists.getWindow().getDecorView();
		ListView rows = StandIn.find(root, ListView.class, new ArrayList<ListView>()).get(0);
		StandIn.await(() -> rows.getCount() == 2);
		rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getAdapter().getView(0, null, rows), 0, 0);
		deleteSelectedInThePane(lists);
		StandIn.await(() -> !StandIn.texts(root).contains("Red apple"));

		assertTrue(StandIn.texts(root).contains("Green apple"));
		// get(0) is the only list, the one lists() created.
		long id = new ShopListsQuery().execute(api).getResult().getShopLists().get(0).getId();
		List<ShopList.Product> left = new ShopListProductsQuery(id).execute(api).getResult().getProducts();
		assertEquals(1, left.size());
		assertEquals("Green apple", left.get(0).getName());

		// Back from the pane returns to the lists, and the row's description is rebuilt from what
		// the server now holds.
		lists.onBackPressed(); // the lists again, reloaded: the row names what is left
		StandIn.await(() -> StandIn.texts(root).containsAll(List.of("Weekend", "Green apple")));
		assertTrue(StandIn.texts(root).toString(),
				StandIn.texts(root).containsAll(List.of("Weekend", "Green apple")));
	}

	@Test
	public void selectedProductSwipedAwayAndRestoredIsStillDeleted() {
		ShopListsActivity lists = lists();
		StandIn.tap(lists.getWindow().getDecorView(), "Weekend");
		View root = lists.getWindow().getDecorView();
		ListView rows = StandIn.find(root, ListView.class, new ArrayList<ListView>()).get(0);
		// Laid-out child rows are needed here, not the adapter count, because the swipe below uses
		// the first child's height and the row is then selected through that child.
		StandIn.await(() -> rows.getChildCount() == 2);
		// Row 0 is selected before the swipe, so the test checks that a selection survives the row
		// being swiped away and restored.
		rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
		int[] at = new int[2]; // a finger swipes the Red apple's row to the right
		rows.getLocationOnScreen(at);
		float x = at[0] + 5, y = at[1] + rows.getChildAt(0).getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// The move covers half the list's width and the lift ends at 0.8 of it, a horizontal drag
		// long enough to count as a swipe.
		rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + rows.getWidth() / 2f, y, 0));
		rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + rows.getWidth() * 0.8f, y, 0));
		StandIn.tap(root, "Cancel"); // the deleted row's undo
		StandIn.await(() -> StandIn.texts(root).contains("Red apple"));

		// The restored row is still selected, so the pane's Delete removes it for good.
		deleteSelectedInThePane(lists);
		StandIn.await(() -> !StandIn.texts(root).contains("Red apple"));
		long id = new ShopListsQuery().execute(api).getResult().getShopLists().get(0).getId();
		assertEquals("Green apple", new ShopListProductsQuery(id).execute(api).getResult().getProducts().get(0).getName());
	}

	@Test
	public void storesProductDetailsAddTheProductToAChosenList() {
		// lists() is called only to seed the list and reach the store, whose window is still open
		// under the lists.
		lists();
		StandIn.tap(store.getWindow().getDecorView(), "Bakery");
		StandIn.tap(store.getWindow().getDecorView(), "Croissant");
		Activity details = StandIn.next(store);
		StandIn.await(() -> StandIn.texts(details.getWindow().getDecorView()).contains("Butter croissant."));
		MenuBuilder menu = new MenuBuilder(details);
		// The menu is rebuilt on each try because its Add to shop list submenu fills only once the
		// user's lists have loaded; clear stops items from piling up between tries.
		StandIn.await(() -> {
			menu.clear();
			details.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
			return menu.size() > 0 && menu.getItem(0).getSubMenu().size() > 1; // lists loaded: Weekend, New shop list
		});
		assertEquals("Add to shop list", menu.getItem(0).getTitle());

		assertEquals("Weekend", menu.getItem(0).getSubMenu().getItem(0).getTitle());
		((MenuItemImpl) menu.getItem(0).getSubMenu().getItem(0)).invoke();
		StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Products added to the shop list", ShadowToast.getTextOfLatestToast());
		long id = new ShopListsQuery().execute(api).getResult().getShopLists().get(0).getId();
		// Index 2 is right because the croissant is added after the list's two apples.
		assertEquals("Croissant", new ShopListProductsQuery(id).execute(api).getResult().getProducts().get(2).getName());
	}

	/** The next window the app started from the screen, of the given class. */
	static Intent started(Activity from, Class<?> screen) {
		Intent next;
		do {
			next = shadowOf(from).getNextStartedActivity();
		} while (!next.getComponent().getClassName().equals(screen.getName()));
		return next;
	}

	@Test
	public void newListIsNamedThenGetsTheScannedProduct() {
		ShopListsActivity lists = lists();
		// RoboMenu lets the item be found by title and clicked without a real action bar.
		RoboMenu menu = new RoboMenu(lists);
		lists.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		((RoboMenuItem) menu.findMenuItem("New shop list")).click();
		CreateShopListActivity create = (CreateShopListActivity) StandIn.next(lists);
		View dialog = StandIn.dialog(create, "ShopListOperationHandler.ADD_TO_NEW_LIST_DIALOG");
		EditText name = StandIn.find(dialog, EditText.class, new ArrayList<EditText>()).get(0);
		List<Button> buttons = StandIn.find(dialog, Button.class, new ArrayList<Button>());
		Button done = buttons.get(buttons.size() - 1);
		// With an empty name the Done button must be off, so a list cannot be created without a
		// name.
		name.setText("");
		assertEquals("Done", done.getText().toString());
		assertFalse(done.isEnabled());

		name.setText("Party");
		done.performClick();
		// The wait is needed because the named list is created before the scanner is started.
		StandIn.await(() -> shadowOf(create).peekNextStartedActivity() != null);
		Intent scanning = started(create, ScanAndAddToShopListActivity.class);
		// The scanner is built by the test from its intent so its methods can be called directly.
		ScanAndAddToShopListActivity scan = Robolectric.buildActivity(ScanAndAddToShopListActivity.class, scanning).setup().get();
		scan.a(new Result("5901234123457", null, null, BarcodeFormat.EAN_13), null);
		StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Product added to the shop list", ShadowToast.getTextOfLatestToast());
		scan.onKeyDown(4, null); // back ends the scanning
		// Idling the main looper for 1.5 seconds lets the scanner's delayed work after back run
		// before its result is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		// The scanner's result reaches the create screen, which then finishes.
		shadowOf(create).receiveResult(scanning, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
		assertTrue(create.isFinishing());

		ShopListProductsActivity list = (ShopListProductsActivity) StandIn.next(StandIn.next(scan)); // through its launcher
		// Nothing further was started from the create screen, so the products window came from the
		// scanner's side only.
		assertNull(shadowOf(create).peekNextStartedActivity()); // the scanner opened the list's products, once
		StandIn.await(() -> StandIn.texts(list.getWindow().getDecorView()).contains("Orange juice"));
		List<String> shown = StandIn.texts(list.getWindow().getDecorView());
		// The list's name appears in capitals on its products screen.
		assertTrue(shown.toString(), shown.contains("Orange juice") && shown.contains("PARTY"));
	}
}
