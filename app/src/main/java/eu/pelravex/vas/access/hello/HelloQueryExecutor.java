/*
 * Loads HELLO queries under the key name "HELLO" and clears the auth session before each load, so
 * the session starts empty whenever a new HELLO is loaded.
 */
package eu.pelravex.vas.access.hello;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.access.state.AuthSession;

public class HelloQueryExecutor extends AbstractLoader<HelloQuery, HelloResult, Object> {

    private AuthSession authorizationStore;

    public HelloQueryExecutor(Loader<? super HelloQuery, HelloResult> intermediate, StateRegistry registry,
            AuthSession authorizationStore) {
        super(intermediate, registry, "HELLO");
        this.authorizationStore = authorizationStore;
    }

    @Override
    public void load(HelloQuery query, Consumer<? super HelloResult> callback) {
        authorizationStore.reset();
        super.load(query, callback);
    }

    protected HelloQuery createQuery(Object param) {
        return new HelloQuery();
    }

    /**
     * Every parameter, including null, maps to a new parameterless HelloQuery, so the parameter
     * has no effect on the key.
     */
    @Override
    protected HelloQuery keyOf(Object param) {
        return createQuery(param);
    }

    /**
     * Uses a null parameter, which keyOf ignores, and returns the value currently held for that
     * key.
     */
    public HelloResult handleFor(Consumer<? super HelloResult> callback) {
        return handleFor(createQuery(null), callback).getValue();
    }
}
