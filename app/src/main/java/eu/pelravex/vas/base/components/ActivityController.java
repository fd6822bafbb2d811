/*
 * Per-activity controller built on BaseComponent that connects a host activity's action
 * dispatching, window-result handling, dialogs and lifecycle logging. createIntegerActions lazily
 * builds a SingleRegistrationListener around AuthErrorMapping, and initComponents then subscribes
 * the UnauthorizedOperationHandler to it. So initComponents relies on createIntegerActions having
 * already run, because the listener field is only assigned there. The result dispatcher is shared
 * with AuthErrorMapping and exposed through initWindows, and the 401 handler is exposed through
 * initActions. onResume shows the showcase overlay once the base resume has finished.
 */
package eu.pelravex.vas.base.components;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.event.Consumer;
import eu.pelravex.android.event.SimpleDispatcher;
import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.operations.Deliverable;
import eu.pelravex.operations.event.OperationMessage;
import eu.pelravex.vas.access.AuthenticateActionFactory;
import eu.pelravex.vas.access.hello.HelloOperationFactory;
import eu.pelravex.vas.actions.ActionSubscriber;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.ActionTypeRegistry;
import eu.pelravex.vas.actions.SingleRegistrationListener;
import eu.pelravex.vas.cache.ParcelablePersister;
import eu.pelravex.vas.operations.AuthErrorMapping;
import eu.pelravex.vas.overlay.ShowcaseOverlayManager;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.windows.caller.WindowCaller;

import java.util.concurrent.Executor;

public class ActivityController extends BaseComponent {
	/**
	 * Serves both as the event source from createEventSource and as the dispatcher handed to
	 * ActionTypeRegistry, so actions the registry emits reach that source's subscribers.
	 */
	private SimpleDispatcher<OperationMessage<ActionType>> actionListeners = new SimpleDispatcher<>();
	/**
	 * Shared with AuthErrorMapping and returned by initWindows, so both sides work on the same
	 * dispatcher.
	 */
	private SimpleDispatcher<OperationMessage<Integer>> resultReceiver = new SimpleDispatcher<>();
	/**
	 * Keeps the queue subscribed under HTTP 401 and re-enqueues it when run; handed out as a
	 * Deliverable by initActions.
	 */
	private UnauthorizedOperationHandler operationCallbacks = new UnauthorizedOperationHandler();
	private SingleRegistrationListener<Integer, Integer> windowResultListeners;
	private WindowCaller windowCaller;
	private ShowcaseOverlayManager overlay;

	/**
	 * The activity acts as both FragmentHost and SherlockFragmentActivity here, and also supplies
	 * its own WindowCaller.
	 */
	public ActivityController(final BaseActivity activity) {
		this(activity, activity.getWindowCaller(), activity, new ShowcaseOverlayManager(activity));

	}


	public ActivityController(FragmentHost host, WindowCaller windowCaller,
	                          SherlockFragmentActivity activity, ShowcaseOverlayManager overlay) {
		super(host, windowCaller, activity);

		this.overlay = overlay;
		this.windowCaller = windowCaller;
	}

	@Override
	protected DialogManager createDialog(Executor executor) {
		return new DialogManager(getSherlockActivity().getSupportFragmentManager(), executor);
	}

	@Override
	public Source<OperationMessage<ActionType>> createEventSource() {
		return actionListeners;
	}

	@Override
	public String getName() {
		return getSherlockActivity().getClass().getName();
	}


	@Override
	protected void initComponents() {
		super.initComponents();

		// windowResultListeners must already be set by createIntegerActions; otherwise this call
		// throws NullPointerException.
		windowResultListeners.subscribe(operationCallbacks);
	}

	@Override
	public ActionSubscriber<Integer, Integer> createIntegerActions() {
		// Built only once; later calls return the same listener, so the hello and authenticate
		// factories are not recreated.
		if (windowResultListeners == null) {
			HelloOperationFactory helloOperation = new HelloOperationFactory(this, getAuthState(), getHost(), getDialogHost(), getWindowStarter());
			// The authenticate factory wraps the hello operation, and both are passed to
			// AuthErrorMapping.
			AuthenticateActionFactory authenticateOperation = new AuthenticateActionFactory(this, VasContext.getInstance().getComponentProvider().getAccess(), helloOperation);
			windowResultListeners = new SingleRegistrationListener<Integer, Integer>(new AuthErrorMapping(this, resultReceiver, helloOperation, authenticateOperation));
		}

		return windowResultListeners;
	}

	public Deliverable initActions() {
		return operationCallbacks;
	}

	public Source<OperationMessage<Integer>> initWindows() {
		return resultReceiver;
	}

	@Override
	protected ActionSubscriber<ActionType, Object> createActionHandlerMap() {
		return new ActionTypeRegistry(this, ParcelablePersister.getInstance(),
				getAppContext(), getHost(), windowCaller, getContext(),
				getDialogHost(), getWindowStarter(), actionListeners, this);
	}

	@Override
	protected Consumer<? super LifecycleEvent> createLifecycleObserver() {
		return new ActivityLifecycleListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs after the base resume so the overlay appears on an already resumed component.
		overlay.showIfNeeded();
	}
}
