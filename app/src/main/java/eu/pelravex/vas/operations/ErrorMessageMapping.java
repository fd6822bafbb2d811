/*
 * Base for mapping status codes to message operations. Each subscribed code gets an operation
 * whose factory asks the result mapper to launch with a message resource id. Subclasses supply the
 * default code and message id, which subscribe registers. register adds further code-to-message
 * pairs with the same listener.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Queue;
import eu.pelravex.operations.Registrar;
import eu.pelravex.vas.actions.ActionOperationFactory;
import eu.pelravex.vas.actions.LifecycleActionProvider;

public abstract class ErrorMessageMapping<Type, Param, Result, E> extends
		LifecycleActionProvider<Type, Param> {

	OperationLauncher<Result, E> resultMapper;

	protected ErrorMessageMapping(
			StateRegistry registry,
			OperationLauncher<Result, E> resultMapper) {
		super(registry);
		this.resultMapper = resultMapper;
	}

	/**
	 * The resource id is stored in the handler and only passed to resultMapper.launch when an
	 * operation is created.
	 */
	private ActionOperationFactory<Param, Result, E> createHandler(final int id) {
		return new ErrorStatusHandler(this, id);
	}

	protected Queue<Param> operationFor(Type code, int resId) {
		return createOperation(code, createHandler(resId));
	}

	protected abstract int getDefaultMessageId();

	protected abstract Type getStatusCode();

	@Override
	public void subscribe(Registrar<Type, Param> registrar) {
		Type code = getStatusCode();
		// The status code serves both as the registration key and as the argument to
		// createOperation.
		registrar.subscribe(code, operationFor(code, getDefaultMessageId()),
				getListener());
	}

	protected void register(Registrar<Type, Param> registrar, Type code,
			int resId) {
		registrar.subscribe(code, operationFor(code, resId), getListener());
	}

}
