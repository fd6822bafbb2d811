package eu.pelravex.vas.operations;

import eu.pelravex.operations.event.CycleProvider;
import eu.pelravex.operations.event.MessageInfo;
import eu.pelravex.vas.actions.ActionType;

/**
 * Action message that can also carry an operation cycle and a failure reason.
 */
public interface ActionEvent extends MessageInfo<ActionType>, CycleProvider, FailureReasonHolder
{
}
