/*
 * Drives the address book on My account's Addresses tab with Robolectric. Each test calls
 * newHomeAddress() to open the form and fill all fields but the first name. The tests then save,
 * edit, rename or delete the address through the options menu. menu() rebuilds and prepares the
 * options menu on every call, so each item's enabled and visible state reflects the screen at that
 * moment. shown() and listed() read the window's texts and the address spinner's popup to check
 * the results.
 */
package eu.pelravex.vas.user.profile.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.Window;
import android.widget.EditText;
import android.widget.PopupWindow;

import eu.pelravex.rebel.user.profile.RebelUserProfileActivity;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.ui.labeled.LabeledInputAutoCompleteText;
import eu.pelravex.vas.ui.labeled.SimpleLabeledInputSpinner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The address book (My account's Addresses tab): a new address (Save stays off while a required field is blank) is listed
 * and shown, edited with the countries and areas lists, and deleted; a renamed address is listed under its new name.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookWindowTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	/**
	 * Set by newHomeAddress(); each helper below reads its window and menu.
	 */
	private RebelUserProfileActivity book;

	@Test
	public void addressIsAddedShownEditedAndDeleted() {
		newHomeAddress();
		// Save is prepared as disabled while the required first-name field is still blank.
		assertFalse(menu("Save").isEnabled()); // the names are required
		type(AppResourceIds.IdRes.names, "Ann");
		saveAndShow(List.of("Home", "Ann", "Smith", "00-950", "Warsaw", "Poland"));

		menu("Edit").click();
		StandIn.await(() -> shown().contains("Postcode *"));
		// The city field being shown means the edit form has loaded, not a progress view.
		assertTrue(book.findViewById(AppResourceIds.IdRes.city).isShown()); // the form, not the progress, shows
		menu("Cancel").click();
		assertTrue(shown().contains("Warsaw") && book.findViewById(AppResourceIds.IdRes.contentContainer).isShown());
		menu("Edit").click();
		SimpleLabeledInputSpinner country = (SimpleLabeledInputSpinner) book.findViewById(AppResourceIds.IdRes.country);
		// The countries list has two entries, with Poland first; selecting index 1 picks Germany,
		// which the details show after saving.
		assertEquals(2, country.getAdapter().getCount());
		assertEquals(List.of("Poland"), StandIn.texts(country.getAdapter().getView(0, null, country)));
		country.setSelection(1);
		LabeledInputAutoCompleteText city = (LabeledInputAutoCompleteText) book.findViewById(AppResourceIds.IdRes.city);
		// The city field gets focus before the text, as it would when a user types.
		city.getEditText().requestFocus();
		city.getEditText().setText("Kra");
		// The suggestions adapter is filled from the server for "Kra" and the chosen country; its
		// first entry is typed in as the city.
		StandIn.await(() -> city.getAutoCompleteText().getAdapter() != null && city.getAutoCompleteText().getAdapter().getCount() > 0);
		city.getEditText().setText(city.getAutoCompleteText().getAdapter().getItem(0).toString());
		saveAndShow(List.of("Home", "Krakow", "Germany"));

		menu("Delete").click();
		// The details fragment sits in the address book fragment's child manager, under a tag that
		// ends with the address name, Home.
		Fragment details = book.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AddressBookFragment)
				.findFirst().get().getChildFragmentManager().findFragmentByTag("AddressBookActivity.FRAGMENT_TAGHome");
		StandIn.await(() -> details.getChildFragmentManager().findFragmentByTag("AddressDetailsFragment.DELETE_ADDRESS_DIALOG") != null);
		StandIn.click(((android.support.v4.app.DialogFragment) details.getChildFragmentManager()
				.findFragmentByTag("AddressDetailsFragment.DELETE_ADDRESS_DIALOG")).getDialog().getWindow().getDecorView(), "Yes");
		StandIn.await(() -> !shown().contains("Home"));
		assertFalse(shown().toString(), shown().contains("Home"));
		// With no address left, the Address book item is hidden once the menu is prepared again.
		StandIn.await(() -> !menu("Address book").isVisible());
		assertFalse(menu("Address book").isVisible());
		assertFalse(shown().toString(), shown().contains("Save")); // no empty form is left open
	}

	@Test
	public void renamedAddressIsListedUnderItsNewName() {
		newHomeAddress();
		type(AppResourceIds.IdRes.names, "Ann");
		saveAndShow(List.of("Home", "Warsaw"));
		// The spinner lists only the saved address, under its first name.
		assertEquals(List.of("Home"), listed());

		menu("Edit").click();
		StandIn.await(() -> shown().contains("Postcode *"));
		// Only the address name changes; the rest of the form keeps Warsaw.
		type(AppResourceIds.IdRes.address_name, "Work");
		saveAndShow(List.of("Work", "Warsaw"));
		assertEquals(List.of("Work"), listed());
	}

	/** Opens My account's Addresses tab and fills a new address "Home" in Warsaw, all but the names. */
	private void newHomeAddress() {
		StandAloneMenuActivity start = StandIn.startWindow();
		StandIn.tapFeature(start, "My account");
		book = (RebelUserProfileActivity) StandIn.next(start);
		// Tab 1 is the Addresses tab; the wait below checks for its empty state.
		book.getSupportActionBar().selectTab(book.getSupportActionBar().getTabAt(1));
		StandIn.await(() -> shown().contains("No address chosen"));
		menu("Add address").click();
		StandIn.await(() -> shown().contains("Postcode *"));
		type(AppResourceIds.IdRes.address_name, "Home");
		type(AppResourceIds.IdRes.last_name, "Smith");
		type(AppResourceIds.IdRes.street, "Main");
		type(AppResourceIds.IdRes.buildingNo, "5");
		type(AppResourceIds.IdRes.city, "Warsaw");
		// The postcode field holds two separate edit texts, filled with the part before the dash
		// and the part after it.
		List<EditText> postcode = StandIn.find(book.findViewById(AppResourceIds.IdRes.postCode), EditText.class, new ArrayList<EditText>());
		postcode.get(0).setText("00");
		postcode.get(1).setText("950");
	}

	/**
	 * Saves, then waits until the form is gone and every expected text is shown; the assert lists
	 * all texts on failure.
	 */
	private void saveAndShow(List<String> expected) {
		menu("Save").click();
		StandIn.await(() -> !shown().contains("Postcode *") && shown().containsAll(expected));
		assertTrue(shown().toString(), shown().containsAll(expected));
	}

	private void type(int id, String text) {
		// The first EditText inside the view with the id is used, since the labeled widgets wrap
		// their input.
		StandIn.find(book.findViewById(id), EditText.class, new ArrayList<EditText>()).get(0).setText(text);
	}

	/** The names in the address spinner's list, as a tap on the spinner opens it. */
	private List<String> listed() {
		// The spinner is the action view of the Address book item; a click on it opens its list in
		// a popup window.
		menu("Address book").getActionView().performClick();
		// Idling the main looper lets the popup actually show before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		PopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		List<String> names = StandIn.texts(list.getContentView());
		// The popup is dismissed so that the next call reads its own new popup.
		list.dismiss();
		return names;
	}

	private List<String> shown() {
		return StandIn.texts(book.getWindow().getDecorView());
	}

	/** The window's options menu item with the given title, as the action bar would show it. */
	private RoboMenuItem menu(String title) {
		RoboMenu menu = new RoboMenu(book);
		// Preparing after creating applies the screen's current enabled and visible state to the
		// items.
		book.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		book.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			// contentEquals compares the title as a CharSequence, so a styled title still matches
			// its text.
			if (title.contentEquals(item.getTitle())) {
				return (RoboMenuItem) item;
			}
		}
		throw new AssertionError("no menu item " + title);
	}
}
