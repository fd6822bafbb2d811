/*
 * Round-trips state through real parcels under Robolectric. The three cases are a CollectionMap
 * deep-copied by ParcelUtils, a LabeledInputText's saved view state rebuilt by
 * QueuedSavedState.CREATOR, and a BaseStateRegistry bundle written, parcelled and read by a new
 * registry. Each test that uses a parcel writes it, rewinds with setDataPosition(0), then reads,
 * because reading starts from the current position.
 */
package eu.pelravex.android.utils.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import eu.pelravex.android.lifecycle.BaseStateRegistry;
import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.style.ViewState;
import eu.pelravex.android.utils.collection.CollectionMap;
import eu.pelravex.android.utils.collection.SetCollectionCreator;
import eu.pelravex.form.labeled.LabeledInputText;

/** Values and view states written to a parcel come back whole. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelStateTest {

	@Test
	public void collectionMapKeepsItsEnumAndPlainValuesAndItsCreator() {
		CollectionMap<String, Object, Set<Object>> map = new CollectionMap<String, Object, Set<Object>>(new SetCollectionCreator<Object>());
		// Mixes an enum, a string and a Long so the copy must keep each value's type. Values are
		// grouped per key in sets.
		map.add("a", ViewState.PRESSED);
		map.add("a", "text");
		map.add("b", 3L);

		CollectionMap<String, Object, Set<Object>> copy = ParcelUtils.deepCopy(map);

		assertEquals(new HashSet<Object>(Arrays.asList(ViewState.PRESSED, "text")), copy.getMap().get("a"));
		assertEquals(new HashSet<Object>(Arrays.asList(3L)), copy.getMap().get("b"));
		// Adding to the copy shows the collection creator survived the trip, since a new key gets
		// a HashSet.
		copy.add("c", 1);
		assertTrue(copy.getMap().get("c") instanceof HashSet);
	}

	@Test
	public void labeledInputRestoresItsTextAndVisibilityFromAParcel() {
		LabeledInputText input = new LabeledInputText(RuntimeEnvironment.getApplication());
		input.setValue("Ann");
		input.setVisibility(View.GONE);
		Parcel parcel = Parcel.obtain();
		input.onSaveInstanceState().writeToParcel(parcel, 0);
		// Rewinds so createFromParcel starts reading at the beginning of what was written.
		parcel.setDataPosition(0);
		Parcelable state = QueuedSavedState.CREATOR.createFromParcel(parcel);

		LabeledInputText restored = new LabeledInputText(RuntimeEnvironment.getApplication());
		restored.onRestoreInstanceState(state);

		assertEquals("Ann", restored.getValue().toString());
		assertEquals(View.GONE, restored.getVisibility());
	}

	@Test
	public void stateRegistryHandsEachSavedValueBackByNameAfterRecreation() {
		final List<Object> restored = new ArrayList<Object>();
		Restorable<Object> pages = new Restorable<Object>() {
			public void restore(Object state) { restored.add(state); }
			public Object save() { return Arrays.asList(2, 3); }
		};
		// Built with no saved bundle, so registering pages restores nothing here; restored ends
		// with exactly one entry.
		BaseStateRegistry registry = new BaseStateRegistry(null, "state");
		registry.register("pages", pages);
		Bundle saved = new Bundle();
		registry.writeTo(saved);
		Parcel parcel = Parcel.obtain();
		saved.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);

		// readBundle needs a class loader to rebuild the saved values.
		BaseStateRegistry recreated = new BaseStateRegistry(parcel.readBundle(getClass().getClassLoader()), "state");
		// A name with nothing saved triggers no restore; only pages gets its list of 2 and 3 back.
		recreated.register("other", pages);
		recreated.register("pages", pages);

		assertEquals(Arrays.asList((Object) Arrays.asList(2, 3)), restored);
	}
}
