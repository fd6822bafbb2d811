/*
 * Sticky boolean that doubles as a cancellation flag and as restorable state.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.operations.Cancellable;

public class BooleanFlag implements Restorable, Cancellable {

	private boolean flag;

	public Boolean getFlag() {
		return flag;
	}

	public void mergeFlag(Boolean handled) {
		// The |= keeps the flag true once set, so merging false after true still gives true; a
		// null argument throws NullPointerException on unboxing.
		this.flag |= handled;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	@Override
	public boolean isCancelled() {
		// Reports cancelled exactly while the flag is true.
		return flag;
	}

	@Override
	public void restore(Object state) {
		// Restoring merges rather than replaces, so a flag already set stays set.
		mergeFlag((Boolean) state);
	}

	@Override
	public Object save() {
		return getFlag();
	}

}
