/*
 * Covers the registration path a new user takes. askedForAnAccount starts the app without signing
 * in and waits for the account question; registrationForm answers Yes and opens the
 * RebelNewUserRegisterActivity. The tests then fill, submit or leave the form empty against the
 * servers that the Session rule starts. The success case also feeds the form's result back to the
 * start window and reads the new account through My account.
 */
package eu.pelravex.rebel.access.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static eu.pelravex.vas.StandIn.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.ui.widget.ClickableTextCheckBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A new user starts the app: the start window asks for an account, and "Yes" opens the Rebel
 * registration form, which sends names, login, e-mail and the password given twice; a new account
 * ends the window with success.
 */
@RunWith(RobolectricTestRunner.class)
public class RebelRegisterTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	/**
	 * Starts the app without signing in: the start window's menu needs a signed-in user, so the app
	 * asks whether to create an account.
	 */
	static StandAloneMenuActivity askedForAnAccount() {
		StandAloneMenuActivity menu = Robolectric.buildActivity(StandAloneMenuActivity.class, StandIn.startApp()).setup().get();
		// Only waits for the dialog; callers find it again by tag.
		StandIn.dialog(menu, "VasRegisterAction:ask_for_registration_dialog");
		return menu;
	}


	/** Answers the start window's question with "Yes": the registration form opens. */
	private static RebelNewUserRegisterActivity registrationForm() {
		return registrationForm(askedForAnAccount());
	}

	private static RebelNewUserRegisterActivity registrationForm(StandAloneMenuActivity menu) {
		StandIn.click(StandIn.dialog(menu, "VasRegisterAction:ask_for_registration_dialog"), "Yes");
		RebelNewUserRegisterActivity form = (RebelNewUserRegisterActivity) StandIn.next(menu);
		// Runs the form's posted setup before tests look for its fields.
		shadowOf(Looper.getMainLooper()).idle();
		return form;
	}

	@Test
	public void newAccountEndsTheWindowWithSuccessAndOpensItsAccount() throws Exception {
		StandAloneMenuActivity menu = askedForAnAccount();
		RebelNewUserRegisterActivity activity = registrationForm(menu);
		View form = activity.findViewById(IdRes.content_layout);
		List<EditText> fields = find(form, EditText.class, new ArrayList<EditText>());
		// find lists fields in layout order, parent before child, so these values must follow the
		// form: first and last name, login, e-mail, then the password twice.
		String[] values = { "Ann", "Lee", "ann", "ann@shop.example", "secret", "secret" };
		for (int i = 0; i < values.length; i++) {
			fields.get(i).setText(values[i]);
		}
		// Every ClickableTextCheckBox is set to true, so none is left unchecked when the form is
		// sent.
		for (ClickableTextCheckBox box : find(form, ClickableTextCheckBox.class, new ArrayList<ClickableTextCheckBox>())) {
			box.setValue(Boolean.TRUE);
		}
		activity.findViewById(IdRes.apply_btn).performClick();
		StandIn.await(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);

		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

		// the new user's My account shows the profile the form gave (the newsletter choice is no profile field) and no discount yet
		shadowOf(menu).receiveResult(activity.getIntent(), Activity.RESULT_OK, shadowOf(activity).getResultIntent());
		StandIn.await(() -> StandIn.features(menu).size() > 0);
		StandIn.tapFeature(menu, "My account");
		View root = StandIn.next(menu).getWindow().getDecorView();
		StandIn.await(() -> StandIn.texts(root).contains("Lee"));
		assertTrue(StandIn.texts(root).toString(), StandIn.texts(root).containsAll(Arrays.asList("Ann", "Lee", "ann@shop.example", "0 zł", "0 %")));
		// The word null must appear in no shown text, not even inside a longer one.
		assertFalse(StandIn.texts(root).toString(), StandIn.texts(root).toString().contains("null"));
	}

	@Test
	public void newsletterOffersTheGroupsOfTheAuthTypeDictionary() {
		RebelNewUserRegisterActivity activity = registrationForm();
		NewsletterCheckbox newsletter = find(activity.findViewById(IdRes.content_layout), NewsletterCheckbox.class,
				new ArrayList<NewsletterCheckbox>()).get(0);
		List<CheckBox> boxes = find(newsletter, CheckBox.class, new ArrayList<CheckBox>());
		// Checking the first box brings more boxes asynchronously; the await waits until more than
		// one exists.
		boxes.get(0).setChecked(true);
		StandIn.await(() -> find(newsletter, CheckBox.class, new ArrayList<CheckBox>()).size() > 1);

		List<String> groups = new ArrayList<String>();
		// Box 0 is the one checked above; boxes 1 and 2 must be the first two groups, so at least
		// three boxes must exist.
		for (CheckBox box : find(newsletter, CheckBox.class, new ArrayList<CheckBox>()).subList(1, 3)) {
			groups.add(box.getText().toString());
		}
		assertEquals(Arrays.asList("Weekly offers", "New products"), groups);
	}

	@Test
	public void emptyRequiredFieldKeepsTheFormFromBeingSent() throws Exception {
		RebelNewUserRegisterActivity activity = registrationForm();

		View apply = activity.findViewById(IdRes.apply_btn);
		apply.performClick();
		// Real time passes for background work before the main looper is drained.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(apply.isEnabled());
		// An activity's result code stays RESULT_CANCELED until set, so the form never reported
		// success.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
	}
}
