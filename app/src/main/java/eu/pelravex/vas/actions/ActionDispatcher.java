/*
 * Routes typed action results to per-type operations. subscribe stores a wrapped handler under its
 * action type. unsubscribe passes a wrapped handler to the registry's setDefault. enqueue looks up
 * the handler for a result's type through getWithDefault and hands it the payload. Each wrapper is
 * a TrackedSetOperation built with this dispatcher and registered with its restorable lifecycle
 * under the action type's name. accept takes operation messages and passes their envelope to the
 * sink given at construction.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.android.KeyedRegistry;
import eu.pelravex.android.event.Consumer;
import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.RestorableComponent;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Queue;
import eu.pelravex.operations.Registrar;
import eu.pelravex.operations.event.MessageInfo;
import eu.pelravex.operations.event.OperationMessage;

/**
 * Forwards action results to the operation registered for their action type.
 */
public class ActionDispatcher implements Consumer,
        Registrar<ActionType, Object>, Queue<TypedActionResult> {
    private Consumer<MessageInfo<ActionType>> sink;
    private KeyedRegistry<ActionType, Queue<?>> handlers;
    private RestorableComponent lifecycle;

    public ActionDispatcher(StateRegistry lifecycle, Consumer<MessageInfo<ActionType>> sink) {
        this.handlers = new KeyedRegistry<ActionType, Queue<?>>();
        this.sink = sink;
        // The restorable component is named by the runtime class name, so subclasses get their own
        // name.
        this.lifecycle = new RestorableComponent(lifecycle, getClass().getName());
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private <P> Queue<P> wrap(ActionType key, Queue<P> handler, Source<OperationMessage<ActionType>> dispatcher) {
        TrackedSetOperation wrapper = new TrackedSetOperation<>(handler, this);
        wrapper.register(lifecycle, dispatcher, key.name());
        return wrapper;
    }

    public void forwardEvent(OperationMessage<ActionType> event) {
        sink.accept(event.getEnvelope());
    }

    @Override
    public void subscribe(ActionType key, Queue<?> handler, Source<OperationMessage<ActionType>> dispatcher) {
        handlers.put(key, wrap(key, handler, dispatcher));
    }

    @Override
    public void unsubscribe(ActionType key, Queue<?> handler, Source<OperationMessage<ActionType>> dispatcher) {
        // Nothing is removed here; the wrapped handler becomes the registry's default entry
        // instead of being stored under the key.
        handlers.setDefault(wrap(key, handler, dispatcher));
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public void enqueue(TypedActionResult event) {
        Queue operation = handlers.getWithDefault(event.getActionType());
        // Null when the registry has neither an entry for the type nor a default, in which case
        // the result is dropped without notice.
        if (operation != null) {
            operation.enqueue(event.getPayload());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object event) {
        // The cast expects every event to be an OperationMessage; any other object throws
        // ClassCastException.
        forwardEvent((OperationMessage<ActionType>) event);
    }
}
