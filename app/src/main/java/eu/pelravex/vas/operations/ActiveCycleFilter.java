/*
 * A stateless event filter shared as one instance. It keeps only events of a running operation and
 * rejects every other cycle.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.event.Filter;
import eu.pelravex.operations.event.CycleProvider;
import eu.pelravex.operations.event.OperationCycle;

/**
 * Passes events of a running operation: those whose cycle is START or END.
 * 
 * @param <E>
 *            event type
 */
public class ActiveCycleFilter<E extends CycleProvider> implements Filter<E> {
    /**
     * One raw instance serves every event type; the unchecked cast in getInstance holds because
     * test only calls getCycle.
     */
    private static final ActiveCycleFilter instance = new ActiveCycleFilter();

    @SuppressWarnings("unchecked")
    public static <E extends CycleProvider> ActiveCycleFilter<E> getInstance() {
        return instance;
    }

    @Override
    public boolean test(E event) {
        OperationCycle cycle = event.getCycle();
        // REGISTER, any other cycle and a null cycle all give false.
        return cycle == OperationCycle.START || cycle == OperationCycle.END;
    }
}
