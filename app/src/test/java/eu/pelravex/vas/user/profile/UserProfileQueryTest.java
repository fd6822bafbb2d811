/*
 * Uses the DemoSession rule for a logged-in adapter, saves FirstName and LastName with
 * UpdateProfileQuery, then reads the profile back with UserProfileQuery. It checks a first status
 * of 0 and both fields. The update must run before the read, since the read is what shows the
 * saved values.
 */
package eu.pelravex.vas.user.profile;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.vas.user.DemoSession;
import eu.pelravex.vas.user.profile.model.ProfileApi;
import eu.pelravex.vas.user.profile.model.UpdateProfileQuery;
import eu.pelravex.vas.user.profile.model.UpdateProfileRequest;
import eu.pelravex.vas.user.profile.model.UserProfile;
import eu.pelravex.vas.user.profile.model.UserProfileQuery;

/** The profile job's requests: the profile is saved and read back from the (stand-in) shop server. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileQueryTest {
	@Rule
	public final DemoSession session = new DemoSession();

	@Test
	public void updatedProfileIsReadBackWithItsFields() {
		ProfileApi api = session.api(ProfileApi.class);
		// LinkedHashMap keeps the fields in insertion order, FirstName then LastName, in the
		// request.
		Map<String, Object> fields = new LinkedHashMap<String, Object>();
		fields.put("FirstName", "Ann");
		fields.put("LastName", "Smith");

		// Only the first status value is kept; 0 is the value the test expects for a successful
		// save.
		int status = new UpdateProfileQuery(new UpdateProfileRequest(fields)).execute(api).getFirstStatusValue();
		UserProfile profile = new UserProfileQuery().execute(api).getResult();

		assertEquals(0, status);
		// getField is given the expected type, here String, for the value it returns.
		assertEquals("Ann", profile.getField("FirstName", String.class));
		assertEquals("Smith", profile.getField("LastName", String.class));
	}
}
