/*
 * Adapts SendResponseResult to its action result for ConvertingOperation by delegating to
 * getActionResult.
 */
package eu.pelravex.vas.sendresponse;

import eu.pelravex.android.Converter;

final class SendResponseResultConverter implements Converter<SendResponseResult, SendResponseActionResult>
{
	@Override
	public SendResponseActionResult convert(SendResponseResult source)
	{
		return source.getActionResult();
	}
}
