/*
 * A quantity widget with increment and decrement buttons and a text that shows the current value.
 * Button clicks and long-press repeats pass new values to QuantityUpdater. Repeats are driven by
 * NumberPickerRepeater through the shared handler and the incrementing and decrementing flags.
 * QuantityUpdater clamps each value in the NumberPickerModel and notifies listeners, and the model
 * writes the value back into the input text. Tapping that text opens a dialog for typing a value;
 * its apply and cancel listeners read and clear the shared dialog field. Range, current value,
 * listeners and dialog style come from outside through the QuantityWidget methods.
 */
package eu.pelravex.vas.quantity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.vas.R;
import eu.pelravex.vas.ui.dialog.ViewDialogBuilder;
import eu.pelravex.vas.ui.widget.spinner.DialogStyleAware;
import eu.pelravex.vas.utils.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberPicker extends LinearLayout implements View.OnClickListener, View.OnLongClickListener, StyleInitializer, QuantityWidget, DialogStyleAware {

	private QuantityModel model;
	/**
	 * Package-visible so NumberPickerModel can write the formatted value and the input type into
	 * it.
	 */
	TextView input;
	private NumberPickerButton incrementButton;
	private NumberPickerButton decrementButton;

	/**
	 * Created in init on the constructing thread. The repeater reposts itself on it every 100 ms
	 * while one of the flags below is set.
	 */
	Handler handler;
	/**
	 * Set by onLongClick and cleared through stopIncrement when NumberPickerButton sees the press
	 * end; NumberPickerRepeater reads it.
	 */
	boolean incrementing;
	boolean decrementing;
	/**
	 * The edit dialog, or null; DialogCancelListener dismisses and clears it.
	 */
	Dialog dialog;

	/**
	 * Dialog title prefixes for whole-number and fractional units. When empty, they fall back to
	 * string resources as the dialog opens.
	 */
	private String countTitle;
	private String priceTitle;

	private StyleChildren styleNode;
	private OnQuantityChangeListener changeListener;
	private OnQuantityExceedListener exceedListener;

	private final Runnable repeatRunnable = new NumberPickerRepeater(this);

	public NumberPicker(Context context) {
		this(context, null);
	}

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * Adds the unit name in parentheses when it is not empty. For example, prefix "Count" with
	 * unit "kg" gives "Count (kg):", and an empty unit name gives "Count:".
	 */
	private String buildTitle(String titlePrefix) {
		StringBuilder title = new StringBuilder();
		title.append(titlePrefix);
		final String uname = getQuantity().getUnitName();
		if (!StringUtils.isEmpty(uname)) {
			title.append(" ");
			title.append("(");
			title.append(uname);
			title.append(")");
		}
		title.append(":");
		return title.toString();
	}

	/**
	 * Clicks on the picker itself do nothing; the edit dialog opens from the input text only.
	 */
	private void setupClicks() {
		setOnClickListener(new NumberPickerNoopClickListener(this));
	}

	private void init(Context context, AttributeSet attrs) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaching to this view (third argument true) makes the layout's children direct children
		// of the picker, so the findViewById calls below find them.
		inflater.inflate(getLayoutId(), this, true);

		input = (TextView) findViewById(R.id.number_picker_input);
		// Created after input is found, because setting the starting value below calls back into
		// showQuantity, which writes to input.
		model = new NumberPickerModel(this);
		// The wrap flag and starting value are read by index from the numberpicker styleable,
		// defaulting to no wrap and 0.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.numberpicker);
		model.setWrap(a.getBoolean(4, false));
		model.setCurrent(new Quantity(new BigDecimal(a.getInt(2, 0))));
		setOrientation(getLayoutOrientation());
		setFocusable(false);
		setupClicks();
		handler = new Handler();

		incrementButton = (NumberPickerButton) findViewById(R.id.increment);
		incrementButton.setOnClickListener(this);
		incrementButton.setOnLongClickListener(this);
		incrementButton.setNumberPicker(this);

		decrementButton = (NumberPickerButton) findViewById(R.id.decrement);
		decrementButton.setOnClickListener(this);
		decrementButton.setOnLongClickListener(this);
		decrementButton.setNumberPicker(this);

		// Calls the overridden setEnabled so that a disabled state also reaches the two buttons
		// and the input text.
		if (!isEnabled()) {
			setEnabled(false);
		}

		showQuantity(getQuantity());

		input.setOnClickListener(new NumberPickerOpenListener(this));
	}

	/**
	 * When parseBigDecimal gives null, the value stays unchanged; the dialog is closed either way.
	 */
	void applyText(TextView editText) {
		QuantityUpdater.updateFromText(editText, model, changeListener, exceedListener);
		dialog.dismiss();
	}

	/**
	 * Clamps to the model's range, stores and redisplays the value, then notifies the change and
	 * exceed listeners.
	 */
	void applyQuantity(Quantity quantity) {
		QuantityUpdater.updateQuantity(quantity, model, changeListener, exceedListener);
	}

	private void setDialogTitles(ViewDialogBuilder builder) {
		if (StringUtils.isEmpty(countTitle)) {
			countTitle = getContext().getString(R.string.product_enter_count);
		}
		if (StringUtils.isEmpty(priceTitle)) {
			priceTitle = getContext().getString(R.string.product_enter_quantity);
		}
		// The prefix depends on whether the unit step is whole: step 1 uses countTitle, and step
		// 0.5 uses priceTitle.
		builder.setTitle(buildTitle(model.isInteger() ? countTitle : priceTitle));
	}

	private void setDialogButtons(ViewDialogBuilder builder, final LabeledInputText labeledText) {
		builder.setNegativeButton(getContext().getString(R.string.cancel), new DialogCancelListener(this));
		builder.setPositiveButton(getContext().getString(R.string.apply), new DialogApplyListener(this, labeledText));
	}

	/**
	 * Shows the value followed by its unit name, as built by Quantity.toString.
	 */
	final void showQuantity(Quantity quantity) {
		input.setText("" + quantity);
	}

	private void setupDialogInput(ViewDialogBuilder builder, final LabeledInputText labeledText) {
		labeledText.getEditText().setGravity(Gravity.CENTER);
		// Prefilled with the value stripped of trailing zeros, in the default locale's format,
		// e.g. 2.500 shows as 2.5.
		labeledText.setText(DecimalFormat.getInstance().format(getQuantity().getValue().stripTrailingZeros()));
		// Posted so the selection runs on a later pass of the UI thread, once the field holds its
		// text; with everything selected, typing replaces the old value.
		labeledText.getEditText().post(new SelectAllRunnable(this, labeledText));

		// Decimal input is allowed only when the unit step has fractional digits.
		int inputType = InputType.TYPE_CLASS_NUMBER;
		if (!model.isInteger()) {
			inputType |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
		}
		labeledText.setInputType(inputType);
		builder.setContentView(labeledText);
		// The field is styled only after setDialogStyleNode has supplied a style tree.
		if (styleNode != null) {
			labeledText.initialize(styleNode.child("LabeledInputText"));
		}
	}

	@Override
	public void initialize(StyleNode styleNode) {
		styleNode.getStyleable(BackgroundStyle.class).apply(this);
		incrementButton.initialize(styleNode.child("Incrementer"));
		decrementButton.initialize(styleNode.child("Decrementer"));
		styleNode.child("Text").getStyleable(TextColorStyle.class).applyTextColor(input);
	}

	protected int getLayoutId() {
		return R.layout.number_picker;
	}

	protected int getLayoutOrientation() {
		return LinearLayout.VERTICAL;
	}

	@Override
	public View asView() {
		return this;
	}

	/**
	 * Builds a new dialog on each call, with a centred numeric field, a title, and apply and
	 * cancel buttons.
	 */
	protected void showDialog() {
		if (dialog != null && dialog.isShowing()) {
			// don't show multiple dialogs
			return;
		}
		ViewDialogBuilder builder = new ViewDialogBuilder(getContext(), styleNode);
		final LabeledInputText labeledText = new LabeledInputText(getContext());

		setupDialogInput(builder, labeledText);
		setDialogTitles(builder);
		setDialogButtons(builder, labeledText);

		dialog = builder.createDialog(null);
		// Keeps the soft keyboard open for typing; touching outside the dialog does not cancel it.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	protected Quantity getQuantity() {
		return model.getCurrent();
	}

	public void stopIncrement() {
		incrementing = false;
	}

	public void stopDecrement() {
		decrementing = false;
	}

	@Override
	public void onClick(View button) {
		if (R.id.increment == button.getId()) {
			// Moves one unit step up. With step 1 and max 200, 199 becomes 200. At 200, the
			// request 201 is clamped back to 200 and passed to the exceed listener, if one is set.
			applyQuantity(getQuantity().increment());
		} else if (R.id.decrement == button.getId()) {
			applyQuantity(getQuantity().decrement());
		}
	}

	/**
	 * This method starts repeating either increment or decrement -- it can't do both.
	 */
	@Override
	public boolean onLongClick(View button) {
		// Posting runs the repeater at once on the handler, then every 100 ms until the matching
		// stop method clears the flag.
		if (R.id.increment == button.getId()) {
			incrementing = true;
			handler.post(repeatRunnable);
		} else if (R.id.decrement == button.getId()) {
			decrementing = true;
			handler.post(repeatRunnable);
		}
		// Returning true consumes the long press, so the button's ordinary click does not also
		// fire.
		return true;
	}

	public void setButtonsPadding(int left, int top, int right, int bottom) {
		if (incrementButton != null) {
			incrementButton.setPadding(left, top, right, bottom);
		}
		if (decrementButton != null) {
			decrementButton.setPadding(left, top, right, bottom);
		}
	}

	@Override
	public final void setCurrentValue(Quantity current) {
		// Goes straight to the model, so neither listener is notified; out-of-range values are
		// wrapped or pinned there.
		model.setCurrent(current);
	}

	@Override
	public void setDialogStyleNode(StyleChildren styleNode) {
		this.styleNode = styleNode;
	}

	public void setDialogTitle(String countTitle, String priceTitle) {
		this.countTitle = countTitle;
		this.priceTitle = priceTitle;
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The buttons and input text are enabled and disabled together with the picker.
		super.setEnabled(enabled);
		incrementButton.setEnabled(enabled);
		decrementButton.setEnabled(enabled);
		input.setEnabled(enabled);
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
		// Resets the current value to min and redisplays it without notifying listeners.
		model.setRange(min, max);
	}

	public void setWrap(boolean wrap) {
		model.setWrap(wrap);
	}

}
