/*
 * One method builds an Operation from a callback, a message resource id and an int tag.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Operation;

/**
 * Creates the operation that shows the message with the given resource id; the callback learns
 * whether the user went on.
 */
public interface OperationLauncher<R, E> {
	Operation launch(Callback<? super R, ? super E> callback, int resId, int tag);
}
