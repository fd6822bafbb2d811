package eu.pelravex.form;

import android.content.Context;
import android.view.View;

/**
 * Creator of {@link android.view.View}
 * 
 */
public interface ViewFactory<V extends View> {
	/**
	 * Builds a view of type V using the given context.
	 */
	V createView(Context context);
}
