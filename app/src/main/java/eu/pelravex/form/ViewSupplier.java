package eu.pelravex.form;

import android.view.View;

/**
 * 
 * @see {@link ViewFactory}
 * 
 */
public interface ViewSupplier extends ViewFactory<View> {
	
}
