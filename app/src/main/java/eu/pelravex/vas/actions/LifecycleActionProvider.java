/*
 * Base for subscribers that create operations and tie them to saved state. Each created operation
 * is an OperationRegistry built from the factory, the callback sink and the key. It is registered
 * with a restorable component under the name the subclass's keyName gives for that key.
 * getListener exposes the event source to subclasses for their subscriptions.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.android.event.AbstractDispatcher;
import eu.pelravex.android.event.SimpleDispatcher;
import eu.pelravex.android.event.Sink;
import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.RestorableComponent;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Queue;
import eu.pelravex.operations.event.OperationMessage;

/**
 * Managed pool of operations.
 * 
 * @param <Type>
 *            Type of operation keys.
 * @param <Param>
 *            Common supertype of operation parameters.
 */
public abstract class LifecycleActionProvider<Type, Param> implements ActionSubscriber<Type, Param> {
    private Source<OperationMessage<Type>> listener;
    private Sink<OperationMessage<Type>> callback;
    private RestorableComponent lifecycle;

    protected LifecycleActionProvider(StateRegistry owner) {
        // Without a given dispatcher, one new SimpleDispatcher serves as both event source and
        // callback sink.
        this(owner, new SimpleDispatcher<OperationMessage<Type>>());
    }

    protected LifecycleActionProvider(StateRegistry owner, AbstractDispatcher<OperationMessage<Type>> dispatcher) {
        this(owner, dispatcher, dispatcher);
    }

    protected LifecycleActionProvider(StateRegistry owner, Source<OperationMessage<Type>> listener,
            Sink<OperationMessage<Type>> callback) {
        // The component is named by runtime class, so two providers of the same subclass on one
        // state registry share that name.
        this.lifecycle = new RestorableComponent(owner, getClass().getName());
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * @return Event source for created operations.
     */
    protected Source<OperationMessage<Type>> getListener() {
        return listener;
    }

    protected abstract String keyName(Type key);

    @SuppressWarnings({ "rawtypes", "unchecked" })
    protected <P extends Param, T, E> Queue<P> createOperation(Type key, ActionOperationFactory<? super P, ? extends T, ? extends E> factory) {
        OperationRegistry registry = new OperationRegistry<>(factory, callback, key);
        // Each call registers a new OperationRegistry, so creating twice for one key registers
        // under the same name twice.
        lifecycle.register(keyName(key), registry);
        return registry;
    }

}
