/*
 * Loader base whose cache key for a parameter is a newly built request object enriched with
 * application context. Subclasses create the request for a parameter, and prepareRequest then
 * applies context info from the provider before returning it. The three constructors differ only
 * in what they pass to the loader base.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;

/**
 * Base class for defining Requests with optional additional info about application status passed to server.
 * 
 */
public abstract class RequestOperation<Q extends ContextAware, T, P> extends AbstractLoader {
    private ContextInfoProvider components;

    protected RequestOperation(Loader<? super Q, T> loader, StateRegistry registry, ContextInfoProvider components) {
        super(loader, registry);
        this.components = components;
    }

    protected RequestOperation(Loader<? super Q, T> loader, StateRegistry registry, String id, ContextInfoProvider components) {
        super(loader, registry, id);
        this.components = components;
    }

    protected RequestOperation(Loader<? super Q, T> loader, ContextInfoProvider components) {
        super(loader);
        this.components = components;
    }

    @Override
    protected Object keyOf(Object param) {
        // The cast to P is unchecked, so a wrong parameter type is not caught here. Each call
        // builds a new request, so matching keys depend on how the request type compares itself.
        return prepareRequest((P) param);
    }

    protected abstract Q createRequest(P param);

    protected Q prepareRequest(P param) {
        Q query = createRequest(param);
        // Context is applied after creation, so every key built here carries the current context
        // info.
        query.applyContext(components.getContextInfo());
        return query;
    }

}
