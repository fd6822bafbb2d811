/*
 * Declares access to the StateRegistry that tracks the implementer's lifecycle.
 */
package eu.pelravex.vas.base;

import eu.pelravex.android.lifecycle.StateRegistry;

public interface LifecycleProvider {
	StateRegistry getLifecycle();
}
