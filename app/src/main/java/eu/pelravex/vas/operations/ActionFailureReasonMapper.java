/*
 * Converts an action message into an operation failure reason; convert just delegates to
 * toFailureReason.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.Converter;
import eu.pelravex.operations.event.MessageInfo;
import eu.pelravex.vas.actions.ActionType;

final class ActionFailureReasonMapper implements Converter<MessageInfo<ActionType>, OperationFailureReason>
{
	/**
	 * getFirst gives the message's action type; a null argument throws here.
	 */
	public OperationFailureReason toFailureReason(MessageInfo<ActionType> arg)
	{
		// Only warning actions map to a reason; every other action type gives null.
		if (arg.getFirst() == ActionType.WARNING_ACTION)
		{
			return OperationFailureReason.WARNING;
		}
		return null;
	}

	@Override
	public OperationFailureReason convert(MessageInfo<ActionType> param)
	{
		return toFailureReason(param);
	}
}
