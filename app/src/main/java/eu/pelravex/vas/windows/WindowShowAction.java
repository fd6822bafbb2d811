/*
 * Turns an app-scoped parameter into a window opening. The subclass finds the window, supplies an
 * intent handler and says whether the window opens as root; the WindowCaller builder is then
 * scoped to the parameter's app id and called. Root openings go through the overridable
 * closeWindow, and all other openings use the default choice. Success is reported only after the
 * call returns, and the action can never be cancelled.
 */
package eu.pelravex.vas.windows;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.CallbackAction;
import eu.pelravex.vas.windows.caller.WindowCaller;
import eu.pelravex.vas.windows.launch.IntentHandler;

/**
 * Opens the window that the parameters name, in the parameters' app context, on top of the current
 * one or as the root window. An unknown window ends in onFailure.
 */
public abstract class WindowShowAction extends CallbackAction<AppIdParam, Void, Void> {

	private final WindowCaller caller;

	protected WindowShowAction(Callback<? super Void, ? super Void> callback, WindowCaller caller) {
		super(callback);
		this.caller = caller;
	}

	protected WindowCaller getCaller() {
		return caller;
	}

	protected abstract WindowDescriptor findWindow(AppIdParam param);

	/**
	 * Puts the window's extras on its intent; may be null.
	 */
	protected abstract IntentHandler createResultHandler(AppIdParam param);

	protected abstract boolean isRootWindow(AppIdParam param);

	/**
	 * Opens a root window: clears back to the root, then opens it there.
	 */
	protected void closeWindow(WindowCaller.PreparedBuilder next) {
		next.chooseRoot().call();
	}

	@Override
	public void enqueue(AppIdParam param) {
		WindowDescriptor window = findWindow(param);
		// An unknown window opens nothing and never reaches onSuccess.
		if (window == null) {
			onFailure();
			return;
		}
		IntentHandler handler = createResultHandler(param);
		if (isRootWindow(param)) {
			// The prepared builder is passed on without being called; closeWindow is responsible
			// for calling it.
			closeWindow(caller.rootBuilderWithAction(window, handler).forAppContext(param.getAppId()));
		} else {
			caller.builderWithAction(window, handler).forAppContext(param.getAppId()).chooseDefault().call();
		}
		// Reached on both paths once the builder call has returned.
		onSuccess(null);
	}

	@Override
	public boolean isCancelled() {
		return false;
	}
}
