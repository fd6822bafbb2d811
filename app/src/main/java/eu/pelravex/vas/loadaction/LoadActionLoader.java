/*
 * Builds the operation that loads one action by its numeric id and delivers it to the caller as a
 * TypedActionResult. createOperation puts a LoadActionQueryCreator inside a ConvertingOperation.
 * The creator turns the id into a network query, and the operation maps the LoadActionResult reply
 * through the shared converter. The creator and the operation both receive the provider's
 * lifecycle.
 */
package eu.pelravex.vas.loadaction;

import eu.pelravex.android.Converter;
import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.operations.ConvertingOperation;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.OperationBuilder;

public class LoadActionLoader extends OperationBuilder<Long, TypedActionResult, LoadActionResult>
{
	/**
	 * Every operation built here uses this one converter instance; the converter class has no
	 * fields, so sharing it carries no per-operation state.
	 */
	private static final Converter<LoadActionResult, TypedActionResult> resultConverter = new LoadActionResultConverter();

	public LoadActionLoader(OperationsProvider operationsProvider)
	{
		super(operationsProvider);
	}

	@Override
	protected Class<LoadActionResult> getResultType()
	{
		// Tells the base builder which reply class the network loader produces.
		return LoadActionResult.class;
	}

	@Override
	protected ConvertingOperation<Long, TypedActionResult, LoadActionResult> createOperation(Callback<? super TypedActionResult, ? super Void> dest, int id,
			Loader<NetworkQuery, LoadActionResult> loader, OperationsProvider operationsProvider)
	{
		// The save-state key ends with the operation id, so each loader gets its own key in the
		// registry. For id 3 the key is "eu.pelravex.vas.loadaction.LoadActionQueryCreator3".
		return new ConvertingOperation<Long, TypedActionResult, LoadActionResult>(dest,
																					operationsProvider.getLifecycle(),
																					id,
																					new LoadActionQueryCreator(
																								loader,
																								operationsProvider.getLifecycle(),
																								LoadActionQueryCreator.class.getName() + id),
																					resultConverter);
	}

}
