/*
 * Supplies a View when asked; ListViewProvider returns the list controller's view.
 */
package eu.pelravex.vas.fragments;

import android.view.View;

public interface ViewProvider {
	View getView();
}
