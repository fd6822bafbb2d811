/*
 * Wires a component's network operations to four event feeds: operation cycles that drive a
 * progress toggle, exceptions, HTTP status codes and dynamic action results. initialize builds
 * them in a fixed order. The cycle feed comes first, because every LifecycleBinder and the
 * LocationQueryTracker take cycleSource. The exception and status feeds must exist before
 * createOperationFor routes the loader's errors into them. Each channel is a pair of dispatchers:
 * raw events go to a LifecycleBinder, and its MessageInfo output lands in the second dispatcher.
 * The subscribe and bind methods only attach mapped listeners to these dispatchers, so before
 * initialize they pass a null source.
 */
package eu.pelravex.vas.operations;

import android.util.Pair;

import com.octo.android.robospice.SpiceManager;

import eu.pelravex.android.Cache;
import eu.pelravex.android.ClassExtractor;
import eu.pelravex.android.ClosestClassRegistry;
import eu.pelravex.android.Converter;
import eu.pelravex.android.IdentityConverter;
import eu.pelravex.android.KeyedRegistry;
import eu.pelravex.android.PrependingList;
import eu.pelravex.android.event.AbstractDispatcher;
import eu.pelravex.android.event.AcceptAllFilter;
import eu.pelravex.android.event.Bus;
import eu.pelravex.android.event.Consumer;
import eu.pelravex.android.event.DefaultDispatcher;
import eu.pelravex.android.event.Filter;
import eu.pelravex.android.event.KeyFilter;
import eu.pelravex.android.event.MappedFilter;
import eu.pelravex.android.event.MappingRegistry;
import eu.pelravex.android.event.ReplayDispatcher;
import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.CacheProvider;
import eu.pelravex.operations.DefaultCacheProvider;
import eu.pelravex.operations.Deliverable;
import eu.pelravex.operations.LoaderProvider;
import eu.pelravex.operations.outcome.ExceptionHolder;
import eu.pelravex.operations.outcome.StatusCode;
import eu.pelravex.operations.event.CycleProvider;
import eu.pelravex.operations.event.EventDispatcher;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.operations.event.EventRecord;
import eu.pelravex.operations.event.LifecycleBinder;
import eu.pelravex.operations.event.MessageInfo;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.QueueEventSink;
import eu.pelravex.vas.access.CombinedLevelProvider;
import eu.pelravex.vas.actions.ActionSubscriber;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.CompositeListener;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.base.components.BaseComponent;
import eu.pelravex.vas.ui.Toggleable;
import eu.pelravex.vas.windows.Refreshable;

import java.util.ArrayList;
import java.util.Collection;

public class OperationsManager implements OperationEventRegistry {

    /**
     * Gives the ActionType that keys handlers in the dynamic action channel; actionResultMapper
     * supplies the parameter from the same TypedActionResult.
     */
    private static final Converter<TypedActionResult, ActionType> actionTypeMapper = new ActionTypeMapper();

    private static final Converter<TypedActionResult, Object> actionResultMapper = new ActionValueMapper();

    /**
     * The three FailureReasonMapper constants tag failure records from the status, exception and
     * action feeds with one fixed reason each; getEvents merges those feeds through them.
     */
    private static final FailureReasonMapper errorStatusMapper = new FailureReasonMapper(OperationFailureReason.ERROR_STATUS);

    private static final FailureReasonMapper exceptionMapper = new FailureReasonMapper(OperationFailureReason.EXCEPTION);

    /**
     * Applied in getEvents to the same action failure feed as resultActionFailureMapper, so each
     * action failure record is mapped twice.
     */
    private static final Converter<MessageInfo<ActionType>, OperationFailureReason> cycleFailureMapper = new ActionFailureReasonMapper();

    private static final FailureReasonMapper resultActionFailureMapper = new FailureReasonMapper(OperationFailureReason.RESULT_ACTION_FAILURE);

    /**
     * Key filter of the cycle dispatcher built in initProgressSwitcher, set up with
     * OperationCycle.REGISTER.
     */
    private static final KeyFilter<EventRecord<NetworkQuery, OperationCycle>> operationCycleRegister = new CycleResultMapper(OperationCycle.REGISTER);

    /**
     * Filter on the progress listener's subscription to cycleSource.
     */
    private static final Filter<EventRecord<NetworkQuery, OperationCycle>> operationCycleHandler = new CycleResultFilter();

    /**
     * Input of the status channel; the loader's status codes are queued into it through a
     * QueueEventSink. It stays null until initStatusErrors runs.
     */
    private AbstractDispatcher<EventRecord<NetworkQuery, Integer>> statusesSource;

    /**
     * Input of the exception channel, fed the same way as statusesSource; it stays null until
     * initExceptionErrors runs.
     */
    private AbstractDispatcher<EventRecord<NetworkQuery, Exception>> exceptionsSource;

    /**
     * Binder output of the status channel, keyed by the code itself; getEvents reports it as
     * ERROR_STATUS.
     */
    private AbstractDispatcher<EventRecord<NetworkQuery, MessageInfo<Integer>>> statusesFailureSource;

    /**
     * Binder output of the exception channel, keyed by exception class; getEvents reports it as
     * EXCEPTION.
     */
    private AbstractDispatcher<EventRecord<NetworkQuery, MessageInfo<Class<? extends Exception>>>> exceptionsFailureSource;

    /**
     * Binder output of the dynamic action channel; dynamicActionsExecutor listens on it, and
     * bindEvents and getEvents read it.
     */
    private AbstractDispatcher<EventRecord<NetworkQuery, MessageInfo<ActionType>>> actionsFailureSource;

    /**
     * Input of the dynamic action channel; actionIntent wraps it, so proxy action results are
     * queued back into the same channel.
     */
    private AbstractDispatcher<EventRecord<NetworkQuery, TypedActionResult>> actionsSource;

    /**
     * Set by initProgressSwitcher and handed to every LifecycleBinder and to the
     * LocationQueryTracker, so it must exist before any channel is built.
     */
    private Bus<EventRecord<NetworkQuery, OperationCycle>> cycleSource;

    /**
     * ActionRunners queued by createEventChannel, waiting for runSubscriptions.
     */
    private Collection<Deliverable> subscriptions = new ArrayList<Deliverable>();

    /**
     * Null until initDynamicActions runs.
     */
    private EventFilteringOperation<MessageInfo<ActionType>, OperationResult> dynamicActionsExecutor;

    /**
     * Builds one channel and returns its two ends. first is the input dispatcher, whose every
     * event goes to a LifecycleBinder. second receives the binder's MessageInfo output through a
     * QueueEventSink and forwards all of it to actionBus. actionExtractor gives the handler key
     * for an event and paramExtractor gives its parameter. For example, in the status channel a
     * code 404 is both key and parameter. The binder's ActionRunner is only queued here and runs
     * later.
     */
    @SuppressWarnings("unchecked")
    private <Event, EventType, EventParam> Pair<AbstractDispatcher<EventRecord<NetworkQuery, Event>>, AbstractDispatcher<EventRecord<NetworkQuery, MessageInfo<EventType>>>> createEventChannel(BaseComponent component,
            KeyedRegistry<EventType, EventHandler<? super EventParam, ? super NetworkQuery>> paramHandlers, Converter<? super Event, EventType> actionExtractor, Converter<? super Event, ? extends EventParam> paramExtractor,
            ActionSubscriber<EventType, EventParam> actionSubscriber, Consumer<? super EventRecord<NetworkQuery, MessageInfo<EventType>>> actionBus, String processName) {
        DefaultDispatcher<EventRecord<NetworkQuery, MessageInfo<EventType>>> actionSubscription = DefaultDispatcher.create();
        // With the accept-all filter, every record the binder emits reaches actionBus, alongside
        // any listener attached later through the subscribe methods.
        actionSubscription.subscribe(AcceptAllFilter.<EventRecord<NetworkQuery, MessageInfo<EventType>>> getInstance(), actionBus);

        // The binder reads cycleSource, so initProgressSwitcher must already have run.
        LifecycleBinder<NetworkQuery, Event, EventType, EventParam> binder = new LifecycleBinder<NetworkQuery, Event, EventType, EventParam>(component, cycleSource, new QueueEventSink<NetworkQuery, MessageInfo<EventType>>(actionSubscription),
                paramExtractor, actionExtractor, paramHandlers, processName);
        // The runner is kept so runSubscriptions() can run it once the component's actions are set up.
        subscriptions.add(new ActionRunner(this, actionSubscriber, binder));

        DefaultDispatcher<EventRecord<NetworkQuery, Event>> dialogEvent = DefaultDispatcher.create();
        // Every raw event on this input is handed to the binder through an EventDispatcher.
        dialogEvent.subscribe(AcceptAllFilter.<EventRecord<NetworkQuery, Event>> getInstance(), new EventDispatcher(binder));

        return new Pair<AbstractDispatcher<EventRecord<NetworkQuery, Event>>, AbstractDispatcher<EventRecord<NetworkQuery, MessageInfo<EventType>>>>(dialogEvent, actionSubscription);
    }

    // Error channels hand the error itself to the handlers as their parameter.
    private <Error, ErrorType> Pair<AbstractDispatcher<EventRecord<NetworkQuery, Error>>, AbstractDispatcher<EventRecord<NetworkQuery, MessageInfo<ErrorType>>>> createErrorChannel(BaseComponent component,
            KeyedRegistry<ErrorType, EventHandler<? super Error, ? super NetworkQuery>> paramHandlers, Converter<? super Error, ErrorType> errorExtractor, ActionSubscriber<ErrorType, Error> errorHandler, String processName) {
        // For every error channel, the binder output goes to a WindowRefreshEventHandler on the
        // component's host rather than to a caller-supplied consumer.
        return createEventChannel(component, paramHandlers, errorExtractor, IdentityConverter.<Error> getInstance(), errorHandler, new WindowRefreshEventHandler(component.getHost()), processName);
    }

    /**
     * Builds the loader used by the dynamic actions. cycleSource, exceptionsSource and
     * statusesSource must already be set, because the loader's exceptions and status codes are
     * queued into those inputs. The LocationQueryTracker serves as its cycle handler, and the
     * component doubles as the StateRegistry.
     */
    private LoaderProvider<NetworkQuery, Object> createOperationFor(BaseComponent component, SpiceManager spiceManager, CombinedLevelProvider accessProvider, DefaultCacheProvider<NetworkQuery> cacheProvider) {
        LocationQueryTracker locationTracker = new LocationQueryTracker(component.createEventSource(), cycleSource, component, component.getAppContext());

        return OperationsFactory.createOperation(spiceManager, component.getLifecycleEvents(), component.getContext(), new QueueEventSink<NetworkQuery, Exception>(exceptionsSource), new QueueEventSink<NetworkQuery, Integer>(
                statusesSource), locationTracker, accessProvider, cacheProvider, component);
    }

    /**
     * Fills the success handlers of the dynamic action dispatcher, keyed by ActionType. One
     * CompletionHandler serves FILL_PROFILE, OUTER_ACCOUNT_LINKING and the RELOAD case of
     * SEND_RESPONSE. One WindowRefreshHandler serves WARNING_ACTION and the WARNING case of
     * SEND_RESPONSE.
     */
    private void registerActionHandlers(KeyedRegistry<ActionType, EventHandler<? super MessageInfo<ActionType>, ? super NetworkQuery>> paramHandlers, EventHandler<? super TypedActionResult, ? super NetworkQuery> actionIntent,
            AppContext context, Refreshable refreshable) {

        CompletionHandler unlockInputHandler = new CompletionHandler(this);
        paramHandlers.put(ActionType.SHOW_LOCATIONS, new ShowLocationsHandler(this, context));
        paramHandlers.put(ActionType.FILL_PROFILE, unlockInputHandler);

        ProxyActionHandler proxyHandler = new ProxyActionHandler(this, actionIntent);
        // All proxy actions share one ProxyActionHandler, which puts the action's
        // TypedActionResult back into actionIntent, the dynamic action input.
        for (ActionType proxyAction : ActionType.getProxyActions()) {
            paramHandlers.put(proxyAction, proxyHandler);
        }

        WindowRefreshHandler<ActionType> windowRefreshHandler = new WindowRefreshHandler<ActionType>(refreshable);
        paramHandlers.put(ActionType.WARNING_ACTION, windowRefreshHandler);

        paramHandlers.put(ActionType.SEND_RESPONSE, new SendResponseHandler(this, unlockInputHandler, windowRefreshHandler));
        paramHandlers.put(ActionType.OUTER_ACCOUNT_LINKING, unlockInputHandler);
    }

    /**
     * Failure handlers: window refresh becomes the registry default, while OUTER_ACCOUNT_LINKING
     * gets a no-op handler.
     */
    private void registerOuterAccountLinking(KeyedRegistry<ActionType, EventHandler<? super MessageInfo<ActionType>, ? super NetworkQuery>> paramHandlers, WindowRefreshFailureHandler<ActionType> windowRefresh) {
        paramHandlers.setDefault(windowRefresh);
        paramHandlers.put(ActionType.OUTER_ACCOUNT_LINKING, NoOpHandler.INSTANCE);
    }

    /**
     * Builds the dynamic action channel and its executor; it needs the loader from
     * createOperationFor. ActionDispatcher is the channel's actionBus, so every binder output
     * record reaches it. Its failure and success registries are filled here.
     */
    private void initDynamicActions(BaseComponent component, ActionSubscriber<ActionType, Object> actionValueSubscriber, LoaderProvider<NetworkQuery, Object> dynamicActionsLoader, CacheProvider<NetworkQuery> cacheProvider) {
        ActionDispatcher dynamicActionHandler = new ActionDispatcher();
        
		// The binder's parameter handler table; it is passed in empty and nothing here adds to it.
		final KeyedRegistry<ActionType,EventHandler<? super Object,? super NetworkQuery>> actionsHandlersRegistry = new KeyedRegistry<ActionType, EventHandler<? super Object,? super NetworkQuery>>();
        Pair<AbstractDispatcher<EventRecord<NetworkQuery,TypedActionResult>>, AbstractDispatcher<EventRecord<NetworkQuery,MessageInfo<ActionType>>>> dynamicActionBus = createEventChannel(
        		component,
        		actionsHandlersRegistry,
        		actionTypeMapper, actionResultMapper, actionValueSubscriber, dynamicActionHandler, "DYNAMIC_ACTIONS_EXECUTOR");
        // Stored before actionIntent is built, because that sink wraps actionsSource.
        this.actionsSource = dynamicActionBus.first;
        this.actionsFailureSource = dynamicActionBus.second;

        QueueEventSink<NetworkQuery, TypedActionResult> actionIntent = new QueueEventSink<NetworkQuery, TypedActionResult>(this.actionsSource);

        WindowRefreshFailureHandler<ActionType> windowRefresh = new WindowRefreshFailureHandler<ActionType>(component.getHost());
        this.registerOuterAccountLinking(dynamicActionHandler.getFailureHandlers(), windowRefresh);
        this.registerActionHandlers(dynamicActionHandler.getSuccessHandlers(), actionIntent, component.getAppContext(), component.getHost());
        // The executor listens on the binder output with an accept-all filter and builds queries
        // through QueryBuilderFactory. It uses the same loader, intent sink and cache provider.
        this.dynamicActionsExecutor = new EventFilteringOperation<MessageInfo<ActionType>, OperationResult>(this.actionsFailureSource, new QueryBuilderFactory(this, dynamicActionsLoader, actionIntent, cacheProvider),
                AcceptAllFilter.<MessageInfo<ActionType>> getInstance(), dynamicActionHandler);
    }

    /**
     * Status channel: the identity extractor makes each code its own handler key. The internal
     * HttpStatusErrorMapping is added to the CompositeListener before the caller's handlers, and
     * together they act as the channel's error subscriber.
     */
    private void initStatusErrors(BaseComponent component, ActionSubscriber<Integer, Integer> actionSubscriber, ConfirmDialogOperation confirmDialogOp) {

        // Shares the ConfirmDialogOperation with the exception channel.
        HttpStatusErrorMapping httpErrorHandler = new HttpStatusErrorMapping(component, confirmDialogOp);

        CompositeListener<Integer, Integer> combinedAction = new CompositeListener<Integer, Integer>();
        combinedAction.addListener(httpErrorHandler);
        combinedAction.addListener(actionSubscriber);

        Pair<AbstractDispatcher<EventRecord<NetworkQuery,Integer>>, AbstractDispatcher<EventRecord<NetworkQuery,MessageInfo<Integer>>>> statusBus = createErrorChannel(
        		component,
        		new KeyedRegistry<Integer, EventHandler<? super Integer, ? super NetworkQuery>>(),
        		IdentityConverter.<Integer>getInstance(),
        		combinedAction, "STATUSES_ERROR_EXECUTOR");
        this.statusesSource = statusBus.first;
        this.statusesFailureSource = statusBus.second;
    }

    /**
     * Exception channel: ClassExtractor turns each exception into its class, which is the key
     * looked up in a ClosestClassRegistry of handlers.
     */
    private void initExceptionErrors(BaseComponent component, ConfirmDialogOperation confirmDialogOp) {
        ExceptionErrorMapping exceptionMapping = new ExceptionErrorMapping(component, confirmDialogOp);

        Pair<AbstractDispatcher<EventRecord<NetworkQuery,Exception>>, AbstractDispatcher<EventRecord<NetworkQuery,MessageInfo<Class<? extends Exception>>>>> exceptionsBus = createErrorChannel(
        		component,
        		new ClosestClassRegistry<Exception, EventHandler<? super Exception, ? super NetworkQuery>>(),
        		ClassExtractor.<Exception>getInstance(),
        		exceptionMapping, "EXCEPTIONS_ERROR_EXECUTOR");
        this.exceptionsSource = exceptionsBus.first;
        this.exceptionsFailureSource = exceptionsBus.second;
    }

    /**
     * Builds cycleSource: a DefaultDispatcher over a PrependingList of subscriptions, with
     * operationCycleRegister as key filter. It is wrapped in a ReplayDispatcher whose filter
     * applies RegisterCycleFilter to the OperationCycle that ResultExtractor takes from each
     * record. The progress listener subscribes here, before any channel or caller.
     */
    private void initProgressSwitcher(Toggleable progressSwitcher, StateRegistry stateRegistry, Source<LifecycleEvent> lifecycleEvents) {
        DefaultDispatcher<EventRecord<NetworkQuery, OperationCycle>> cycleDispatcher = new DefaultDispatcher<EventRecord<NetworkQuery, OperationCycle>>(new PrependingList<Pair<Filter<? super EventRecord<NetworkQuery, OperationCycle>>, Consumer<? super EventRecord<NetworkQuery, OperationCycle>>>>(), operationCycleRegister);
        this.cycleSource = new ReplayDispatcher<EventRecord<NetworkQuery, OperationCycle>>(new MappedFilter<EventRecord<NetworkQuery, OperationCycle>, OperationCycle>(ResultExtractor.<NetworkQuery>getInstance(), RegisterCycleFilter.<OperationCycle> getInstance()), cycleDispatcher);
        this.cycleSource.subscribe(operationCycleHandler, createProgressListener(progressSwitcher, stateRegistry, lifecycleEvents));
    }

    /**
     * The ProgressCounter behind the toggle is registered under a fixed key, so managers sharing
     * one StateRegistry use the same key. CycleListener wraps it as the consumer of cycle records.
     */
    private Consumer<EventRecord<NetworkQuery, OperationCycle>> createProgressListener(Toggleable progressSwitcher, StateRegistry stateRegistry, Source<LifecycleEvent> lifecycleEvents) {
        ProgressCounter counter = new ProgressCounter<NetworkQuery>(progressSwitcher, lifecycleEvents);
        stateRegistry.register("DefaultOperationsConfiguration.DEFAULT_PROGRESS_SWITCHER", counter);
        return new CycleListener(this, counter);
    }

    /**
     * Runs each queued ActionRunner once and empties the queue. A second call runs nothing unless
     * new channels were created in between; call it after initialize.
     */
    public void runSubscriptions() {
        for (Deliverable subscription : subscriptions) {
            subscription.run();
        }
        subscriptions.clear();
    }

    /**
     * The listener gets status records whose body is the converter's result, for example a
     * StatusCode made from the raw integer.
     */
    @Override
    public <E extends StatusCode> void subscribeToStatuses(Converter<Integer, E> converter, MappingRegistry<EventRecord<NetworkQuery, E>> listener) {
        subscribeToEvents(converter, listener, this.statusesSource);
    }

    /**
     * Registers the bus with the listener through an EventBodyMapper, so each record keeps its
     * query and operation and only its body is converted.
     */
    @Override
    public <E, BusEvent> void subscribeToEvents(Converter<? super BusEvent, E> bodyMapper, MappingRegistry<EventRecord<NetworkQuery, E>> listener, Source<EventRecord<NetworkQuery, BusEvent>> bus) {
        listener.registerMapped(new EventBodyMapper<E, BusEvent, NetworkQuery>(this, bodyMapper), bus);
    }

    /**
     * The component acts as the StateRegistry for the progress counter and the loader. One
     * ConfirmDialogOperation serves both error feeds, and one DefaultCacheProvider over appCache
     * serves both the loader and the dynamic action executor.
     */
    public void initialize(BaseComponent component, SpiceManager spiceManager, Cache<Class, Cache<NetworkQuery, ?>> appCache, CombinedLevelProvider accessProvider, ActionSubscriber<ActionType, Object> actionValueSubscriber,
            ActionSubscriber<Integer, Integer> httpErrorHandlers, Toggleable progressSwitcher) {
        this.initProgressSwitcher(progressSwitcher, component, component.getLifecycleEvents());

        ConfirmDialogOperation confirmDialogOp = new ConfirmDialogOperation(component.getDialogHost());
        this.initExceptionErrors(component, confirmDialogOp);
        this.initStatusErrors(component, httpErrorHandlers, confirmDialogOp);

        DefaultCacheProvider<NetworkQuery> cacheProvider = new DefaultCacheProvider<NetworkQuery>(appCache);
        LoaderProvider<NetworkQuery, Object> dynamicActionsLoader = createOperationFor(component, spiceManager, accessProvider, cacheProvider);
        this.initDynamicActions(component, actionValueSubscriber, dynamicActionsLoader, cacheProvider);
    }

    /**
     * Null before initialize.
     */
    public Bus<EventRecord<NetworkQuery, OperationCycle>> getCycleSource() {
        return cycleSource;
    }

    /**
     * Attaches to the raw exception input, not to the binder output, so listeners see every
     * exception the loader reports.
     */
    @Override
    public <E extends ExceptionHolder> void subscribeToExceptions(Converter<Exception, E> converter, MappingRegistry<EventRecord<NetworkQuery, E>> listener) {
        this.subscribeToEvents(converter, listener, this.exceptionsSource);
    }

    /**
     * Null before initialize.
     */
    public EventFilteringOperation<MessageInfo<ActionType>, OperationResult> getDynamicActionsExecutor() {
        return dynamicActionsExecutor;
    }

    /**
     * Attaches to the binder output of the dynamic action channel.
     */
    @Override
    public <E extends MessageInfo<ActionType>> void bindEvents(Converter<? super MessageInfo<ActionType>, E> converter, MappingRegistry<EventRecord<NetworkQuery, E>> listener) {
        this.subscribeToEvents(converter, listener, this.actionsFailureSource);
    }

    /**
     * Builds a new MappingRegistry on each call, so each caller gets its own merged source. Status
     * failures map to ERROR_STATUS and exception failures to EXCEPTION. The action feed is
     * registered twice: once as RESULT_ACTION_FAILURE and once through ActionFailureReasonMapper.
     */
    @Override
    public Source<EventRecord<NetworkQuery, OperationFailureReason>> getEvents() {
        MappingRegistry<EventRecord<NetworkQuery, OperationFailureReason>> failureSource = new MappingRegistry<EventRecord<NetworkQuery, OperationFailureReason>>();
        this.subscribeToEvents(errorStatusMapper, failureSource, this.statusesFailureSource);
        this.subscribeToEvents(exceptionMapper, failureSource, this.exceptionsFailureSource);
        this.subscribeToEvents(resultActionFailureMapper, failureSource, this.actionsFailureSource);
        this.subscribeToEvents(cycleFailureMapper, failureSource, this.actionsFailureSource);
        return failureSource;
    }

    /**
     * Attaches to cycleSource itself, so listeners see cycle records after the ReplayDispatcher's
     * filtering.
     */
    @Override
    public <E extends CycleProvider> void bindCycles(Converter<? super OperationCycle, E> converter, MappingRegistry<EventRecord<NetworkQuery, E>> listener) {
        this.subscribeToEvents(converter, listener, this.cycleSource);
    }

    /**
     * Maps any non-registration MessageInfo to the reason fixed at construction and a registration
     * message to null. The raw MessageInfo type lets one class serve the status, exception and
     * action feeds.
     */
    private static class FailureReasonMapper implements Converter<MessageInfo, OperationFailureReason> {

        private OperationFailureReason reason;

        private FailureReasonMapper(OperationFailureReason reason) {
            this.reason = reason;
        }

        @Override
        public OperationFailureReason convert(MessageInfo event) {
            return event.isRegistration() ? null : reason;
        }
    }

}
