package eu.pelravex.vas.messagebox;

/**
 * Params for simple message dialog creation.
 */
public interface MessageBoxParam extends DialogBoxParam {

    /**
     * Returns text message to be shown to the user in the message body. This is
     * <b>not a resource name</b>.
     */
    String getMessage();

    /**
     * Gets the icon type of the message.
     */
    IconType getIconType();
}
