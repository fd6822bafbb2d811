package eu.pelravex.vas.operations;

import eu.pelravex.android.event.Filter;
import eu.pelravex.operations.event.CycleProvider;
import eu.pelravex.operations.event.OperationCycle;

/**
 * Specified class to trivially check registered or unregistered operation cycle.
 * 
 * @param <E>
 *            event type
 */
public class RegisterCycleFilter<E extends CycleProvider> implements Filter<E> {
    /**
     * Holds no state, so one raw instance serves every event type.
     */
    private static final RegisterCycleFilter instance = new RegisterCycleFilter();

    @SuppressWarnings("unchecked")
    public static <E extends CycleProvider> RegisterCycleFilter<E> getInstance() {
        return instance;
    }

    @Override
    public boolean test(E event) {
        // Identity comparison; an event with a null cycle never passes.
        return (event.getCycle() == OperationCycle.REGISTER);
    }
}
