/*
 * Turns each chain outcome into a plain valid or invalid result that keeps its state, and shows
 * the message of a failed strict check on the error view.
 */
package eu.pelravex.form.validation;

public class StrictValidatedInput<V> extends ValidatedInput {

    public StrictValidatedInput(ValidatedField field, ValidationCallback listener) {
        super(field, listener);
    }

    @Override
    public ValidationResult validateStrict() {
        ValidationResult result = super.validateStrict();
        // The base call has already cleared any old message, so this one stays until the next
        // change or validation.
        if (!result.isValid())
            setErrorMessage(result.getMessage());
        return result;
    }

    @Override
    protected ValidationResult applyRule(ValidationResult outcome) {
        ValidationState state = outcome.getState();
        // Only NOT_VALID and EMPTY_REQUIRED stay invalid. A blank optional value is accepted.
        if (!outcome.isValid() && !ValidationState.EMPTY.equals(state) && !ValidationState.VALID.equals(state))
            return new StatefulResult(new InvalidResult(outcome.getMessage()), state);
        // Outcomes that are valid, or whose state is EMPTY or VALID, end here as valid with their
        // state kept.
        return new StatefulResult(new ValidResult(), state);
    }

    @Override
    public ValidationResult validate() {
        return validateStrict();
    }

}
