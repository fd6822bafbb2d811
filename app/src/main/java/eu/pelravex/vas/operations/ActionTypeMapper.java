/*
 * Stateless converter: OperationsManager keeps one static instance to extract the action type that
 * keys its dynamic actions channel.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.TypedActionResult;

/**
 * Keys action results by their action type.
 */
final class ActionTypeMapper implements Converter<TypedActionResult, ActionType> {

    @Override
    public ActionType convert(TypedActionResult result) {
        return result.getActionType();
    }

}
