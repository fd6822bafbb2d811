package eu.pelravex.vas.outeraccount;

/**
 * Used by {@link OuterFormFragment} to communicate the final output of the operation.
 */
public interface OuterAccountLinkingListener {
    /** Called when the user confirms cancelling the linking. */
    void onLinkingCancelled();

    /** Called when the account has been linked. */
    void onLinkingSucceeded();
}
