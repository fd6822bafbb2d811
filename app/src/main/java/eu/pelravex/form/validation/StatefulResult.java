/*
 * Pairs an outcome with a ValidationState and passes validity and message through to the wrapped
 * outcome, so only the state is added.
 */
package eu.pelravex.form.validation;

public class StatefulResult implements ValidationResult {

    private ValidationState state;
    private ValidationOutcome result;

    public StatefulResult(ValidationOutcome outcome, ValidationState state) {
        result = outcome;
        this.state = state;
    }

    @Override
    public ValidationState getState() {
        return state;
    }

    @Override
    public boolean isValid() {
        return result.isValid();
    }

    @Override
    public String getMessage() {
        return result.getMessage();
    }
}
