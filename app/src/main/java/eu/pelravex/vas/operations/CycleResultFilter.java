/*
 * Filter over event records that passes a record only when ActiveCycleFilter's shared instance
 * accepts its operation cycle; the query part is never examined.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.event.Filter;
import eu.pelravex.operations.event.EventRecord;
import eu.pelravex.operations.event.OperationCycle;

final class CycleResultFilter implements Filter<EventRecord<NetworkQuery, OperationCycle>>
{
	@Override
	public boolean test(EventRecord<NetworkQuery, OperationCycle> arg)
	{
		return ActiveCycleFilter.getInstance().test(arg.getEvent());
	}
}
