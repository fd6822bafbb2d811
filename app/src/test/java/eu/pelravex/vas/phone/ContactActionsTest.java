/*
 * Opens the articles list from the News tile. For each of three buttons, it opens the dialog of
 * the Summer opening hours article, taps the button and reads the intent that was started.
 * tapButton reads started activities from the application, and getNextStartedActivity takes each
 * intent off that queue. Each call therefore returns only the intent its own tap started, and the
 * test checks that intent's action, data and extras.
 */
package eu.pelravex.vas.phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.articles.ArticlesListFragment;
import eu.pelravex.vas.menu.StandAloneMenuActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * SHOW_PHONE, SHOW_SMS and SHOW_EMAIL (an article's buttons, from the start window's News tile)
 * open the dialer, messaging and mail apps with the given data.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactActionsTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	/** Taps the article "Summer opening hours" and then the button of its dialog. */
	private static Intent tapButton(FragmentActivity articles, String button) {
		StandIn.tap(articles.getWindow().getDecorView(), "Summer opening hours");
		// The article dialog belongs to the ArticlesListFragment's child manager, so that fragment
		// is found among the activity's fragments first. get() fails if it is missing.
		Fragment list = articles.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ArticlesListFragment).findFirst().get();
		// The dialog appears only after the tap is handled, so it is waited for.
		StandIn.await(() -> list.getChildFragmentManager().findFragmentByTag("ArticleDialogPresenter.ARTICLE_DIALOG") != null);
		StandIn.tap(((DialogFragment) list.getChildFragmentManager().findFragmentByTag("ArticleDialogPresenter.ARTICLE_DIALOG")).getDialog()
				.getWindow().getDecorView(), button);
		// The wait only peeks, and the line below takes the intent.
		StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void callSmsAndEmailButtonsStartTheirApps() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		StandIn.tap(menu.getWindow().getDecorView(), "News");
		FragmentActivity articles = (FragmentActivity) StandIn.next(menu);

		Intent dial = tapButton(articles, "Call the shop");
		// ACTION_DIAL opens the dialer with the number filled in, without placing a call.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:600100200", dial.getDataString());

		Intent sms = tapButton(articles, "Text the shop");
		// The message text travels in the sms_body extra beside the smsto data.
		assertEquals("smsto:600100200", sms.getDataString());
		assertEquals("hello", sms.getStringExtra("sms_body"));

		Intent mail = tapButton(articles, "Mail the shop");
		// The mail URI is checked as its scheme and its scheme-specific part, with the subject in
		// EXTRA_SUBJECT.
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals("shop@example.org", mail.getData().getSchemeSpecificPart());
		assertEquals("Order", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
