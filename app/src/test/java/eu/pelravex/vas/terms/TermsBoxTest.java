/*
 * Drives the terms box from the start window. Tapping the "Terms of sale" feature brings up the
 * dialog tagged BaseTermsDialogPresenter.TERMS_DIALOG, whose texts must include the title and both
 * buttons. The box's WebView must then receive loaded data mentioning terms.html, and clicking
 * Accept must start CartActivity from the menu.
 */
package eu.pelravex.vas.terms;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.cart.CartActivity;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.order.history.OrderHistoryWindowTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start window's "Terms of sale" loads a server action that comes with a TERMS_BOX header
 * action: the terms box shows the shop's terms with the server's buttons, and the pressed button's
 * action runs (here: show the cart).
 */
@RunWith(RobolectricTestRunner.class)
public class TermsBoxTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void acceptedTermsRunTheButtonsAction() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		StandIn.tapFeature(menu, "Terms of sale");
		// The dialog is looked up by its tag with the helper from OrderHistoryWindowTest.
		View box = OrderHistoryWindowTest.dialog(menu, "BaseTermsDialogPresenter.TERMS_DIALOG");
		List<String> shown = StandIn.texts(box);
		assertTrue(shown.toString(), shown.containsAll(List.of("Terms of sale", "Accept", "Decline")));
		// Its sc:// page is fetched from the static content and shown.
		WebView page = StandIn.find(box, WebView.class, new ArrayList<WebView>()).get(0);
		// The page data is loaded later, so the condition goes through StandIn.await before the
		// data is read.
		StandIn.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("terms.html"));

		StandIn.click(box, "Accept");
		// The Accept action's result is checked as the next activity started from the menu, not
		// from the dialog.
		assertTrue(StandIn.next(menu) instanceof CartActivity);
	}
}
