package eu.pelravex.vas.operations;

/**
 * Failure categories, each of which returns itself as its own FailureReasonHolder reason.
 */
public enum OperationFailureReason implements FailureReasonHolder {
    EXCEPTION,
    ERROR_STATUS,
    AUTH_FAILURE,
    WARNING,
    RESULT_ACTION_FAILURE;

    @Override
    public OperationFailureReason getOperationFailureReason() {
        return this;
    }
}
