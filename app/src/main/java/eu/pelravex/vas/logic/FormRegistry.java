/*
 * Ties value setters to keys so a value arriving before its form is bound is held and delivered
 * later. bindOrDefer registers the setter and, when no placeholder is pending for the key,
 * enqueues a DeferredForm that forwards values to whatever setter is registered under the key at
 * that moment. If none is registered, the placeholder stores the value until the next bind for
 * that key flushes it. The placeholder shares both maps with the registry, so binds and clears are
 * seen at once.
 */
package eu.pelravex.vas.logic;

import eu.pelravex.form.ValueSetter;
import eu.pelravex.operations.Queue;

import java.util.HashMap;
import java.util.Map;

import static eu.pelravex.android.utils.ObjectUtils.uncheckedCast;

public class FormRegistry implements FormBinder {
	private Map<String, ValueSetter<?>> forms = new HashMap<String, ValueSetter<?>>();
	private Map<String, DeferredForm<?>> pendingForms = new HashMap<String, DeferredForm<?>>();

	@Override
	public <T> void bind(String name, ValueSetter<? super T> binderFinal) {
		storeAndNotify(name, binderFinal);
	}

	@Override
	public <T> void bindOrDefer(String name, ValueSetter<? super T> binderFinal, Queue<ValueSetter<T>> queue) {
		boolean alreadyInQueue = storeAndNotify(name, binderFinal);
		if (!alreadyInQueue) {
			DeferredForm<T> deferredForm = new DeferredForm<T>(name, forms, pendingForms);
			pendingForms.put(name, deferredForm);
			queue.enqueue(deferredForm);
		}
	}

	private boolean storeAndNotify(String name, ValueSetter<?> binderFinal) {
		// A new setter for the key replaces any earlier one.
		forms.put(name, binderFinal);
		DeferredForm<?> deferredForm = pendingForms.get(name);
		boolean alreadyInQueue = false;
		// Returns true when a placeholder is pending; flushing passes its stored value to the new
		// setter, which also removes the placeholder from pendingForms.
		if (deferredForm != null) {
			alreadyInQueue = true;
			deferredForm.flush();
		}
		return alreadyInQueue;
	}

	public void clear() {
		// Only setters are removed; pending placeholders stay, so values that arrive afterwards
		// are stored until the key is bound again.
		forms.clear();
	}

	private static class DeferredForm<V> implements ValueSetter<V> {
		private boolean resolved = false;
		private V value;
		private String key;
		private Map<String, ValueSetter<?>> forms;
		private Map<String, DeferredForm<?>> pendingForms;

		private DeferredForm(String key, Map<String, ValueSetter<?>> forms, Map<String, DeferredForm<?>> pendingForms) {
			this.key = key;
			this.forms = forms;
			this.pendingForms = pendingForms;
		}

		void flush() {
			// Nothing is delivered before the placeholder has received a value.
			if (resolved) {
				applyValue(value);
			}
		}

		@Override
		public void applyValue(V newValue) {
			ValueSetter<V> binder = uncheckedCast(forms.get(key));
			if (binder != null) {
				resolved = true;
				pendingForms.remove(key);
				binder.applyValue(newValue);
			} else {
				// Only the latest value is kept, and the placeholder stays in pendingForms until a
				// setter receives it.
				value = newValue;
				resolved = true;
			}
		}
	}
}
