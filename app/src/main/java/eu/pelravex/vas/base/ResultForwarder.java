/*
 * Consumer that hands each accepted value, unchanged, to the wrapped ValueSetter's applyValue,
 * linking a requester's callback to value updates.
 */
package eu.pelravex.vas.base;

import eu.pelravex.operations.Consumer;

class ResultForwarder implements Consumer {
	final DefaultOperationRunner outer;
	final eu.pelravex.form.ValueSetter handler;

	ResultForwarder(DefaultOperationRunner outer, eu.pelravex.form.ValueSetter handler) {
		this.outer = outer;
		this.handler = handler;
	}

	@Override
	public void accept(final Object value) {
		handler.applyValue(value);
	}
}
