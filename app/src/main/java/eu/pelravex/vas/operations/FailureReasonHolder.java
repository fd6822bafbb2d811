/*
 * Exposes one accessor whose null return means success.
 */
package eu.pelravex.vas.operations;

/**
 * Tells why an operation failed; null when it did not.
 */
public interface FailureReasonHolder {
	OperationFailureReason getOperationFailureReason();
}
