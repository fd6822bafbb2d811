/*
 * Two checks without screens. One runs PostcodeTextInput's validator on a blank value and a filled
 * value. The other has LocationStorageDecorator save a location in a MapCache and find it again by
 * key and language.
 */
package eu.pelravex.vas.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.pelravex.android.MapCache;
import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.vas.locations.postcode.PostcodeTextInput;
import eu.pelravex.vas.locations.postcode.PostcodeValue;

/** The location screen's postcode field and the store that keeps the chosen location for the status bar. */
@RunWith(RobolectricTestRunner.class)
public class LocationSelectionTest {

	@Test
	public void blankPostcodeIsRejectedWithTheAppsMessage() {
		PostcodeTextInput input = new PostcodeTextInput();
		// The input is given a view with the application context before any value is passed to it.
		input.createView(RuntimeEnvironment.getApplication());

		// A single space counts as blank and is refused, while 00-950 passes.
		input.accept(new PostcodeValue(" "));
		ValidationOutcome blank = input.getValidator().validate(input.getValue());
		input.accept(new PostcodeValue("00-950"));
		ValidationOutcome filled = input.getValidator().validate(input.getValue());

		assertFalse(blank.isValid());
		assertEquals("Invalid postcode", blank.getMessage());
		assertTrue(filled.isValid());
	}

	@Test
	public void savedLocationIsFoundAgainUntilTheLanguageChanges() {
		MapCache<String, String> preferences = new MapCache<String, String>();
		// Saved under key shop1 with language en; both the key and the language are needed to find
		// it again.
		new LocationStorageDecorator(preferences, "en").saveLocation(
				new LocationInfo("Town", "Warsaw", Collections.<String, Object>singletonMap("City", "Warsaw")), "shop1");

		LocationInfo restored = new LocationStorageDecorator(preferences, "en").findLocation("shop1");
		// Read with language pl, the same key gives a LocationInfo whose value is null, not a null
		// result, so getValue can be called without a null check.
		LocationInfo otherLanguage = new LocationStorageDecorator(preferences, "pl").findLocation("shop1");

		assertEquals("Warsaw", restored.getValue());
		assertEquals("Warsaw", restored.getLocation().get("City"));
		assertNull(otherLanguage.getValue());
		// No entry is written under the plain location_emb_locations key.
		assertNull(preferences.get("location_emb_locations"));
	}
}
