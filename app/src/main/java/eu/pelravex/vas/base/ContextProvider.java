/*
 * Declares one accessor that returns an Android Context from whatever implements it.
 */
package eu.pelravex.vas.base;

import android.content.Context;

public interface ContextProvider {
	Context getContext();
}
