package eu.pelravex.vas.messagebox;

/**
 * Icon types of a message box.
 */
public enum IconType {
    /**
     * Sent through parcels by SimpleMessageBoxParam and as a serializable fragment argument.
     */
    INFO, QUESTION, ERROR, WARNING;
}
