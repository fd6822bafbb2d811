/*
 * Adapts a Requester to the OperationRunner contract. run hands the parameter to the wrapped
 * request, along with a ResultForwarder built around the given ValueSetter. That forwarder pushes
 * whatever value the requester delivers into the setter.
 */
package eu.pelravex.vas.base;

import eu.pelravex.form.ValueSetter;
import eu.pelravex.operations.Requester;

public class DefaultOperationRunner<V, S> implements OperationRunner<V, S> {

	private Requester<? extends V, ? super S> operation;

	public DefaultOperationRunner(Requester<? extends V, ? super S> operation) {
		this.operation = operation;
	}

	@Override
	public void run(final ValueSetter<? super V> valueSetter, final S param) {
		operation.request(new ResultForwarder(this, valueSetter), param);
	}
}
