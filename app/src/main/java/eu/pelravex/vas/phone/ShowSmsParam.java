/*
 * Phone number plus message text, the input of the SMS action.
 */
package eu.pelravex.vas.phone;

public interface ShowSmsParam extends PhoneNumber {
    /**
     * Message content
     */
    String getMessage();
}
