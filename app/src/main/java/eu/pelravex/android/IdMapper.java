/*
 * Hands out stable integer ids for keys, counting up from a base, and registers itself with a
 * state registry under the name plus its class name, so the key-to-id map is saved and restored.
 */
package eu.pelravex.android;

import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.lifecycle.StateRegistry;

import java.util.HashMap;
import java.util.Map;

public class IdMapper<From> implements Restorable {
	private Map<From, Integer> ids = new HashMap<>();
	private int base;

	public IdMapper(String name, int base, StateRegistry registry) {
		this.base = base;
		registry.register(name + getClass().getName(), this);
	}

	public int idOf(From from) {
		Integer id = ids.get(from);
		if (id == null) {
			// With base 100 the first new key gets 101 and the third gets 103, since size counts
			// the keys already mapped.
			id = base + ids.size() + 1;
			ids.put(from, id);
		}
		return id;
	}

	public From keyOf(int id) {
		From result = null;
		for (Map.Entry<From, Integer> idEntry : ids.entrySet()) {
			if (idEntry.getValue() == id) {
				result = idEntry.getKey();
				break;
			}
		}
		return result;
	}

	public Map<From, Integer> getIds() {
		return ids;
	}

	public void setIds(Map<From, Integer> ids) {
		this.ids = ids;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void restore(Object state) {
		setIds((Map<From, Integer>) state);
	}

	@Override
	public Object save() {
		return getIds();
	}
}
