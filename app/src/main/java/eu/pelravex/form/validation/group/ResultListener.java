/*
 * Receives the combined outcome each time a group notifies its listener.
 */
package eu.pelravex.form.validation.group;

import eu.pelravex.form.validation.ValidationOutcome;

public interface ResultListener {

	void onResult(ValidationOutcome result);
}
