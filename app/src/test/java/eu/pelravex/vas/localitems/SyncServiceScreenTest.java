/*
 * Starts StandInServers before each test, opens My cards, runs the sync the screen started, then
 * checks the toast and the listed entries. One test first adds a card straight through LoyaltyApi,
 * as another device would, so only the sync's answer can bring the OTHER CARD entry onto the
 * screen. The other test stops the servers before syncing, so the sync fails and the screen shows
 * the failure toast.
 */
package eu.pelravex.vas.localitems;

import static org.junit.Assert.assertEquals;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.localitems.loyalty.model.AddLoyaltyCardQuery;
import eu.pelravex.vas.localitems.loyalty.model.AddLoyaltyCardRequest;
import eu.pelravex.vas.localitems.loyalty.model.LoyaltyApi;
import eu.pelravex.vas.localitems.loyalty.model.LoyaltyCardParams;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.menu.StandAloneMenuActivity;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServers;

/** The background sync tells the open cards screen how it went: the server's cards appear, or the failure is shown. */
@RunWith(RobolectricTestRunner.class)
public class SyncServiceScreenTest {
	/**
	 * Kept in a field so each test can stop the servers at its own point.
	 */
	private StandInServers servers;

	@Before
	public void start() throws Exception {
		servers = StandIn.start();
	}

	/** My cards, opened from the start window's "Me" group. */
	private static LocalItemsCategoriesActivity myCards() {
		StandAloneMenuActivity start = StandIn.startWindow();
		StandIn.tapFeature(start, "My cards");
		return (LocalItemsCategoriesActivity) StandIn.next(start);
	}

	@Test
	public void cardAddedElsewhereAppearsOnTheOpenScreen() {
		LocalItemsCategoriesActivity categories = myCards();
		StandIn.await(() -> LoyaltyCardScreenTest.texts(categories).contains("Add loyalty card"));
		Calendar validTo = Calendar.getInstance();
		validTo.add(Calendar.YEAR, 1);
		// The card is sent through a LoyaltyApi adapter built from the server settings and not
		// through the screen, so the open screen can learn of it only from the sync.
		new AddLoyaltyCardQuery(new AddLoyaltyCardRequest(new LoyaltyCardParams(2L, "5901234123457", validTo, "Gym")))
				.execute(OperationsService.createAdapterBuilder(new ServerSettingsStore()).build().create(LoyaltyApi.class));

		LoyaltyCardScreenTest.runStartedSync(categories);
		// The servers are stopped only after runStartedSync has seen the toast, so the sync could
		// still reach them.
		servers.stop();

		assertEquals("Synchronization finished", ShadowToast.getTextOfLatestToast());
		StandIn.await(() -> LoyaltyCardScreenTest.texts(categories).contains("OTHER CARD"));
	}

	@Test
	public void unreachableServerIsReportedOnTheScreen() {
		LocalItemsCategoriesActivity categories = myCards();
		// Stopping the servers first makes the sync's request fail, which the screen reports with
		// the failure toast.
		servers.stop();

		LoyaltyCardScreenTest.runStartedSync(categories);

		assertEquals("Synchronization failed", ShadowToast.getTextOfLatestToast());
	}
}
