/*
 * Records registrations made against it and replays them later to a real registrar. subscribe
 * stores the handler and event source per action type in insertion order. A repeated type keeps
 * its first position but takes the latest handler. unsubscribe remembers only its most recent
 * call. replayTo re-issues the stored subscriptions in order, then the remembered unsubscribe if
 * there is one. clearRegistrations resets both records.
 */
package eu.pelravex.vas.actions;

import android.util.Pair;

import eu.pelravex.android.event.Source;
import eu.pelravex.operations.Queue;
import eu.pelravex.operations.Registrar;
import eu.pelravex.operations.event.OperationMessage;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Action subscriber that records registrations so they can be replayed to another registrar.
 * 
 * @param <Type>
 *            Type of action
 * @param <P>
 *            Common supertype of action parameters
 */
public abstract class DeferredRegistry<Type, P> extends DelegatingSubscriber<Type, P> implements Registrar<Type, P> {

    @SuppressWarnings("rawtypes")
    private Map<Type, Pair<Queue<? extends P>, eu.pelravex.android.event.Source<OperationMessage<Type>>>> registrations;
    private Type lastType;
    private Queue<? extends P> lastParam;
    private eu.pelravex.android.event.Source<OperationMessage<Type>> lastListener;

    @SuppressWarnings("rawtypes")
    public DeferredRegistry(ActionSubscriber<Type, P> delegate) {
        super(delegate);
        registrations = new LinkedHashMap<Type, Pair<Queue<? extends P>, eu.pelravex.android.event.Source<OperationMessage<Type>>>>();
    }

    /**
     * Removes previously cached registrations
     */
    protected void clearRegistrations() {
        registrations.clear();
        lastType = null;
        lastParam = null;
        lastListener = null;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void subscribe(Type type, Queue<? extends P> handler, eu.pelravex.android.event.Source<OperationMessage<Type>> dispatcher) {
        // The Pair keeps handler and event source together so replayTo can pass both back
        // unchanged.
        registrations.put(type, Pair.create(handler, dispatcher));
    }

    @SuppressWarnings("unchecked")
    protected void replayTo(Registrar<Type, P> registrar) {
        for (Entry<Type, Pair<Queue<? extends P>, eu.pelravex.android.event.Source<OperationMessage<Type>>>> registration : registrations.entrySet()) {
            Pair<Queue<? extends P>, eu.pelravex.android.event.Source<OperationMessage<Type>>> value = registration.getValue();
            registrar.subscribe(registration.getKey(), value.first, value.second);
        }
        // The check is on the handler, not the type, so an unsubscribe recorded with a null
        // handler is never replayed.
        if (this.lastParam != null) {
            registrar.unsubscribe(this.lastType, this.lastParam, this.lastListener);
        }
    }

    @Override
    public void unsubscribe(Type type, Queue<? extends P> handler, Source<OperationMessage<Type>> listener) {
        this.lastType = type;
        this.lastParam = handler;
        this.lastListener = listener;
    }
}
