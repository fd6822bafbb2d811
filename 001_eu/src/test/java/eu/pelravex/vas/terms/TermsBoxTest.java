package eu.pelravex.vas.terms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.cart.CartActivity;
import eu.pelravex.vas.order.history.OrderHistoryWindowTest;
import eu.pelravex.vas.product.list.ProductsListWindowTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A server action that comes with a TERMS_BOX header action: the terms box shows the shop's terms
 * with the server's buttons, and the pressed button's action runs (here: show the cart).
 */
@RunWith(RobolectricTestRunner.class)
public class TermsBoxTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void acceptedTermsRunTheButtonsAction() throws Exception {
		Intent first = StandIn.startApp();
		StandIn.signIn();
		BaseActivity root = Robolectric.buildActivity(Class.forName(first.getComponent().getClassName()).asSubclass(BaseActivity.class), first)
				.setup().get();
		root.getController().getActionDispatcher().enqueue(new ActionParamPair(ActionType.LOAD_ACTION, 5L));
		View box = OrderHistoryWindowTest.dialog(root, "BaseTermsDialogPresenter.TERMS_DIALOG");
		List<String> shown = ProductsListWindowTest.texts(box, new ArrayList<String>());
		assertTrue(shown.toString(), shown.containsAll(List.of("Terms of sale", "Accept", "Decline")));

		StandIn.click(box, "Accept");
		StandIn.await(() -> shadowOf(root).peekNextStartedActivity() != null);
		assertEquals(CartActivity.class.getName(), shadowOf(root).getNextStartedActivity().getComponent().getClassName());
	}
}
