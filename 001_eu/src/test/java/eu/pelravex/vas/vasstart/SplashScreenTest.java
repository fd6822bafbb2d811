package eu.pelravex.vas.vasstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.system.VasContext;

/**
 * The start: the launcher loads the default style and its images into the default app context,
 * then opens the start window as the root, or the window an intent names, and only then finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	private static Intent windowOpenedBy(Intent launch) {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
		StandIn.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void opensStartWindowWithDefaultStyle() {
		Intent next = windowOpenedBy(new Intent());

		assertNotNull(VasContext.getInstance().getAppContext().get(null).getStyle());
		assertEquals(StandAloneMenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("WindowCaller.AS_ROOT", false));
	}

	@Test
	public void opensWindowNamedByIntentElseStartWindow() {
		Intent next = windowOpenedBy(new Intent().putExtra("WindowName", "CART"));
		assertEquals("eu.pelravex.vas.cart.CartActivity", next.getComponent().getClassName());
		next = windowOpenedBy(new Intent().putExtra("WindowName", "NO_SUCH_WINDOW"));
		assertEquals(StandAloneMenuActivity.class.getName(), next.getComponent().getClassName());
	}
}
