/*
 * Builds the send-response operation. A ConvertingOperation runs a SendResponseQueryCreator on the
 * loader and turns the raw SendResponseResult into a SendResponseActionResult through a single
 * shared converter.
 */
package eu.pelravex.vas.sendresponse;

import eu.pelravex.android.Converter;
import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.operations.ConvertingOperation;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.OperationBuilder;

public class SendResponseOperation extends
		OperationBuilder<SendResponseParam, SendResponseActionResult, SendResponseResult>
{
	/**
	 * Shared by every operation; the converter holds no fields.
	 */
	private static final Converter<SendResponseResult, SendResponseActionResult> resultConverter = new SendResponseResultConverter();

	public SendResponseOperation(OperationsProvider provider)
	{
		super(provider);
	}

	@Override
	protected ConvertingOperation<SendResponseParam, SendResponseActionResult, SendResponseResult> createOperation(
			Callback<? super SendResponseActionResult, ? super Void> callback, int requestId,
			Loader<NetworkQuery, SendResponseResult> loader, OperationsProvider provider)
	{
		// The query creator's key is the class name plus the requestId. For example, requestId 7
		// gives "eu.pelravex.vas.sendresponse.SendResponseQueryCreator7", so each request id gets
		// its own key.
		return new ConvertingOperation<SendResponseParam, SendResponseActionResult, SendResponseResult>(callback,
				provider.getLifecycle(),
				requestId,
				new SendResponseQueryCreator(loader, provider.getLifecycle(),
						SendResponseQueryCreator.class.getName() + requestId),
				resultConverter);

	}

	@Override
	protected Class<SendResponseResult> getResultType()
	{
		return SendResponseResult.class;
	}
}
