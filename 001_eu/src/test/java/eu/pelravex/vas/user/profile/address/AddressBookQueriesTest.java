package eu.pelravex.vas.user.profile.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.vas.user.DemoSession;
import eu.pelravex.vas.user.profile.address.model.AddressBookApi;
import eu.pelravex.vas.user.profile.address.model.AddressBookEntry;
import eu.pelravex.vas.user.profile.address.model.AddressBookEntryQuery;
import eu.pelravex.vas.user.profile.address.model.AddressBookEntryRequest;
import eu.pelravex.vas.user.profile.address.model.AddressBookQuery;
import eu.pelravex.vas.user.profile.address.model.DeleteAddressQuery;
import eu.pelravex.vas.user.profile.address.model.DeleteAddressRequest;
import eu.pelravex.vas.user.profile.address.model.UpdateAddressQuery;
import eu.pelravex.vas.user.profile.address.model.UpdateAddressRequest;
import stubs.server.StandInServers;

/** The address-book job's requests against the (stand-in) shop server: add, list, view, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookQueriesTest {
	private StandInServers servers;
	private AddressBookApi api;

	@Before
	public void logInAtTheStandInServer() throws Exception {
		servers = StandInServers.start();
		api = DemoSession.logIn(servers).create(AddressBookApi.class);
	}

	@After
	public void stop() {
		servers.stop();
	}

	@Test
	public void addedAddressIsListedShownAndDeleted() {
		AddressBookEntry entry = new AddressBookEntry();
		AddressBookEntry.AddressDetails details = new AddressBookEntry.AddressDetails();
		details.formatLine("Home");
		details.setNames("Ann");
		details.setStreet("Main");
		details.setCity("Warsaw");
		details.setPostcode("00-950");
		entry.setAddress(details);

		new UpdateAddressQuery(new UpdateAddressRequest(entry)).execute(api);
		AddressBook.Address listed = new AddressBookQuery().execute(api).getResult().getAddresses().get(0);
		AddressBookEntry.AddressDetails shown = new AddressBookEntryQuery(new AddressBookEntryRequest(listed.getId()))
				.execute(api).getResult().getAddressDetails();

		assertEquals("Home", listed.getName());
		assertEquals("Warsaw", shown.getCity());
		assertEquals("00-950", shown.getPostcode());
		assertEquals(0, new DeleteAddressQuery(new DeleteAddressRequest(listed.getId())).execute(api).getFirstStatusValue());
		assertTrue(new AddressBookQuery().execute(api).getResult().getAddresses().isEmpty());
	}
}
