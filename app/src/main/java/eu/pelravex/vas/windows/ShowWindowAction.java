/*
 * Opens a window found by name among the windows that a WindowsHolder supplies. Each hook
 * inherited from WindowShowAction receives an AppIdParam and casts it to ShowWindowParam, so
 * anything other than a ShowWindowParam fails with a ClassCastException. The nested Factory gives
 * each new action its caller and the holder it was built with.
 */
package eu.pelravex.vas.windows;

import android.util.Log;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.CallerActionFactory;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.windows.caller.WindowCaller;
import eu.pelravex.vas.windows.launch.IntentHandler;

public class ShowWindowAction extends WindowShowAction {

	private WindowsHolder windowsHolder;

	public ShowWindowAction(Callback<? super Void, ? super Void> callback, WindowCaller caller, WindowsHolder windowsHolder) {
		super(callback, caller);
		this.windowsHolder = windowsHolder;
	}

	@Override
	protected boolean isRootWindow(AppIdParam param) {
		// Whether the window opens as root comes only from the parameter's asRoot flag.
		return isRootWindow((ShowWindowParam) param);
	}

	protected boolean isRootWindow(ShowWindowParam param) {
		return param.isAsRoot();
	}

	@Override
	protected IntentHandler createResultHandler(AppIdParam param) {
		return createResultHandler((ShowWindowParam) param);
	}

	protected IntentHandler createResultHandler(ShowWindowParam param) {
		// No result handler by default; subclasses can override this to supply one.
		return null;
	}

	@Override
	protected WindowDescriptor findWindow(AppIdParam param) {
		return findWindow((ShowWindowParam) param);
	}

	protected WindowDescriptor findWindow(ShowWindowParam param) {
		String windowName = param.getWindowName();
		WindowDescriptor window = VasWindows.findWindowByName(windowName, windowsHolder.getWindows());
		// An unknown name only logs a warning, and null still goes back to the base class.
		if (window == null) {
			Log.w("ShowWindowAction", "Opening window: " + windowName + " requested but no such window.");
		}
		return window;
	}

	/**
	 * Keeps one WindowsHolder and passes it to every action it creates, together with the caller
	 * the base factory provides.
	 */
	public static class Factory extends CallerActionFactory<ShowWindowParam> {

		private WindowsHolder windowsHolder;

		public Factory(WindowCaller windowCaller, WindowsHolder windowsHolder) {
			super(windowCaller);
			this.windowsHolder = windowsHolder;
		}

		@Override
		protected CancellableOperation<? super ShowWindowParam> createAction(Callback<? super Void, ? super Void> callback,
				WindowCaller windowCaller) {
			return new ShowWindowAction(callback, windowCaller, windowsHolder);
		}

	}
}
