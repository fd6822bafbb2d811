/*
 * Tests the club card linking window opened from the start window. One test goes through both form
 * steps until the account is linked; the other backs out through the cancel question. Both start
 * from open(), which waits until the first form's Card number field is shown, so that the later
 * lookups find its controls. The tests end on the activity finishing, with RESULT_OK after linking
 * and RESULT_CANCELED after Yes.
 */
package eu.pelravex.vas.outeraccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start window's "Link club card" (OUTER_ACCOUNT_LINKING) opens the linking window: the first step's form with its terms (Next only
 * with the field filled and the terms accepted), then the next step's form, then the account is linked with what both steps sent;
 * back asks before it cancels the linking.
 */
@RunWith(RobolectricTestRunner.class)
public class OuterAccountLinkingWindowTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void linkingGoesStepByStepThroughTheFormsAndTerms() {
		OuterAccountLinkingActivity linking = open();
		View root = linking.getWindow().getDecorView();
		View next = linking.findViewById(AppResourceIds.IdRes.confirm_button);
		assertTrue(shown(root).toString(), shown(root).containsAll(List.of("LINK YOUR CLUB CARD", "I accept the terms of account linking", "Next")));
		// Next starts disabled, with the field empty.
		assertFalse(next.isEnabled());

		StandIn.find(root, EditText.class, new ArrayList<EditText>()).get(0).setText("123456");
		CheckBox terms = StandIn.find(root, CheckBox.class, new ArrayList<CheckBox>()).get(0);
		terms.performClick();
		// After one click on the terms Next stays disabled, and after the second it is enabled.
		// Next follows the checkbox's state, not just whether it was clicked.
		assertFalse(next.isEnabled());
		terms.performClick();
		assertTrue(next.isEnabled());
		// The same confirm_button acts as Next on the second step.
		next.performClick();

		// The second step is recognised by its PIN field, and the window's title changes with the
		// step.
		StandIn.await(() -> shown(root).contains("PIN *"));
		assertEquals("CONFIRM WITH THE CARD'S PIN", linking.getTitle().toString());
		// The first EditText found is the one filled in on this step as well.
		StandIn.find(root, EditText.class, new ArrayList<EditText>()).get(0).setText("1111");
		next.performClick();
		// The finish follows the linking answer, so it is waited for.
		StandIn.await(linking::isFinishing);
		assertTrue(linking.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(linking).getResultCode());
	}

	@Test
	public void backAsksAndYesCancelsTheLinking() {
		OuterAccountLinkingActivity linking = open();
		linking.onBackPressed();
		// The cancel question lives in the child manager of the fragment tagged
		// OUTER_ACCOUNT_LINKING_TAG, not in the activity's own manager.
		FragmentManager dialogs = linking.getSupportFragmentManager().findFragmentByTag("OUTER_ACCOUNT_LINKING_TAG").getChildFragmentManager();
		StandIn.await(() -> dialogs.findFragmentByTag("CANCEL_QUESTION_TAG") != null);
		View question = ((DialogFragment) dialogs.findFragmentByTag("CANCEL_QUESTION_TAG")).getDialog().getWindow().getDecorView();
		assertTrue(shown(question).contains("Do you want to stop linking your account?"));
		StandIn.click(question, "Yes");
		StandIn.await(linking::isFinishing);
		assertTrue(linking.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(linking).getResultCode());
	}

	/** Taps the start window's "Link club card" (OUTER_ACCOUNT_LINKING, first step) and opens the window it starts, with its form loaded. */
	private static OuterAccountLinkingActivity open() {
		StandAloneMenuActivity start = StandIn.startWindow();
		StandIn.tapFeature(start, "Link club card");
		// The linking window is taken from what the start window started, after its feature tap.
		OuterAccountLinkingActivity linking = (OuterAccountLinkingActivity) StandIn.next(start);
		StandIn.await(() -> shown(linking.getWindow().getDecorView()).contains("Card number *"));
		return linking;
	}

	private static List<String> shown(View root) {
		return StandIn.texts(root);
	}
}
