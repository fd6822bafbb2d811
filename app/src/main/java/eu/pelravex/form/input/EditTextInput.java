/*
 * Form input backed by an EditText, exposed through getEditText.
 */
package eu.pelravex.form.input;

import android.widget.EditText;

/**
 * @see EditText
 * 
 */
public interface EditTextInput<V> extends ViewInput<V> {

	EditText getEditText();

}
