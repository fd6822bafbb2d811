package eu.pelravex.vas.localitems.sync;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.pelravex.vas.localitems.loyalty.model.AddLoyaltyCardQuery;
import eu.pelravex.vas.localitems.loyalty.model.AddLoyaltyCardRequest;
import eu.pelravex.vas.localitems.loyalty.model.LoyaltyApi;
import eu.pelravex.vas.localitems.loyalty.model.LoyaltyCardParams;
import eu.pelravex.vas.localitems.loyalty.model.LoyaltyTypesQuery;
import eu.pelravex.vas.localitems.storage.LocalItemsStorage;
import eu.pelravex.vas.model.objects.LocalItems;
import eu.pelravex.vas.model.objects.LoyaltyTypes;
import eu.pelravex.vas.sync.SyncStoreAdapter;
import eu.pelravex.vas.sync.Synchronizer;
import eu.pelravex.vas.user.DemoSession;
import stubs.server.StandInServers;

/** The loyalty job: a card added on the (stand-in) server reaches the phone's database with the next sync. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardSyncTest {
	private StandInServers servers;
	private retrofit.RestAdapter adapter;

	@Before
	public void logInAtTheStandInServer() throws Exception {
		servers = StandInServers.start();
		adapter = DemoSession.logIn(servers);
	}

	@After
	public void stop() {
		servers.stop();
	}

	@Test
	public void addedCardIsStoredLocallyAfterSync() {
		LoyaltyApi loyalty = adapter.create(LoyaltyApi.class);
		LoyaltyTypes.Type type = new LoyaltyTypesQuery().execute(loyalty).getResult().getTypes().get(0);
		Calendar validTo = Calendar.getInstance();
		validTo.add(Calendar.YEAR, 1);
		int added = new AddLoyaltyCardQuery(new AddLoyaltyCardRequest(
				new LoyaltyCardParams(type.getId(), "5901234123457", validTo, null))).execute(loyalty).getFirstStatusValue();

		LocalItemsStorage storage = new LocalItemsStorage(RuntimeEnvironment.getApplication());
		new Synchronizer<LocalItems.Item, LocalItems>(storage,
				new SyncRequestExecutor(adapter.create(SyncApi.class), null), new LocalItemsFactory()).sync();

		assertEquals(0, added);
		List<LocalItems.Item> cards = new SyncStoreAdapter<LocalItems.Item, LocalItemsStorage>(storage)
				.execute(s -> s.getItemsByCategory(type.getId()));
		assertEquals(1, cards.size());
		assertEquals(type.getName(), cards.get(0).getName());
	}
}
