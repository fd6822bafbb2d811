/*
 * Runs rules in insertion order and returns the first failing outcome, or the last successful one
 * if all pass.
 */
package eu.pelravex.form.validation;

import java.util.ArrayList;
import java.util.List;

public class ValidatorChain<V> implements Validator<V> {

	private List<Validator<V>> rules = new ArrayList<Validator<V>>();

	@Override
	public ValidationOutcome validate(V value) {
		// With no rules, the chain passes and returns this initial valid result.
		ValidationOutcome outcome = new ValidResult();
		for (Validator<V> rule : rules) {
			outcome = rule.validate(value);
			if (!outcome.isValid()) {
				break;
			}
		}
		return outcome;
	}

	public void addRule(Validator<V> lenientValidator) {
		rules.add(lenientValidator);
	}

}
