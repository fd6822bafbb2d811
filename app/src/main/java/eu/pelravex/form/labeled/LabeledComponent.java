/*
 * Contract for a styleable form component that accepts a label and a value and exposes its root
 * view.
 */
package eu.pelravex.form.labeled;

import android.view.View;

import eu.pelravex.android.style.StyleInitializer;

public interface LabeledComponent<Value> extends StyleInitializer
{
	void setLabel(CharSequence name);
	
	void setValue(Value value);
	
	View getView();
}
