/*
 * Common interface of the quantity widgets, letting callers set the value, range and listeners,
 * and place the widget through asView.
 */
package eu.pelravex.vas.quantity;

import android.view.View;

public interface QuantityWidget {

	void setCurrentValue(Quantity current);

	void setRange(Quantity min, Quantity max);
	
	View asView();
	
	void setOnChangeListener(OnQuantityChangeListener changeListener);
	
	void setOnExceedListener(OnQuantityExceedListener exceedListener);
	
}
