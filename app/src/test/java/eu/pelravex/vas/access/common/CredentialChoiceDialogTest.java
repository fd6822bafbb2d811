/*
 * Shows a CredentialChoiceDialog with two auth types through the host's dialog host and checks
 * both how the rows are labelled and which object the listener receives. The Auth objects are
 * built from parcels written here, and the listener collects the picked item. The main looper must
 * be idled after the show and after the click, because both are delivered asynchronously.
 */
package eu.pelravex.vas.access.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.DialogFragment;
import android.widget.ListView;
import android.widget.TextView;

import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.ItemSelectedEvent;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.communication.ServerSettingsActivity;
import eu.pelravex.vas.model.objects.AuthTypes;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Several offered auth types: the choice lists each by its method's name and hands the picked type on. */
@RunWith(RobolectricTestRunner.class)
public class CredentialChoiceDialogTest {

	/**
	 * Fields are written in the order Auth(Parcel) reads them: a method name, the register flag,
	 * then a second flag that is always true. Rewinding to 0 is needed because writing leaves the
	 * position at the end, and the constructor would otherwise read past the data.
	 */
	private static AuthTypes.Auth auth(boolean register) {
		Parcel parcel = Parcel.obtain();
		parcel.writeString("REBEL");
		ParcelUtils.writeBoolean(register, parcel);
		ParcelUtils.writeBoolean(true, parcel);
		parcel.setDataPosition(0);
		return new AuthTypes.Auth(parcel);
	}

	@Test
	public void pickedTypeIsHandedToTheListener() throws Exception {
		StandIn.start().stop();
		ServerSettingsActivity host = Robolectric.buildActivity(ServerSettingsActivity.class).setup().get();
		List<Object> picked = new ArrayList<Object>();
		AuthTypes.Auth login = auth(false), register = auth(true);
		// The "choice" tag given here is the key used below to find the fragment.
		host.getDialogHost().showDialogAsync("choice", CredentialChoiceDialog.newInstance(Arrays.asList(login, register)), new DialogEventAdapter() {
			@Override
			public void onItemSelected(ItemSelectedEvent event, DialogFragment dialog) {
				picked.add(event.getItem());
			}
		});
		// showDialogAsync only posts the show; until the looper idles, the fragment lookup returns
		// null.
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("choice");
		ListView list = StandIn.find(dialog.getDialog().getWindow().getDecorView(), ListView.class, new ArrayList<ListView>()).get(0);
		// Without this the Robolectric ListView has no child views, and getChildAt(1) would be
		// null.
		shadowOf(list).populateItems();

		assertEquals(2, list.getAdapter().getCount());
		// Both rows use the method "REBEL"; row 1 (the register type) shows the app_name string in
		// its first TextView.
		assertEquals(ResourceUtils.getString(AppResourceIds.StringIds.app_name),
				StandIn.find(list.getChildAt(1), TextView.class, new ArrayList<TextView>()).get(0).getText().toString());
		shadowOf(list).performItemClick(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, picked.size());
		// assertSame checks for the very object passed to newInstance, not one that only compares
		// equal, so the dialog does not rebuild the items it hands on.
		assertSame(register, picked.get(0));
	}
}
