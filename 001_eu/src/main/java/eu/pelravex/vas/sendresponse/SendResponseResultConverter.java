package eu.pelravex.vas.sendresponse;

import eu.pelravex.android.Converter2;

final class SendResponseResultConverter implements Converter2<SendResponseResult, SendResponseActionResult>
{
	@Override
	public SendResponseActionResult convert(SendResponseResult source)
	{
		// Any exception from getActionResult passes straight to the caller.
		return source.getActionResult();
	}
}
