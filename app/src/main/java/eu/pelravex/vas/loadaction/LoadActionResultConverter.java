/*
 * Turns a loaded action reply into an ActionParamPair built from its ActionInfo's info.
 */
package eu.pelravex.vas.loadaction;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.TypedActionResult;

final class LoadActionResultConverter implements Converter<LoadActionResult, TypedActionResult>
{
	@Override
	public TypedActionResult convert(LoadActionResult vasResult)
	{
		// The reply must hold a result, since getResult is dereferenced directly.
		return new ActionParamPair(vasResult.getResult().getInfo());
	}
}
