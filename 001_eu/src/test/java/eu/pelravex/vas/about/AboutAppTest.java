package eu.pelravex.vas.about;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about window shows the app's name and installed version; with no regulations URL it has no terms link. */
@RunWith(RobolectricTestRunner.class)
public class AboutAppTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void aboutShowsNameAndVersionAndNoTermsLinkWithoutUrl() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

		assertEquals("Shop", ((TextView) about.findViewById(AppResourceIds.IdRes.app_name)).getText().toString());
		assertEquals("Version 1.0", ((TextView) about.findViewById(AppResourceIds.IdRes.app_version)).getText().toString());
		assertEquals(View.GONE, about.findViewById(AppResourceIds.IdRes.app_terms_link).getVisibility());
	}
}
