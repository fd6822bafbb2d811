package eu.pelravex.vas.actions;

/**
 * Action result paired with the type of the action it belongs to.
 */
public interface TypedActionResult {
    /**
     * ActionDispatcher uses this type to choose which handler receives the payload.
     */
    public ActionType getActionType();

    public Object getPayload();
}
