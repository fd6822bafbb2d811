/*
 * Keeps an insertion-ordered set of validatable entries plus the latest result reported for each
 * key, and folds those results into one outcome for an optional listener. Results reported one at
 * a time through putResult are stored and, while revalidation is on, recombined at once and sent
 * to the listener. validate instead asks every entry afresh, combines into a separate map and
 * passes both to onValidated without notifying the listener or changing the stored results.
 * Subclasses decide how entries are made, how results combine and what follows a full validation.
 */
package eu.pelravex.form.validation.group;

import eu.pelravex.form.validation.ValidResult;
import eu.pelravex.form.validation.Validatable;
import eu.pelravex.form.validation.ValidationOutcome;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractValidationGroup<I, E extends Validatable<R>, R extends ValidationOutcome> {

	/**
	 * Both maps are LinkedHashMaps, so subclasses see entries and results in the order keys were
	 * first added; the combining rules and the first-invalid search depend on this.
	 */
	private Map<I, E> entries = new LinkedHashMap<>();
	private Map<I, R> results = new LinkedHashMap<>();
	/**
	 * Starts true, so each putResult recombines until disableValidation is called.
	 */
	private boolean revalidate = true;
	private ResultListener listener;

	public AbstractValidationGroup() {
		super();
	}

	public AbstractValidationGroup(ResultListener resultListener) {
		listener = resultListener;
	}

	private void store(I id, R result, Map<I,R> map) {
		map.put(id, result);
	}

	protected abstract E createEntry(I id, Map<I,E> currentEntries);

	protected abstract ValidationOutcome combineResults(Map<I,R> partialResults);

	protected void validateAll() {
		notifyListener(combineResults(results));
	}

	public void setListener(ResultListener listener) {
		this.listener = listener;
	}

	protected void onEntryRemoved(E entry) {
	}

	protected void notifyListener(ValidationOutcome result) {
		if (listener != null) {
			listener.onResult(result);
		}
	}

	/**
	 * Drops the entry and its stored result; the hook runs only when an entry existed, and the
	 * listener is not notified again.
	 */
	protected void remove(I key) {
		E entry = entries.remove(key);
		results.remove(key);
		if (entry != null) {
			onEntryRemoved(entry);
		}
	}

	protected void put(I key, E value) {
		entries.put(key, value);
	}

	/**
	 * A result is stored even for a key that has no entry.
	 */
	public void putResult(I key, R result) {
		store(key, result, results);
		if (revalidate) {
			validateAll();
		}
	}

	public void setEntryFlag(I key, boolean flag) {
		// Depending on the subclass, createEntry either creates a missing entry or only looks one
		// up; a null return leaves the call with no effect.
		E entry = createEntry(key, entries);
		if (entry != null) {
			entry.setEnabled(flag);
		}
	}

	protected abstract void onValidated(Map<I,R> resultMap, ValidationOutcome outcome);

	protected E get(I key) {
		return entries.get(key);
	}

	public void enableValidation() {
		revalidate = true;
		validateAll();
	}

	public ValidationOutcome validate() {
		revalidate = true;

		// Fresh results go to a new map, so the map read by validateAll still holds only what
		// putResult stored.
		Map<I, R> freshResults = new LinkedHashMap<>();
		for (Map.Entry<I, E> entry : entries.entrySet()) {
			E wrapper = entry.getValue();
			R wrapperResult = wrapper.validate();
			store(entry.getKey(), wrapperResult, freshResults);
		}

		ValidationOutcome combined = combineResults(freshResults);
		onValidated(freshResults, combined);
		return combined;
	}

	public void disableValidation() {
		revalidate = false;
		notifyListener(new ValidResult());
	}
}
