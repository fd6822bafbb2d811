/*
 * Groups any Validatable objects under arbitrary keys and combines every stored result into a
 * CompositeResult with an empty message. put and remove are public, so callers register entries
 * themselves. createEntry only looks a key up, so setEntryFlag on an unknown key does nothing, and
 * a full validation triggers no further action.
 */
package eu.pelravex.form.validation.group;

import eu.pelravex.form.validation.Validatable;
import eu.pelravex.form.validation.ValidationOutcome;

import java.util.Map;

public class ObjectValidationGroup extends AbstractValidationGroup<Object, Validatable<ValidationOutcome>, ValidationOutcome> {

	@Override
	protected Validatable<ValidationOutcome> createEntry(Object id, Map<Object, Validatable<ValidationOutcome>> entries){
		return entries.get(id);
	}

	@Override
	protected void onValidated(Map<Object, ValidationOutcome> resultMap, ValidationOutcome outcome) {
	}

	@Override
	protected ValidationOutcome combineResults(Map<Object, ValidationOutcome> results) {
		return new CompositeResult("", results.values());
	}

	@Override
	public void remove(Object key) {
		super.remove(key);
	}

	@Override
	public void put(Object key, Validatable<ValidationOutcome> value) {
		super.put(key, value);
	}
}
