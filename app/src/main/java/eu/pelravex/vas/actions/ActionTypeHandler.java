/*
 * Key filter for action events, built with an action type as its key; it takes the key of each
 * value from the event's first element.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.android.event.KeyFilter;

public class ActionTypeHandler extends KeyFilter {

	public ActionTypeHandler(ActionType type) {
		super(type);
	}

	protected Object extract(ActionEvent<ActionType, Object> val) {
		return val.getFirst();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object extractKey(Object val) {
		// The cast is unchecked; a value that is not an ActionEvent throws ClassCastException.
		return extract((ActionEvent<ActionType, Object>) val);
	}

}
