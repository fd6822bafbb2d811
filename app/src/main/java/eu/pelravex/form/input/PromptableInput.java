package eu.pelravex.form.input;

import android.os.Parcelable;

/**
 * Text input that should provide hint when has no value with some prompt message.
 * 
 */
public interface PromptableInput<V> extends ViewInput<V> {
	/**
	 * The prompt is shown as a hint while the input has no value.
	 */
	void setPrompt(CharSequence prompt);

	Parcelable onSaveInstanceState();

	void onRestoreInstanceState(Parcelable state);
}
