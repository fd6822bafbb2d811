/*
 * Sits between an action provider and a real registrar and reroutes each operation through its own
 * result stream. subscribe clears old records, lets the delegate register against this object, and
 * replays what was recorded to the caller's registrar. For each registration, register builds a
 * ResultObserver that the caller receives instead of the real handler. Parameters enqueued on the
 * observer become action events in a per-type results dispatcher, which is registered with the
 * shared mapping registry. A ResultDispatcher then passes each event's second value to the real
 * handler. Matching messages from the original source are readdressed to the observer and pushed
 * to a fresh SimpleDispatcher, recorded as the observer's event source.
 */
package eu.pelravex.vas.actions;

import android.util.Pair;

import eu.pelravex.android.IdentityConverter;
import eu.pelravex.android.event.AcceptAllFilter;
import eu.pelravex.android.event.Consumer;
import eu.pelravex.android.event.DefaultDispatcher;
import eu.pelravex.android.event.MappingRegistry;
import eu.pelravex.android.event.SimpleDispatcher;
import eu.pelravex.android.event.Sink;
import eu.pelravex.operations.Queue;
import eu.pelravex.operations.Registrar;
import eu.pelravex.operations.event.MessageInfo;
import eu.pelravex.operations.event.OperationMessage;

/**
 * Resubscribes operations with unified event stream.
 * 
 * @param <Type>
 *            Type of action
 * @param <P>
 *            Common supertype of action parameters
 */
public class ObservableActionRegistry<Type, P> extends DeferredRegistry<Type, P> implements Registrar<Type, P> {
    private MappingRegistry<ActionEvent<Type, P>> sink;

    public ObservableActionRegistry(ActionSubscriber<Type, P> delegatingSubscriber, MappingRegistry<ActionEvent<Type, P>> sink) {
        super(delegatingSubscriber);
        this.sink = sink;
    }

    /**
     * Operation pushing its parameters as action events to the results sink and forwarding messages to the callback sink.
     */
    private class ResultObserver implements Sink, Queue<P> {
        private final Sink<ActionEvent<Type, P>> sink;
        private final Type key;
        private Sink<OperationMessage<Type>> callback;

        public ResultObserver(Sink<ActionEvent<Type, P>> results, Type type, Sink<OperationMessage<Type>> callback) {
            sink = results;
            key = type;
            this.callback = callback;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void push(Object event) {
            dispatch((MessageInfo<Type>) event);
        }

        public void dispatch(MessageInfo<Type> event) {
            // Messages pushed to the observer are wrapped again with the observer itself as target
            // and sent to its callback sink.
            dispatchEvent(event, callback, this);
        }

        @Override
        public void enqueue(P args) {
            // The event carries the observer rather than the real handler, together with the type
            // key and the parameters.
            sink.push(new ActionEvent<Type, P>(key, args, this));
        }
    }

    private Queue<P> createResultHandler(Type type, Sink<ActionEvent<Type, P>> results,
            Sink<OperationMessage<Type>> destination) {
        return new ResultObserver(results, type, destination);
    }

    private Consumer<OperationMessage<Type>> createForwarder(SimpleDispatcher<OperationMessage<Type>> dispatcher, Queue<P> queue) {
        return new EventForwarder(this, dispatcher, queue);
    }

    private ResultEventHandler<Type> createFilter(Type type, Queue<P> queue) {
        return new FilteredEventHandler(this, type, queue);
    }

    void dispatchEvent(MessageInfo<Type> event, Sink<OperationMessage<Type>> destination, Queue<P> operation) {
        // Shared by ResultObserver and EventForwarder: both wrap an envelope with an operation and
        // push the new message to a destination.
        destination.push(new OperationMessage<Type>(operation, event));
    }

    /**
     * Narrows the wildcard type; operations are handled the same way regardless of their parameter subtype.
     */
    @SuppressWarnings("unchecked")
    private Queue<P> castOperation(Queue<? extends P> handler) {
        return (Queue<P>) handler;
    }

    @SuppressWarnings("rawtypes")
    private Pair<Queue<P>, SimpleDispatcher<OperationMessage<Type>>> register(Type type, Queue<P> handler,
            eu.pelravex.android.event.Source<OperationMessage<Type>> dispatcher) {
        // New dispatchers on every call, so each registration has its own result stream and its
        // own callback source.
        DefaultDispatcher<ActionEvent<Type, P>> results = DefaultDispatcher.create();
        SimpleDispatcher<OperationMessage<Type>> callback = new SimpleDispatcher<OperationMessage<Type>>();
        Queue<P> resultAccumulator = createResultHandler(type, results, callback);
        // The filter compares message targets with the real handler, while the forwarder
        // readdresses accepted messages to the observer.
        dispatcher.subscribe(createFilter(type, handler), createForwarder(callback, resultAccumulator));
        // Every event on the result stream is accepted and handed to the real handler.
        results.subscribe(AcceptAllFilter.getInstance(), new ResultDispatcher(this, handler));
        sink.registerMapped(IdentityConverter.getInstance(), results);
        return Pair.create(resultAccumulator, callback);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void subscribe(Registrar<Type, P> subscriber) {
        // Clearing first keeps records from an earlier subscribe call from being replayed a second
        // time.
        clearRegistrations();
        // The inherited subscribe hands this object to the delegate, so its registrations arrive
        // at the overrides below and are recorded.
        super.subscribe(this);
        replayTo(subscriber);
    }

    @Override
    public void subscribe(Type type, Queue<? extends P> handler, eu.pelravex.android.event.Source<OperationMessage<Type>> dispatcher) {
        Pair<Queue<P>, SimpleDispatcher<OperationMessage<Type>>> registration = register(type, castOperation(handler), dispatcher);
        super.subscribe(type, registration.first, registration.second);
    }

    @Override
    public void unsubscribe(Type type, Queue<? extends P> handler, eu.pelravex.android.event.Source<OperationMessage<Type>> dispatcher) {
        // Builds a complete rerouted registration just like subscribe, but it is recorded as the
        // single pending unsubscribe.
        Pair<Queue<P>, SimpleDispatcher<OperationMessage<Type>>> registration = register(type, castOperation(handler), dispatcher);
        super.unsubscribe(type, registration.first, registration.second);
    }
}
