package eu.pelravex.vas.shoplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.cache.ParcelableCache2;
import eu.pelravex.vas.product.list.ProductsListWindowTest;
import eu.pelravex.vas.shoplist.scan.ScanAndAddToShopListActivity;
import eu.pelravex.vas.system.VasContext;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServers;

/** A new shop list: its name (an empty one can't be sent), then a product code scanned into it, shown on the list's screen. */
@RunWith(RobolectricTestRunner.class)
public class ShopListCreateScreenTest {
	private StandInServers servers;

	@Before
	public void start() throws Exception {
		servers = StandIn.start();
		StandIn.startApp();
		StandIn.signIn();
	}

	@After
	public void stop() {
		servers.stop();
		ParcelableCache2.getInstance().removeAllDataFromCache(); // the app's answers cache outlives this test's server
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
	public void namedListGetsTheScannedProduct() {
		VasContext.getInstance().getAppContext().get(null).getSettings().put("shop_list_search_code", "1");
		VasContext.getInstance().getAppContext().get(null).getSettings().put("shop_list_search_text", "1");
		CreateShopListActivity create = Robolectric.buildActivity(CreateShopListActivity.class).setup().get();
		String tag = "ShopListOperationHandler.ADD_TO_NEW_LIST_DIALOG";
		StandIn.await(() -> create.getSupportFragmentManager().findFragmentByTag(tag) != null);
		View dialog = ((DialogFragment) create.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
		EditText name = StandIn.find(dialog, EditText.class, new ArrayList<EditText>()).get(0);
		List<Button> buttons = StandIn.find(dialog, Button.class, new ArrayList<Button>());
		Button done = buttons.get(buttons.size() - 1);
		name.setText("");
		assertEquals("Done", done.getText().toString());
		assertFalse(done.isEnabled());

		name.setText("Weekend");
		done.performClick();
		StandIn.await(() -> shadowOf(create).peekNextStartedActivity() != null);
		Intent scanning = started(create, ScanAndAddToShopListActivity.class);
		ScanAndAddToShopListActivity scan = Robolectric.buildActivity(ScanAndAddToShopListActivity.class, scanning).setup().get();
		scan.a(new Result("5901234123457", null, null, BarcodeFormat.EAN_13), null);
		StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Product added to the shop list", ShadowToast.getTextOfLatestToast());
		scan.onKeyDown(4, null); // back ends the scanning
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		shadowOf(create).receiveResult(scanning, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());

		ShopListProductsActivity list = Robolectric.buildActivity(ShopListProductsActivity.class,
				started(create, ShopListProductsActivity.class)).setup().get();
		StandIn.await(() -> ProductsListWindowTest.texts(list.getWindow().getDecorView(), new ArrayList<String>()).contains("Orange juice"));
		List<String> shown = ProductsListWindowTest.texts(list.getWindow().getDecorView(), new ArrayList<String>());
		assertTrue(shown.toString(), shown.contains("Orange juice") && shown.contains("WEEKEND"));
	}
}
