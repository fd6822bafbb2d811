/*
 * Opens the dynamic form from a start window feature before each test. Each test then either fills
 * the form and confirms, or confirms it empty. The Before method sets the form field, which the
 * shown and email helpers read. A saved value is checked by running UserProfileQuery against a
 * ProfileApi built by OperationsService from a new ServerSettingsStore.
 */
package eu.pelravex.vas.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.user.profile.model.ProfileApi;
import eu.pelravex.vas.user.profile.model.UserProfileQuery;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start window's "Newsletter" (FILL_FORM) opens the dynamic form window (DynamicForm) with its
 * fields by group; its values are saved with SaveDynamicForm and the window closes as done. A required field left empty stops the save.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicFormWindowTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);
	private DynamicFormActivity form;

	@Before
	public void openTheForm() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		StandIn.tapFeature(menu, "Newsletter");
		form = (DynamicFormActivity) StandIn.next(menu);
		// The required e-mail label is the sign that the fields have loaded, so the tests never
		// act on an empty form.
		StandIn.await(() -> shown().contains("E-mail *"));
	}

	@Test
	public void filledFormIsSaved() {
		assertTrue(shown().toString(), shown().containsAll(List.of("E-mail *", "How often")));
		// Only the required e-mail is filled, and the How often field is left as it is.
		email().setText("ann@example.org");
		form.findViewById(AppResourceIds.IdRes.confirm_button).performClick();
		// The finish is awaited because the save may complete later. The result code must then be
		// RESULT_OK.
		StandIn.await(form::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
		// The saved address is read back from the profile's Email field through a separate query,
		// not from the form.
		assertEquals("ann@example.org", new UserProfileQuery().execute(OperationsService.createAdapterBuilder(new ServerSettingsStore())
				.build().create(ProfileApi.class)).getResult().getField("Email", String.class));
	}

	@Test
	public void requiredFieldLeftEmptyIsNotSaved() {
		View confirm = form.findViewById(AppResourceIds.IdRes.confirm_button);
		// Confirm starts disabled while the required field is empty. performClick still calls the
		// click listener of a disabled view, so the click below reaches the confirm path.
		assertFalse(confirm.isEnabled());
		confirm.performClick(); // the confirm path validates the form again
		// The error text is set on the e-mail field by that validation and is awaited before being
		// compared.
		StandIn.await(() -> email().getError() != null);
		assertEquals("This field is required", String.valueOf(email().getError()));
		// The window must stay open after a rejected confirm.
		assertFalse(form.isFinishing());
	}

	private List<String> shown() {
		return StandIn.texts(form.getWindow().getDecorView());
	}

	/**
	 * The e-mail field is the first EditText found in the window, so the helper depends on it
	 * keeping that position in the tree.
	 */
	private EditText email() {
		return StandIn.find(form.getWindow().getDecorView(), EditText.class, new ArrayList<EditText>()).get(0);
	}
}
