/*
 * Opens the add-card form straight away through addLoyaltyCard on LocalItemsCategoriesActivity and
 * types a 12-digit number, one short of the 13 required. It then checks that the add button stays
 * disabled and that the length message is set on the number field.
 */
package eu.pelravex.vas.localitems.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.localitems.LocalItemsCategoriesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The add-card form takes only a 13-digit number: a shorter one keeps the add button off and shows the app's message. */
@RunWith(RobolectricTestRunner.class)
public class CardNumberLengthTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(true, true);

	@Test
	public void shortNumberIsRefusedWithMessage() {
		LocalItemsCategoriesActivity activity = Robolectric.buildActivity(LocalItemsCategoriesActivity.class).setup().get();
		activity.addLoyaltyCard();
		// The form is a fragment added asynchronously, so it is found by its tag only once it
		// exists.
		StandIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("AddLoyaltyCard$FragmentTag") != null);
		View form = activity.getSupportFragmentManager().findFragmentByTag("AddLoyaltyCard$FragmentTag").getView();
		TextView number = (TextView) form.findViewById(IdRes.card_number);
		number.setText("590123412345");
		View add = form.findViewById(IdRes.add);

		assertFalse(add.isEnabled());
		// performClick calls the click listener even on a disabled view; the error text is read
		// after it.
		add.performClick();
		assertEquals("Enter at least 13 characters", String.valueOf(number.getError()));
	}
}
