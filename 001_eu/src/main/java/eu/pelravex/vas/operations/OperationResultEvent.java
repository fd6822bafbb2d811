package eu.pelravex.vas.operations;

import eu.pelravex.operations.event.CycleProvider;

/**
 * What happened to a query: a status code, an exception or a cycle phase.
 */
public interface OperationResultEvent extends CycleProvider {
	Exception getException();

	int getCode();
}
