package eu.pelravex.vas.ui;

import eu.pelravex.android.style.StyleInitializer;

/**
 * Wiąże dane logiczne ze sobą.
 */
public interface Binder<T> extends StyleInitializer, Consumer<T> {
	
}
