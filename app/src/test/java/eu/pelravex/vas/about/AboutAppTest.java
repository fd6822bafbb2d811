/*
 * Opens the start window in a Robolectric run, builds its options menu by hand and performs the
 * "About the app" item, then reads the about window's name, version and terms-link views. The
 * session rule wraps the whole test. StandIn.next must find the activity that the performed item
 * started, so the menu has to be built and the item performed before it is asked for.
 */
package eu.pelravex.vas.about;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The about window (the start window's "About the app" item) shows the app's name and installed
 * version; with no regulations URL it has no terms link.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAppTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void aboutShowsNameAndVersionAndNoTermsLinkWithoutUrl() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		// The window's own options item, beside the menu fragment's features.
		MenuBuilder options = new MenuBuilder(menu);
		menu.onCreateOptionsMenu(options);
		// The loop does not stop at the first match, so a second item with the same title would
		// run the same action twice.
		for (int i = 0; i < options.size(); i++) {
			if ("About the app".equals(options.getItem(i).getTitle().toString())) {
				options.performItemAction(options.getItem(i), 0);
			}
		}
		// The cast fails with ClassCastException, not an assertion, if the item started some other
		// activity.
		AboutActivity about = (AboutActivity) StandIn.next(menu);

		assertEquals("Shop", ((TextView) about.findViewById(AppResourceIds.IdRes.app_name)).getText().toString());
		assertEquals("Version 1.0", ((TextView) about.findViewById(AppResourceIds.IdRes.app_version)).getText().toString());
		// GONE rather than INVISIBLE, so the absent link also takes no room in the layout.
		assertEquals(View.GONE, about.findViewById(AppResourceIds.IdRes.app_terms_link).getVisibility());
	}
}
