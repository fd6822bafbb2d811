/*
 * Base for screen components that tie an activity to dialogs, window launching, network
 * operations, action dispatching and lifecycle events. The constructor only stores the host, the
 * window factory and the activity. restoreState creates the state registry and the result cache,
 * and register and saveToBundle depend on them. initialize fetches the per-name FormBinder from a
 * retained UtilityFragment and commits or restores the host's fragments. ensureInitialized then
 * builds the dialog, windows, operations and actions once, in that order. Lifecycle callbacks push
 * events onto lifecycleEvents, where the subclass observer and the progress indicator consume
 * them.
 */
package eu.pelravex.vas.base.components;

import android.content.Context;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import eu.pelravex.android.Cache;
import eu.pelravex.android.ParcelableCache;
import eu.pelravex.android.activityresult.ActivityResultListener;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.event.Consumer;
import eu.pelravex.android.event.MappingRegistry;
import eu.pelravex.android.event.SimpleDispatcher;
import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.BaseStateRegistry;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.lifecycle.LifecycleEventFilter;
import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.style.Named;
import eu.pelravex.operations.Queue;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.operations.event.EventRecord;
import eu.pelravex.operations.event.MessageInfo;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.OperationMessage;
import eu.pelravex.vas.access.CombinedLevelProvider;
import eu.pelravex.vas.access.AuthContext;
import eu.pelravex.vas.access.AuthorizationChecker;
import eu.pelravex.vas.access.state.AuthState;
import eu.pelravex.vas.actions.ActionDispatcher;
import eu.pelravex.vas.actions.ActionEvent;
import eu.pelravex.vas.actions.ActionSubscriber;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.ChannelEventRouter;
import eu.pelravex.vas.actions.ObservableActionRegistry;
import eu.pelravex.vas.actions.SingleRegistrationListener;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.app.context.ParamsContributor;
import eu.pelravex.vas.base.ContextHolder;
import eu.pelravex.vas.async.UiThreadExecutor;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.fragments.FragmentUtils;
import eu.pelravex.vas.logic.FormBinder;
import eu.pelravex.vas.operations.EventFilteringOperation;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.OperationEventRegistry;
import eu.pelravex.vas.operations.OperationResult;
import eu.pelravex.vas.operations.OperationsManager;
import eu.pelravex.vas.product.list.ProductsListFactory;
import eu.pelravex.vas.product.list.model.SimplifiedProductsListResult;
import eu.pelravex.vas.product.scan.ProductCodeScanHandler;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.ui.ProgressIndicatorLifecycle;
import eu.pelravex.vas.ui.Toggleable;
import eu.pelravex.vas.windows.Refreshable;
import eu.pelravex.vas.windows.launch.WindowIntentFactory;
import eu.pelravex.vas.windows.launch.WindowStarter;
import eu.pelravex.vas.windows.launch.WindowStarterImpl;

import java.util.concurrent.Executor;

public abstract class BaseComponent implements StateRegistry, Named, AuthContext, ContextHolder, ContextInfoProvider {
	/**
	 * Built from the VasContext singleton's access manager and permissions when the object is
	 * created, then handed to OperationsManager in initOperations.
	 */
	private CombinedLevelProvider accessProvider = new AuthorizationChecker(VasContext.getInstance().getAccessManager(), VasContext.getInstance()
			.getComponentProvider().getPermissions());
	private FragmentHost host;
	private WindowIntentFactory windowFactory;
	private SherlockFragmentActivity activity;
	private DialogManager dialog;
	private WindowStarterImpl windowsManager;
	/**
	 * Result caches keyed by result class. The field stays null until restoreState runs, and it is
	 * saved to the Bundle under cacheKey() plus "OperationsResultCache".
	 */
	private ParcelableCache<Class, Cache<NetworkQuery, ?>> operationsResultCache;
	private BaseStateRegistry lifecycleHelper;
	/**
	 * Set by ensureInitialized after initComponents, so later calls do nothing.
	 */
	private boolean initialized;
	private OperationsManager operations;
	private FormBinder logic;
	private SimpleDispatcher<LifecycleEvent> lifecycleEvents = new SimpleDispatcher<LifecycleEvent>();
	private SingleRegistrationListener<ActionType, Object> actionHub;
	/**
	 * ObservableActionRegistry reports action events into this registry, and getActionResults
	 * exposes it to subscribers.
	 */
	private MappingRegistry<ActionEvent<ActionType, Object>> actionResults = new MappingRegistry<ActionEvent<ActionType, Object>>();
	private com.octo.android.robospice.SpiceManager spiceManager = new com.octo.android.robospice.SpiceManager(OperationsService.class);
	/**
	 * Maps each ActionType to the consumer that handles it. initActions fills it, and the
	 * ActionDispatcher shares it.
	 */
	private ChannelEventRouter<ActionType> actionTracker = new ChannelEventRouter<ActionType>();
	/**
	 * Package-private so ProxyActionListener can enqueue actions on it directly.
	 */
	ActionDispatcher actionHandler;

	protected BaseComponent(FragmentHost host, WindowIntentFactory windowFactory, SherlockFragmentActivity activity) {
		this.host = host;
		this.windowFactory = windowFactory;
		this.activity = activity;
	}

	private void initDialog() {
		if (dialog == null) {
			dialog = createDialog(UiThreadExecutor.getMainExecutor());
		}
	}

	/**
	 * The subscription happens only when the subclass returns a non-null observer, and the
	 * START_STOP filter limits which pushed events it receives.
	 */
	private void registerLifecycleListener() {
		Consumer<? super LifecycleEvent> listener = createLifecycleObserver();
		if (listener != null) {
			getLifecycleEvents().subscribe(LifecycleEventFilter.START_STOP, listener);
		}
	}

	/**
	 * The retained UtilityFragment returns the same FormRegistry for the same getName() each time,
	 * so form logic survives activity recreation.
	 */
	private void initLogic() {
		logic = utilityFragment().getLogic(getName());
	}

	private UtilityFragment utilityFragment() {
		// The fixed tag makes repeated calls find the fragment already added instead of adding
		// another one.
		return FragmentUtils.findOrAddFragment(activity.getSupportFragmentManager(), "UTILITY_FRAGMENT_TAG", UtilityFragment.FACTORY);
	}

	/**
	 * Prefixes every Bundle key so components of a different class or name don't overwrite each
	 * other's state; class name Foo with name bar gives "Foobar".
	 */
	private String cacheKey() {
		return getClass().getName() + getName();
	}

	/**
	 * The null check makes this run once. Each proxy action routes to a ProxyActionListener that
	 * re-enqueues onto actionHandler. The scan handler's validator comes from OperationFactory,
	 * which calls getOperations, so initOperations must have run first. Finally the dispatcher
	 * subscribes to the shared action hub.
	 */
	private void initActions() {
		if (actionHandler == null) {
			actionHandler = new ActionDispatcher(this, actionTracker);
			ProxyActionListener proxyListener = new ProxyActionListener(this);
			for (ActionType proxyAction : ActionType.getProxyActions()) {
				actionTracker.put(proxyAction, proxyListener);
			}
			ValueRequester codeValidator = ProductsListFactory.createSimplifiedLoader(OperationFactory.createOperation(this,
					new SearchFailureListener(this), SimplifiedProductsListResult.class), this, this);
			actionTracker.put(ActionType.PRODUCT_CODE_SCAN, new ProductCodeScanHandler(actionHandler, codeValidator, activity));
			getActionHub().subscribe(actionHandler);
		}
	}

	private void initWindows() {
		if (windowsManager == null) {
			windowsManager = createWindowsManager();
		}
	}

	/**
	 * windowsManager is null until initWindows runs. This getter and the two after it return that
	 * same object under different interfaces.
	 */
	@Override
	public WindowStarter getWindowStarter() {
		return windowsManager;
	}

	public WindowStarterImpl getWindowsManager() {
		return windowsManager;
	}

	public ActivityResultListener getWindowsController() {
		return windowsManager;
	}

	/**
	 * Observers subscribed with the START_STOP filter receive this event.
	 */
	public void onStart() {
		lifecycleEvents.push(LifecycleEvent.START);
	}

	public void onPause() {
		lifecycleEvents.push(LifecycleEvent.PAUSE);
	}

	public void onStop() {
		lifecycleEvents.push(LifecycleEvent.STOP);
	}

	public void onDestroy() {
		lifecycleEvents.push(LifecycleEvent.DESTROY);
	}

	public Refreshable getHost() {
		return getComponentHost();
	}

	public FormBinder getLogic() {
		return logic;
	}

	@Override
	public AppContext getAppContext() {
		return host.getAppContext();
	}

	public Source<LifecycleEvent> getLifecycleEvents() {
		return lifecycleEvents;
	}

	protected abstract DialogManager createDialog(Executor mainExecutor);

	/**
	 * Dereferences operations through getOperations, so it works only after ensureInitialized.
	 */
	public <T extends OperationResult> Loader<NetworkQuery, T> queryFor(Class<T> clazz) {
		return getOperations().getLoader(clazz);
	}

	@Override
	public AuthState getAuthState() {
		return VasContext.getInstance().getAccessManager();
	}

	/**
	 * A null bundle means a fresh start with an empty registry and cache. Otherwise both are read
	 * back from the bundle.
	 */
	public void restoreState(Bundle state) {
		if (state == null) {
			initDefaultState();
		} else {
			restoreFromBundle(state);
		}
	}

	@Override
	public void register(String name, Restorable observer) {
		lifecycleHelper.register(name, observer);
	}

	@Override
	public ParamsContributor getContextInfo() {
		return getAppContext();
	}

	/**
	 * On a fresh start the host commits its pending fragments. On re-creation the host restores
	 * them from the saved bundle instead.
	 */
	public void initialize(Bundle savedState) {
		initLogic();
		if (savedState == null) {
			host.commitPendingFragments();
		} else {
			host.initState(savedState);
		}
		registerLifecycleListener();
	}

	protected void restoreFromBundle(Bundle state) {
		// The key must match the one saveToBundle writes, or the cache comes back null.
		operationsResultCache = state.getParcelable(cacheKey() + "OperationsResultCache");
		lifecycleHelper = new BaseStateRegistry(state, cacheKey());
	}

	@Override
	public EventFilteringOperation<MessageInfo<ActionType>, OperationResult> getOperations() {
		// operations is null until initOperations runs, so this call requires ensureInitialized
		// first.
		return operations.getDynamicActionsExecutor();
	}

	public void saveToBundle(Bundle state) {
		// lifecycleHelper comes from restoreState, so saving before restoring would dereference
		// null.
		lifecycleHelper.writeTo(state);
		state.putParcelable(cacheKey() + "OperationsResultCache", operationsResultCache);
	}

	@Override
	public OperationEventRegistry getTaskRunner() {
		return operations;
	}

	@Override
	public StateRegistry getLifecycle() {
		return this;
	}

	public abstract Source<OperationMessage<ActionType>> createEventSource();

	@Override
	public Context getContext() {
		return host.getContext();
	}

	/**
	 * Operations come before actions because initActions builds a loader through getOperations.
	 * runSubscriptions runs once the action handler is subscribed to the hub.
	 */
	protected void initComponents() {
		initDialog();
		initWindows();
		initOperations();
		initActions();
		operations.runSubscriptions();
	}

	protected abstract ActionSubscriber<Integer, Integer> createIntegerActions();

	protected abstract ActionSubscriber<ActionType, Object> createActionHandlerMap();

	protected abstract Consumer<? super LifecycleEvent> createLifecycleObserver();

	public void onResume() {
		lifecycleEvents.push(LifecycleEvent.RESUME);
	}

	/**
	 * Declared final so subclasses cannot override the once-only guard.
	 */
	public final void ensureInitialized() {
		if (!initialized) {
			initComponents();
			initialized = true;
		}
	}

	public Queue<TypedActionResult> getActionDispatcher() {
		return actionHandler;
	}

	public Source<EventRecord<NetworkQuery, OperationCycle>> getOperationsEvents() {
		return operations.getCycleSource();
	}

	public SherlockFragmentActivity getSherlockActivity() {
		return activity;
	}

	protected void initOperations() {
		if (operations == null) {
			operations = new OperationsManager();
			ActionSubscriber<ActionType, Object> actionDispatcher = getActionHub();
			// operationsResultCache is passed as it is, so it is the restored or default cache
			// only if restoreState ran earlier. getActionHub returns the same hub that initActions
			// later subscribes to.
			operations.initialize(this, spiceManager, operationsResultCache, accessProvider, actionDispatcher, createIntegerActions(), createUiContext());
		}
	}

	/**
	 * Built lazily on the first call by wrapping the subclass action map in an
	 * ObservableActionRegistry that reports to actionResults. Every later call returns the same
	 * listener.
	 */
	public ActionSubscriber<ActionType, Object> getActionHub() {
		if (actionHub == null) {
			ObservableActionRegistry actionHandler = new ObservableActionRegistry<ActionType, Object>(createActionHandlerMap(), actionResults);
			actionHub = new SingleRegistrationListener<ActionType, Object>(actionHandler);
		}
		return actionHub;
	}

	public Source<ActionEvent<ActionType, Object>> getActionResults() {
		return actionResults;
	}

	protected Toggleable createUiContext() {
		// Drives a progress indicator from this component's lifecycle events. SimpleBaseComponent
		// replaces it.
		return new ProgressIndicatorLifecycle(lifecycleEvents, activity);
	}

	protected void initDefaultState() {
		// A null bundle gives the registry nothing to restore, and the new cache starts empty.
		lifecycleHelper = new BaseStateRegistry(null, cacheKey());
		operationsResultCache = new ParcelableCache<Class, Cache<NetworkQuery, ?>>();
	}

	@Override
	public DialogManager getDialogHost() {
		return dialog;
	}

	protected WindowStarterImpl createWindowsManager() {
		// Passes this for two of the constructor's collaborators. Subclasses may override it to
		// supply another manager.
		return new WindowStarterImpl(host, this, this, windowFactory);
	}

	protected FragmentHost getComponentHost() {
		return host;
	}
}
