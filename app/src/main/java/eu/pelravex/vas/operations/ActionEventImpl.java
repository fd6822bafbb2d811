/*
 * Wraps one of three sources as an ActionEvent: an operation cycle, an action message whose fields
 * are copied into the envelope, or a failure reason. The cycle and failure constructors give the
 * envelope nulls and a false registration flag, so those events carry data only through getCycle
 * or getOperationFailureReason. CYCLE_ADAPTER and EVENT_ADAPTER are converters that call the
 * matching constructors.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.Converter;
import eu.pelravex.operations.event.MessageInfo;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.TypedEnvelope;
import eu.pelravex.vas.actions.ActionType;

/**
 * Action event built from an operation cycle, an action message or a failure reason.
 */
public class ActionEventImpl extends TypedEnvelope<ActionType, Object> implements ActionEvent
{
	public static final Converter<OperationCycle, ActionEvent> CYCLE_ADAPTER = new CycleToEventConverter();
	public static final Converter<MessageInfo<ActionType>, ActionEvent> EVENT_ADAPTER = new ResultToEventConverter();

	/**
	 * Stays null unless the failure-reason constructor was used; cycle likewise stays null unless
	 * the cycle constructor was used.
	 */
	private OperationFailureReason failureReason;

	private OperationCycle cycle;

	@SuppressWarnings({
			"unchecked",
			"rawtypes"
	})
	public ActionEventImpl(OperationCycle cycle)
	{
		super(null, null, null, null, false);
		this.cycle = cycle;
	}

	public ActionEventImpl(MessageInfo<ActionType> message)
	{
		// Copies all five message fields, so the event's isRegistration matches the source message
		// when it is routed by handler type.
		super(message.getFirst(), message.getSecond(), message.getRegisterKey(), message.getUnregisterKey(), message.isRegistration());
	}

	public ActionEventImpl(OperationFailureReason failureReason)
	{
		super(null, null, null, null, false);
		this.failureReason = failureReason;
	}

	@Override
	public OperationCycle getCycle()
	{
		return cycle;
	}

	@Override
	public OperationFailureReason getOperationFailureReason()
	{
		return failureReason;
	}
}
