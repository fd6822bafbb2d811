package eu.pelravex.vas.actions;

import eu.pelravex.operations.Registrar;

/**
 * Manages subscription of action processors.
 * 
 * @param <Type>
 *            Type of action
 * @param <P>
 *            Common supertype of action parameters
 */
public interface ActionSubscriber<Type, P> {
    /**
     * Implementations register their action handlers with the given registrar.
     */
    void subscribe(Registrar<Type, P> subscriber);
}
