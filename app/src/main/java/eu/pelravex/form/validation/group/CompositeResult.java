/*
 * Groups several outcomes under one message; the group is valid only when every contained outcome
 * is valid, so an empty collection counts as valid.
 */
package eu.pelravex.form.validation.group;

import eu.pelravex.form.validation.ValidationOutcome;

import java.util.Collection;

public class CompositeResult implements ValidationOutcome {

	private String message;
	private Collection<? extends ValidationOutcome> results;

	public CompositeResult(String message, Collection<? extends ValidationOutcome> results) {
		this.message = message;
		this.results = results;
	}

	@Override
	public boolean isValid() {
		// Reads the collection given to the constructor at call time and stops at the first
		// invalid outcome.
		for (ValidationOutcome result : results) {
			if (!result.isValid()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String getMessage() {
		return message;
	}
}
