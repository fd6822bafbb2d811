package eu.pelravex.vas.user.profile.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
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

/** The address-book job's requests against the (stand-in) shop server: add, list, view, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookQueriesTest {
	@Rule
	public final DemoSession session = new DemoSession();

	@Test
	public void addedAddressIsListedShownAndDeleted() {
		AddressBookApi api = session.api(AddressBookApi.class);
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
