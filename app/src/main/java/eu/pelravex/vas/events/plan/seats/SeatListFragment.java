/*
 * Retained fragment holding a list of available seats that can be cut down from its end to a
 * maximum size through the SeatListLimiter contract.
 */
package eu.pelravex.vas.events.plan.seats;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import eu.pelravex.vas.events.model.EventPlan;

import java.util.LinkedList;
import java.util.List;

public class SeatListFragment extends Fragment implements SeatListLimiter {

	private List<EventPlan.AvailableSeat> seats = new LinkedList<EventPlan.AvailableSeat>();

	@Override
	public void truncateSeats(int maximum) {
		// Removes from the tail, so earlier seats stay; with five seats and a maximum of 3, the
		// last two go.
		while (seats.size() > maximum)
			seats.remove(seats.size() - 1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}

}
