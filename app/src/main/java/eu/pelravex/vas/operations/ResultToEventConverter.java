/*
 * Converts an action message into an ActionEvent holding copies of the message's fields, through
 * ActionEventImpl's message constructor.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.Converter;
import eu.pelravex.operations.event.MessageInfo;
import eu.pelravex.vas.actions.ActionType;

final class ResultToEventConverter implements Converter<MessageInfo<ActionType>, ActionEvent>
{
	@Override
	public ActionEvent convert(MessageInfo<ActionType> param)
	{
		return new ActionEventImpl(param);
	}
}
