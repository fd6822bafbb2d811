/*
 * Base for actions that do their work through a WindowCaller. enqueue runs the subclass's execute
 * with the parameter and then always reports success with no value, and the action can never be
 * cancelled.
 */
package eu.pelravex.vas.windows;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.CallbackAction;
import eu.pelravex.vas.windows.caller.WindowCaller;

/**
 * An action that opens a window itself through the caller, then reports success.
 */
public abstract class WindowCallAction extends CallbackAction<AppIdParam, Void, Void> {

	private final WindowCaller caller;

	protected WindowCallAction(Callback<? super Void, ? super Void> callback, WindowCaller caller) {
		super(callback);
		this.caller = caller;
	}

	protected WindowCaller getCaller() {
		return caller;
	}

	protected abstract Object execute(Object params);

	@Override
	public void enqueue(AppIdParam param) {
		execute(param);
		// onSuccess follows execute unconditionally and ignores its return value. An exception
		// thrown by execute skips onSuccess.
		onSuccess(null);
	}

	@Override
	public boolean isCancelled() {
		return false;
	}
}
