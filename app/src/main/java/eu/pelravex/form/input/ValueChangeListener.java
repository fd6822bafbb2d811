/*
 * Callback that receives the observable whose value changed, so it can read the new value.
 */
package eu.pelravex.form.input;

public interface ValueChangeListener<V> {

	void onValueChanged(ObservableValue<? extends V> observable);

}
