package eu.pelravex.vas.actions;

import eu.pelravex.operations.Registrar;

/**
 * Subscriber forwarding calls to the other.
 * 
 * @param <Type>
 *            Type of action
 * @param <P>
 *            Common supertype of action parameters
 */
public class DelegatingSubscriber<Type, P> implements ActionSubscriber<Type, P> {
    private ActionSubscriber<Type, P> delegate;

    public DelegatingSubscriber(ActionSubscriber<Type, P> delegate) {
        this.delegate = delegate;
    }

    /**
     * The registrar is passed through unchanged. ObservableActionRegistry overrides this to route
     * it through its own wrapping.
     */
    @Override
    public void subscribe(Registrar<Type, P> subscriber) {
        delegate.subscribe(subscriber);
    }
}
