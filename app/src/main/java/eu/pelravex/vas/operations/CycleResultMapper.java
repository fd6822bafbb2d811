/*
 * Supplies KeyFilter with each record's operation cycle as the extracted key; the key to match
 * against is given to the constructor.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.event.KeyFilter;
import eu.pelravex.operations.event.EventRecord;
import eu.pelravex.operations.event.OperationCycle;

final class CycleResultMapper extends KeyFilter<EventRecord<NetworkQuery, OperationCycle>>
{

	CycleResultMapper(Object key)
	{
		super(key);
	}

	protected Object extractResult(EventRecord<NetworkQuery, OperationCycle> arg)
	{
		return arg.getEvent();
	}

	@Override
	protected Object extractKey(EventRecord<NetworkQuery, OperationCycle> message)
	{
		// The key is the cycle object itself, not a value derived from it.
		return extractResult(message);
	}
}
