/*
 * Builds intents that open a window descriptor's activity and wraps them in Caller objects that
 * choose how the intent is started. A builder must first be prepared through prepare,
 * forAppContext or forCurrentContext, which fill its intent. Taking a caller before that leaves
 * the intent null. When the target app context is not in the manager yet, the intent launches that
 * context, and the real window intent travels along as a parcelable result action to be opened
 * later. As a WindowIntentFactory, it builds a non-root default caller and returns that caller's
 * intent.
 */
package eu.pelravex.vas.windows.caller;

import android.content.Intent;

import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.app.context.AppContextManager;
import eu.pelravex.vas.app.context.ContextLauncherIntents;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.windows.ResultAction;
import eu.pelravex.vas.windows.WindowDescriptor;
import eu.pelravex.vas.windows.launch.IntentHandler;
import eu.pelravex.vas.windows.launch.WindowIntentFactory;

public class WindowCaller implements WindowIntentFactory {

	private final BaseActivity baseActivity;

	/**
	 * Reads the id that putExtras stored; getStringExtra gives null when the extra is absent.
	 */
	public static String getAppContextId(Intent intent) {
		return intent.getStringExtra("WindowCaller.APP_CONTEXT_ID");
	}

	public static void setAppContextId(String appContextId, Intent intent) {
		intent.putExtra("WindowCaller.APP_CONTEXT_ID", appContextId);
	}

	public interface CallerBuilder {

		PreparedBuilder prepare();

		PreparedBuilder forAppContext(String appContextId);

		PreparedBuilder forCurrentContext();
	}

	public interface PreparedBuilder extends CallerChooser {

		Caller createCaller();
	}

	public interface CallerChooser {

		Caller chooseRoot();

		Caller chooseDefault();
	}

	public interface Caller {

		void call();
	}

	private class CallerBuilderImpl implements CallerBuilder, PreparedBuilder {

		private final IntentHandler resultHandler;
		private final WindowDescriptor windowAction;
		private final boolean asRoot;
		private Intent intent;
		private Intent rootIntent;

		public CallerBuilderImpl(WindowDescriptor windowAction, boolean asRoot, IntentHandler resultHandler) {
			super();
			this.windowAction = windowAction;
			this.asRoot = asRoot;
			// A null handler becomes a no-op one, so putExtras can call it without checks.
			this.resultHandler = resultHandler == null ? new NoOpResultHandler() : resultHandler;
		}

		private Intent createIntent(WindowDescriptor windowAction, AppContext appContext) {
			Class activityClass = appContext.wrapWindow(windowAction).getActivityClass();
			return new Intent(baseActivity, activityClass);
		}

		private ResultCaller createResultCaller(ResultAction resultAction) {
			// In this path the intent is the context launcher intent, so the pending window action
			// is stored inside the launcher intent.
			intent.putExtra("EmbAppSplash.RESULT_ACTION", resultAction);
			return new ResultCaller(intent, baseActivity);
		}

		private void putExtras(String appContextId, Intent intent) {
			intent.putExtra("WindowCaller.AS_ROOT", asRoot);
			WindowCaller.setAppContextId(appContextId, intent);
			// The handler runs after the builder's own extras, so it can read or overwrite them.
			resultHandler.handleIntent(intent);
		}

		@Override
		public PreparedBuilder prepare() {
			intent = createIntent(windowAction, baseActivity.getAppContext());
			// The current activity's app context supplies both the activity class and the context
			// id.
			putExtras(baseActivity.getAppContext().getContextId(), intent);
			return this;
		}

		@Override
		public PreparedBuilder forAppContext(String appContextId) {
			return forAppContext2(appContextId);
		}

		public CallerBuilderImpl forAppContext2(String appContextId) {
			AppContextManager target = baseActivity.getAppContextManager();
			if (target.contains(appContextId)) {
				intent = createIntent(windowAction, target.get(appContextId));
				putExtras(appContextId, intent);
			} else {
				// Context not available yet: launch it and carry the window intent as a result action
				intent = ContextLauncherIntents.create(baseActivity, appContextId);
				rootIntent = new Intent();
				// Only this branch sets rootIntent, and its being non-null switches all three
				// caller methods to the result-action form. It gets no component here; the carried
				// action binds it to the window's activity class when executed.
				putExtras(appContextId, rootIntent);
			}

			return this;
		}

		@Override
		public PreparedBuilder forCurrentContext() {
			return forAppContext2(null);
		}

		@Override
		public Caller createCaller() {
			// Example: if the context is missing, the launcher starts for result carrying a
			// ClearTopCallAction. Otherwise the window intent starts for result, with its flags
			// replaced by FLAG_ACTIVITY_CLEAR_TOP.
			return rootIntent != null ? createResultCaller(new CallWindowAction.ClearTopCallAction(rootIntent, windowAction.getWindowName(), baseActivity))
					: new ClearTopResultCaller(intent, baseActivity);
		}

		@Override
		public Caller chooseRoot() {
			// With the context present, the current activity finishes and passes a find-root
			// action down the stack. Without it, the launcher starts first, and the window opens
			// from the root afterwards.
			return rootIntent != null ? createResultCaller(new ClearToRootCaller.OpenAfterRootAction(rootIntent, windowAction.getWindowName())) : new ClearToRootCaller(
					intent, baseActivity);
		}

		public ResultCaller createTopCaller() {
			// Both branches return a ResultCaller, so the intent is always started for result with
			// code 65535.
			return rootIntent != null ? createResultCaller(new CallWindowAction.OnTopCallAction(rootIntent, windowAction.getWindowName(), baseActivity))
					: new ResultCaller(intent, baseActivity);
		}

		@Override
		public Caller chooseDefault() {
			return createTopCaller();
		}

	}

	public WindowCaller(BaseActivity baseActivity) {
		this.baseActivity = baseActivity;
	}

	private CallerBuilderImpl newBuilder(WindowDescriptor windowAction, boolean asRoot, IntentHandler resultHandler) {
		return new CallerBuilderImpl(windowAction, asRoot, resultHandler);
	}

	@Override
	public Intent createIntent(WindowDescriptor descriptor, IntentHandler resultHandler, String appContextId) {
		// Returns only the intent and starts nothing; the asRoot extra is always false here.
		return newBuilder(descriptor, false, resultHandler).forAppContext2(appContextId).createTopCaller().getIntent();
	}

	public CallerBuilder builder(WindowDescriptor windowAction) {
		return builderFor(windowAction, false, null);
	}

	public CallerBuilder builderWithAction(WindowDescriptor windowAction, IntentHandler resultHandler) {
		return builderFor(windowAction, false, resultHandler);
	}

	public CallerBuilder builderFor(WindowDescriptor windowAction, boolean asRoot, IntentHandler resultHandler) {
		return newBuilder(windowAction, asRoot, resultHandler);
	}

	public CallerBuilder rootBuilder(WindowDescriptor windowAction) {
		return builderFor(windowAction, true, null);
	}

	public CallerBuilder rootBuilderWithAction(WindowDescriptor windowAction, IntentHandler resultHandler) {
		return builderFor(windowAction, true, resultHandler);
	}

	private static class NoOpResultHandler implements IntentHandler {

		@Override
		public void handleIntent(Intent intent) {
		}
	}
}
