/*
 * Opens the repertory from a start window feature, taps a showing's time to open its plan, and
 * works the plan's LabeledNumberPicker views. The same repertory activity is tapped twice, the
 * second time after the first plan has finished. Each plan's picker count shows which showing it
 * belongs to. Confirm is taken as the first Button found in the plan window.
 */
package eu.pelravex.vas.events.plan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import eu.pelravex.vas.R;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.ui.labeled.LabeledNumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A free time in the repertory (the start window's "Events" feature) opens the EVENT_PLAN window with one picker per ticket type; Confirm
 * is enabled once a ticket is picked and closes the window. Each free time of the day has its plan.
 */
@RunWith(RobolectricTestRunner.class)
public class EventPlanWindowTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void freeTimeOpensTicketPickers() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		StandIn.tapFeature(menu, "Events");
		Activity repertory = StandIn.next(menu);
		StandIn.tap(repertory.getWindow().getDecorView(), "9:00 PM");
		EventPlanActivity plan = (EventPlanActivity) StandIn.next(repertory);
		View planRoot = plan.getWindow().getDecorView();
		// Pickers are built after the window opens, so the test waits for the two of the 9:00 PM
		// showing.
		StandIn.await(() -> pickers(planRoot).size() == 2);
		assertTrue(StandIn.texts(planRoot).containsAll(Arrays.asList("Standard", "Reduced")));
		Button confirm = StandIn.find(planRoot, Button.class, new ArrayList<Button>()).get(0);
		assertFalse(confirm.isEnabled());

		// A single increment on one picker is enough. The second picker is used here.
		pickers(planRoot).get(1).findViewById(R.id.increment).performClick();
		assertTrue(confirm.isEnabled());
		confirm.performClick();
		// isFinishing is checked straight after the click, so the window must finish within the
		// click itself.
		assertTrue(plan.isFinishing());

		// The 5:30 PM showing has its own plan: a ticket of its one type enables Confirm.
		StandIn.tap(repertory.getWindow().getDecorView(), "5:30 PM");
		View earlier = StandIn.next(repertory).getWindow().getDecorView();
		// The 5:30 PM plan has a single picker, which tells it apart from the first plan.
		StandIn.await(() -> pickers(earlier).size() == 1);
		pickers(earlier).get(0).findViewById(R.id.increment).performClick();
		assertTrue(StandIn.find(earlier, Button.class, new ArrayList<Button>()).get(0).isEnabled());
	}

	private static List<LabeledNumberPicker> pickers(View root) {
		return StandIn.find(root, LabeledNumberPicker.class, new ArrayList<LabeledNumberPicker>());
	}
}
