package eu.pelravex.vas.events;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.events.repertory.RepertoryActivity;
import eu.pelravex.vas.product.list.ProductsListWindowTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The repertory shows a tab per day and, on the first day, the event's title with its start time. */
@RunWith(RobolectricTestRunner.class)
public class RepertoryTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, true);

	private static ListView firstDay(View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView found = firstDay(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void firstDayListsItsEventsWithTimes() {
		View root = Robolectric.buildActivity(RepertoryActivity.class).setup().get().getWindow().getDecorView();
		StandIn.await(() -> firstDay(root) != null && firstDay(root).getAdapter() != null && firstDay(root).getAdapter().getCount() > 0);
		ListView day = firstDay(root);
		List<String> texts = ProductsListWindowTest.texts(day.getAdapter().getView(0, null, day), new ArrayList<String>());
		assertTrue(texts.toString(), texts.contains("Summer concert") && texts.contains("7:00 PM"));
	}
}
