/*
 * A text field plus a unit label for entering a quantity directly. Typing is debounced: once edits
 * pause, QuantityUpdater parses the text, rounds it to the unit's precision, clamps it in the
 * QuantityEditTextModel and notifies listeners. The model then writes the formatted value and the
 * unit name back into the two views. Setting the value or range from outside updates the views
 * without notifying listeners.
 */
package eu.pelravex.vas.quantity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.form.input.TextWatcherAdapter;
import eu.pelravex.vas.R;
import eu.pelravex.vas.utils.WeakCountDownTimer;

/**
 * A simple edittext replacement that supports quantity units editing.
 *
 */
public class QuantityEditText extends LinearLayout implements StyleInitializer, QuantityWidget {

	EditText input;
	TextView unitText;
	private QuantityModel model;
	private OnQuantityChangeListener changeListener;
	private OnQuantityExceedListener exceedListener;

	public QuantityEditText(Context context) {
		super(context);
		init();
	}

	public QuantityEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public QuantityEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		// Inflated into this layout, so the field and the unit label become its children and are
		// found by id below.
		inflate(getContext(), R.layout.quantity_input_texts, this);

		input = (EditText) findViewById(R.id.number_input);
		unitText = (TextView) findViewById(R.id.unit_text);
		// Created after both views are found, since the model writes into them on every refresh.
		model = new QuantityEditTextModel(this);
		input.addTextChangedListener(new DebouncedTextWatcher());
	}

	private void syncModel() {
		QuantityUpdater.updateFromText(input, model, changeListener, exceedListener);
	}

	@Override
	public void initialize(StyleNode styleNode) {
		styleNode.getStyleable(BackgroundStyle.class).apply(this);
		styleNode.child("Input").getStyleable(TextColorStyle.class).applyTextColor(input);
		styleNode.child("Unit").getStyleable(TextColorStyle.class).applyTextColor(unitText);
	}

	@Override
	public View asView() {
		return this;
	}

	@Override
	public void setCurrentValue(Quantity value) {
		model.setCurrent(value);
	}

	@Override
	public void setOnChangeListener(OnQuantityChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	@Override
	public void setOnExceedListener(OnQuantityExceedListener exceedListener) {
		this.exceedListener = exceedListener;
	}

	@Override
	public void setRange(Quantity min, Quantity max) {
		// Resets the value to min and redisplays it without notifying listeners.
		model.setRange(min, max);
	}

	/**
	 * As soon as the user has finished typing, update the model.
	 */
	private class DebouncedTextWatcher extends TextWatcherAdapter implements WeakCountDownTimer.FinishListener {

		/**
		 * Each edit cancels and restarts this timer, so the model updates only once the timer runs
		 * out without further typing.
		 */
		private CountDownTimer timer = new WeakCountDownTimer(1500, 100, this);

		@Override
		public void onTimerFinished(WeakCountDownTimer timer) {
			// The watcher is detached while the model rewrites the text (typed 2.345 with step
			// 0.01 becomes 2.35). Otherwise that rewrite would restart the timer and sync again
			// after every pause.
			input.removeTextChangedListener(DebouncedTextWatcher.this);
			syncModel();
			input.addTextChangedListener(DebouncedTextWatcher.this);
		}

		@Override
		public void afterTextChanged(Editable s) {
			this.timer.cancel();
			this.timer.start();
		}

	};
}
