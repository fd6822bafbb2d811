package eu.pelravex.vas.places;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.places.details.PlaceDetailsActivity;
import eu.pelravex.vas.places.list.PlacesListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The places list shows the server's places; tapping one opens its details window. */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, true);

	@Test
	public void listedPlaceOpensItsDetails() {
		PlacesListActivity places = Robolectric.buildActivity(PlacesListActivity.class).setup().get();
		ListView list = (ListView) places.findViewById(android.R.id.list);
		StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);

		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent details = shadowOf(places).getNextStartedActivity();
		assertEquals(PlaceDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(1L, details.getLongExtra("PlaceDetailsActivity.PLACE_ID", 0));
		assertEquals(1L, details.getLongExtra("PlaceDetailsActivity.PLACE_TYPE_ID", 0));
	}
}
