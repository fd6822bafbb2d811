/*
 * Opens the embedded-app splash window for an app id, as an operation created by a factory that
 * holds a WindowCaller. The factory pairs each callback with the caller in a new AppSplashAction,
 * and execute hands its params to openSplash.
 */
package eu.pelravex.vas.app;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.actions.CallerActionFactory;
import eu.pelravex.vas.apps.launcher.EmbAppSplash;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.WindowCallAction;
import eu.pelravex.vas.windows.caller.WindowCaller;

public class AppSplashAction extends WindowCallAction {

	public AppSplashAction(Callback callback, WindowCaller caller) {
		super(callback, caller);
	}

	protected Void openSplash(AppIdParam appId) {
		// Targets the splash activity with the app id as an extra, in the current context with the
		// default choice; the action returns no value.
		getCaller().builderWithAction(VasWindows.Activities.EMB_APP_SPLASH, EmbAppSplash.createEmbAppIdExtra(appId.getAppId())).forCurrentContext().chooseDefault().call();
		return null;
	}

	@Override
	protected Object execute(Object params) {
		// Params that are not an AppIdParam fail here with ClassCastException.
		return openSplash((AppIdParam) params);
	}

	public static class AppSplashActionFactory extends CallerActionFactory<AppIdParam> {

		public AppSplashActionFactory(WindowCaller windowAction) {
			super(windowAction);
		}

		@Override
		protected CancellableOperation<? super AppIdParam> createAction(Callback<? super Void, ? super Void> callback, WindowCaller windowAction) {
			return new AppSplashAction(callback, windowAction);
		}

	}

}
