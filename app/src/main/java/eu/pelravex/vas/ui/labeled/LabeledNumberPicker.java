/*
 * A labeled form field whose input is an InputNumberPicker holding a Quantity, laid out in one
 * horizontal row with the label first. It forwards range, value, dialog titles and dialog style to
 * the picker. It uses a NoOpDecorator as its validation view.
 */
package eu.pelravex.vas.ui.labeled;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.form.input.ViewInput;
import eu.pelravex.form.labeled.LabeledInputView;
import eu.pelravex.form.validation.ValidationView;
import eu.pelravex.form.validation.view.NoOpDecorator;
import eu.pelravex.vas.quantity.Quantity;
import eu.pelravex.vas.ui.input.InputNumberPicker;
import eu.pelravex.vas.ui.widget.spinner.DialogStyleAware;
import eu.pelravex.vas.utils.ViewUtils;

public class LabeledNumberPicker extends LabeledInputView<Quantity> implements DialogStyleAware
{
	public LabeledNumberPicker(Context context)
	{
		super(context, createPicker(context));
		setupLayout();
	}

	public LabeledNumberPicker(Context context, AttributeSet attrs)
	{
		super(context, attrs, createPicker(context));
		setupLayout();
	}

	/**
	 * Static because it runs inside the super(...) argument, before this instance exists; the
	 * picker starts at Quantity.ZERO.
	 */
	private static ViewInput<Quantity> createPicker(Context context)
	{
		InputNumberPicker picker = new InputNumberPicker(context);
		picker.setCurrentValue(Quantity.ZERO);
		picker.setLayoutParams(createPickerLayoutParams());
		return picker;
	}

	private void setupLayout()
	{
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		getLabelView().setTextAppearance(getContext(), android.R.style.TextAppearance_Medium);
		// Zero width with weight 0.7 here and 0.3 for the picker splits the row's width 70 to 30
		// between label and picker.
		getLabelView().setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.7f));
		setPadding(ViewUtils.SMALL_SPACING, ViewUtils.SMALL_SPACING, ViewUtils.SMALL_SPACING, ViewUtils.SMALL_SPACING);
	}

	private static LinearLayout.LayoutParams createPickerLayoutParams()
	{
		return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.3f);
	}

	protected InputNumberPicker getPicker()
	{
		// Reads from super.getInput since getInput here calls this method.
		return (InputNumberPicker) super.getInput();
	}

	@Override
	protected ValidationView createValidator()
	{
		return new NoOpDecorator(getLabelView(), getPicker());
	}

	@Override
	protected ViewInput getInput()
	{
		return getPicker();
	}

	@Override
	public void setDialogStyleNode(StyleChildren children)
	{
		getPicker().setDialogStyleNode(children);
	}

	public void setNumber(Quantity value)
	{
		getPicker().setCurrentValue(value);
	}

	public void setPickerDialogTitles(String title, String countTitle)
	{
		getPicker().setDialogTitle(title, countTitle);
	}

	public void setRange(Quantity min, Quantity max)
	{
		getPicker().setRange(min, max);
	}
}
