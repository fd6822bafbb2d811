/*
 * Failed outcome that always reports invalid and returns the message it was built with.
 */
package eu.pelravex.form.validation;

public class InvalidResult implements ValidationOutcome {

    private String message;

    public InvalidResult(String message) {
        this.message = message;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
