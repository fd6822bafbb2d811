/*
 * Callback that takes a view together with the data to put into it.
 */
package eu.pelravex.vas.ui;

import android.view.View;

public interface ViewBiConsumer<T> {
	void accept(View view, T data); 
}
