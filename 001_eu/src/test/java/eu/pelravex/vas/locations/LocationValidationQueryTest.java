package eu.pelravex.vas.locations;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.vas.locations.model.LocationParams;
import eu.pelravex.vas.locations.model.LocationService;
import eu.pelravex.vas.locations.model.LocationValidationQuery;
import eu.pelravex.vas.locations.model.LocationValidationRequest;
import eu.pelravex.vas.locations.model.LocationValidationResult;
import eu.pelravex.vas.user.DemoSession;
import stubs.server.StandInServers;

/** The location screen's check of the entered town against the (stand-in) shop server. */
@RunWith(RobolectricTestRunner.class)
public class LocationValidationQueryTest {
	private StandInServers servers;
	private LocationService api;

	@Before
	public void logInAtTheStandInServer() throws Exception {
		servers = StandInServers.start();
		api = DemoSession.logIn(servers).create(LocationService.class);
	}

	@After
	public void stop() {
		servers.stop();
	}

	private LocationValidationResult validate(String city) {
		return new LocationValidationQuery(new LocationValidationRequest(
				new LocationParams(Collections.<String, Object>singletonMap("Town", city)))).execute(api);
	}

	@Test
	public void knownTownIsAcceptedAndUnknownOneIsReturnedWithItsWrongField() {
		LocationValidationResult known = validate("Warsaw");
		LocationValidationResult unknown = validate("Atlantis");

		assertEquals(0, known.getFirstStatusValue());
		assertEquals(2, unknown.getFirstStatusValue());
		assertEquals(Collections.singletonList("Town"), unknown.getResult().getInfo().getWrongFieldCodes());
	}
}
