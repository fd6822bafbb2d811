/*
 * Converts an operation cycle into an ActionEvent that carries only that cycle, through
 * ActionEventImpl's cycle constructor.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.Converter;
import eu.pelravex.operations.event.OperationCycle;

final class CycleToEventConverter implements Converter<OperationCycle, ActionEvent>
{
	@Override
	public ActionEvent convert(OperationCycle param)
	{
		return new ActionEventImpl(param);
	}
}
