/*
 * Walks from the start window's Products tile to the products window, taps "About the merchant",
 * and checks the merchant's name inside the dialog fragment that opens. The dialog and its text
 * appear at different moments. So the test first waits for the fragment by tag, then waits again
 * for the name, before it makes its assertion.
 */
package eu.pelravex.vas.about;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The merchant details (the products window's "About the merchant", from the start window's
 * Products tile) show the merchant's name from the MerchantDetails query, in a dialog as the app's
 * settings ask.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantDetailsTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void showsTheMerchantsName() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		StandIn.tap(menu.getWindow().getDecorView(), "Products");
		FragmentActivity products = (FragmentActivity) StandIn.next(menu);
		StandIn.tap(products.getWindow().getDecorView(), "About the merchant");
		// The fragment is added asynchronously after the tap, so looking it up at once could give
		// null.
		StandIn.await(() -> products.getSupportFragmentManager().findFragmentByTag("PartnerInfoFragment$FragmentTag") != null);
		DialogFragment merchant = (DialogFragment) products.getSupportFragmentManager().findFragmentByTag("PartnerInfoFragment$FragmentTag");
		// The dialog can be showing before the MerchantDetails answer fills it, so the wait is on
		// the name itself.
		StandIn.await(() -> StandIn.texts(merchant.getDialog().getWindow().getDecorView()).contains("Rebel Corner Shop"));
		List<String> shown = StandIn.texts(merchant.getDialog().getWindow().getDecorView());
		// The list of shown texts is the failure message, so a failing run prints everything the
		// dialog displayed.
		assertTrue(shown.toString(), shown.contains("Rebel Corner Shop"));
	}
}
