package eu.pelravex.vas.events.plan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;

import eu.pelravex.vas.R;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.events.repertory.RepertoryActivity;
import eu.pelravex.vas.product.list.ProductsListWindowTest;
import eu.pelravex.vas.ui.labeled.LabeledNumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A free time in the repertory opens the EVENT_PLAN window with one picker per ticket type; Confirm
 * is enabled once a ticket is picked and closes the window.
 */
@RunWith(RobolectricTestRunner.class)
public class EventPlanWindowTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, true);

	@Test
	public void freeTimeOpensTicketPickers() {
		RepertoryActivity repertory = Robolectric.buildActivity(RepertoryActivity.class).setup().get();
		View root = repertory.getWindow().getDecorView();
		StandIn.await(() -> ProductsListWindowTest.texts(root, new ArrayList<String>()).contains("9:00 PM"));
		StandIn.click(root, "9:00 PM");
		EventPlanActivity plan = Robolectric.buildActivity(EventPlanActivity.class, shadowOf(repertory).getNextStartedActivity()).setup().get();
		View planRoot = plan.getWindow().getDecorView();
		StandIn.await(() -> pickers(planRoot).size() == 2);
		assertTrue(ProductsListWindowTest.texts(planRoot, new ArrayList<String>()).containsAll(Arrays.asList("Standard", "Reduced")));
		Button confirm = StandIn.find(planRoot, Button.class, new ArrayList<Button>()).get(0);
		assertFalse(confirm.isEnabled());

		pickers(planRoot).get(1).findViewById(R.id.increment).performClick();
		assertTrue(confirm.isEnabled());
		confirm.performClick();
		assertTrue(plan.isFinishing());
	}

	private static List<LabeledNumberPicker> pickers(View root) {
		return StandIn.find(root, LabeledNumberPicker.class, new ArrayList<LabeledNumberPicker>());
	}
}
