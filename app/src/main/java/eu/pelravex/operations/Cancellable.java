/*
 * Lets a caller ask whether an operation has been cancelled.
 */
package eu.pelravex.operations;

public interface Cancellable {
	boolean isCancelled();
}
