/*
 * Drives the app through the StandIn helpers under Robolectric. Each test opens the start window,
 * taps the account feature and takes the activity it launches. The first test waits for the
 * profile data, then checks the shown texts, the action bar's two tabs and the addresses tab's
 * empty state. The second stops the server first and waits for the profile fragment's error
 * message.
 */
package eu.pelravex.rebel.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start window's "My account" (USER_ACCOUNT) opens the Rebel profile: the profile tab with the fields and discounts, and the addresses tab. */
@RunWith(RobolectricTestRunner.class)
public class RebelProfileWindowTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void accountWindowShowsTheProfileWithDiscountsAndTheAddressesTab() {
		StandAloneMenuActivity start = StandIn.startWindow();
		StandIn.tapFeature(start, "My account");
		RebelUserProfileActivity profile = (RebelUserProfileActivity) StandIn.next(start);
		View root = profile.getWindow().getDecorView();
		// The profile loads asynchronously, so the texts are read only after the first name
		// appears.
		StandIn.await(() -> StandIn.texts(root).contains("Dana"));
		List<String> shown = StandIn.texts(root);
		// The full text list is the failure message, so a miss shows everything that was on
		// screen.
		assertTrue(shown.toString(), shown.containsAll(List.of("Dana", "Demo", "demo@example.com", "0 zł", "5 %")));
		assertEquals(2, profile.getSupportActionBar().getTabCount());
		assertEquals("Addresses", profile.getSupportActionBar().getTabAt(1).getText());
		profile.getSupportActionBar().selectTab(profile.getSupportActionBar().getTabAt(1));
		StandIn.await(() -> StandIn.texts(root).contains("No address chosen"));
		assertTrue(StandIn.texts(root).contains("No address chosen"));
	}

	@Test
	public void failedProfileLoadShowsTheErrorMessage() throws Exception {
		StandAloneMenuActivity start = StandIn.startWindow();
		StandIn.start().stop(); // the app now asks a server that is gone
		StandIn.tapFeature(start, "My account");
		RebelUserProfileActivity profile = (RebelUserProfileActivity) StandIn.next(start);
		// Only the profile fragment's own error view counts, and it must be shown, not just
		// present.
		StandIn.await(() -> profile.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RebelUserProfileFragment
				&& f.getView().findViewById(IdRes.fragment_error_message) != null && f.getView().findViewById(IdRes.fragment_error_message).isShown()));
	}
}
