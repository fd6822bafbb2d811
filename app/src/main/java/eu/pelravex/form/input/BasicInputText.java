/*
 * An EditText whose text is the form value of type V. setValue writes the value's string form, and
 * getValue turns the text back into a value through the subclass's parseValue. Each constructor
 * creates one ValueTextWatcher. It reports every text edit to the stored ValueChangeListener, but
 * it is only attached to the view once setOnValueChangedListener runs.
 */
package eu.pelravex.form.input;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.StringUtils;

/**
 * Basic editText that implements {@link eu.pelravex.form.input.ViewInput}
 * 
 * @param <V>
 *            type of this widget input value
 * 
 */
public abstract class BasicInputText<V> extends EditText implements StyleInitializer, EditTextInput<V>, ValueChangeSource<V> {

	private ValueChangeListener<? super V> valueChangeListener;
	private TextWatcher textWatcher;

	public BasicInputText(Context context) {
		super(context);
		textWatcher = new ValueTextWatcher<V>(this, this);
	}

	public BasicInputText(Context context, AttributeSet attrs) {
		super(context, attrs);
		textWatcher = new ValueTextWatcher<V>(this, this);
	}

	@Override
	public void initialize(StyleNode styles) {
		styles.getStyleable(TextColorStyle.class).apply(this);
	}
	
	@Override
	public ValueChangeListener<? super V> getValueChangeListener() {
		return valueChangeListener;
	}

	@Override
	public EditText getEditText() {
		return this;
	}

	protected abstract V parseValue(String value);

	@Override
	public View getView() {
		return getEditText();
	}

	@Override
	public void setOnValueChangedListener(ValueChangeListener<? super V> valueSelectedListener) {
		this.valueChangeListener = valueSelectedListener;
		// Removing the watcher before adding it keeps it from being registered twice when the
		// listener is replaced, which would notify twice per edit.
		removeTextChangedListener(textWatcher);
		addTextChangedListener(textWatcher);
	}

	@Override
	public void setValue(V value) {
		setText(StringUtils.toStringOrNull(value));
	}

	@Override
	public V getValue() {
		// Empty or null text yields null without calling parseValue, so subclasses only ever parse
		// non-empty strings.
		return TextUtils.isEmpty(getText()) ? null : parseValue(getText().toString());
	}

}
