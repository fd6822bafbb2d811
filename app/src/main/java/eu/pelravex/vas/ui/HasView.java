/*
 * Gives access to a view of type V; ChildViewFinder implements it by lookup in a parent.
 */
package eu.pelravex.vas.ui;

import android.view.View;

public interface HasView<V extends View> {
	V getView();
}
