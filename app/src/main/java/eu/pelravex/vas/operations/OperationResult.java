package eu.pelravex.vas.operations;

import eu.pelravex.vas.actions.TypedActionResult;

import java.util.Collection;

/**
 * Interface for classes delivered by various loaders which can be interpreted as operations.
 * 
 */
public interface OperationResult {
    /**
     * @return contained action
     */
    Collection<? extends TypedActionResult> getActions();

    /**
     * @return indicator of success
     */
    boolean isSuccess();
}
