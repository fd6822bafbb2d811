/*
 * Consumer that unwraps the operation cycle from each event record and forwards it to
 * ProgressCounter.onCycle; the record's query is not passed on.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.event.Consumer;
import eu.pelravex.operations.event.EventRecord;
import eu.pelravex.operations.event.OperationCycle;

class CycleListener implements Consumer<EventRecord<NetworkQuery, OperationCycle>>
{
	final ProgressCounter listener;
	final OperationsManager owner;

	CycleListener(OperationsManager owner, ProgressCounter listener)
	{
		this.owner = owner;
		this.listener = listener;
	}

	public void handleCycle(EventRecord<NetworkQuery, OperationCycle> eventCycle)
	{
		// Only the cycle reaches the counter, so the counter cannot tell which query produced it.
		listener.onCycle(eventCycle.getEvent());
	}

	@Override
	public void accept(EventRecord<NetworkQuery, OperationCycle> t)
	{
		handleCycle(t);
	}
}
