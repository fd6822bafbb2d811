/*
 * Converter that turns a typed action result into its payload; convert delegates to extractValue,
 * which returns getPayload unchanged.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.actions.TypedActionResult;

final class ActionValueMapper implements Converter<TypedActionResult, Object>
{
	public Object extractValue(TypedActionResult arg)
	{
		return arg.getPayload();
	}

	@Override
	public Object convert(TypedActionResult param)
	{
		return extractValue(param);
	}
}
