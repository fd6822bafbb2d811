/*
 * Turns the two day actions into requests on one requester, each delivering to the same target
 * consumer; the only difference is the Boolean key, false for loadStoredDays and true for
 * reloadDays.
 */
package eu.pelravex.vas.events.repertory;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.events.model.RepertoryDays;

public class RepertoryDaysLoader implements RepertoryDaysActions {

	private Consumer<? super RepertoryDays> target;

	private Requester<? extends RepertoryDays, Boolean> operation;

	public RepertoryDaysLoader(Consumer<? super RepertoryDays> target, Requester<? extends RepertoryDays, Boolean> operation) {
		this.target = target;
		this.operation = operation;
	}

	@Override
	public void loadStoredDays() {
		operation.request(target, false);
	}

	@Override
	public void reloadDays() {
		operation.request(target, true);
	}

}
