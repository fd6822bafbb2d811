/*
 * Loader that turns each SendResponseParam into a SendResponseQuery wrapping a request built from
 * the param's code and parameters, with the parent loader, state registry and state key handled by
 * AbstractLoader.
 */
package eu.pelravex.vas.sendresponse;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Loader;

public class SendResponseQueryCreator extends AbstractLoader
{

	/**
	 * Package-private; SendResponseOperation builds one per request with a request-specific state
	 * key.
	 */
	SendResponseQueryCreator(Loader parent, StateRegistry stateRegistry, String stateKey)
	{
		super(parent, stateRegistry, stateKey);
	}

	@Override
	protected SendResponseQuery keyOf(Object source)
	{
		// The source must be a SendResponseParam; any other type fails this cast.
		SendResponseParam param = (SendResponseParam) source;
		return new SendResponseQuery(new SendResponseRequest(param.getCode(), param.getParameters()));
	}

}
