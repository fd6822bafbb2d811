package eu.pelravex.vas.operations;

import eu.pelravex.operations.event.CycleProvider;
import eu.pelravex.operations.outcome.ExceptionHolder;
import eu.pelravex.operations.outcome.StatusCode;

/**
 * What happened to a query, as a screen sees it: a status code, an exception or a cycle phase.
 */
public interface OperationResultEvent extends CycleProvider, StatusCode, ExceptionHolder {
}
