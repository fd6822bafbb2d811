/*
 * Callback that is handed a style tree once it is ready.
 */
package eu.pelravex.vas.style;

import eu.pelravex.android.style.StyleChildren;

public interface StyleCallback {

	void onStyleReady(StyleChildren style);
}
