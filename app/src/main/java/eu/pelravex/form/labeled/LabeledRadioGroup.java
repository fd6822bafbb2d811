/*
 * Provides a labeled radio group whose value is an Object, with options added in code as
 * RadioButtons. Checked-item queries, the group's tag and orientation go to the InputRadioGroup,
 * and validation errors are shown on the label TextView.
 */
package eu.pelravex.form.labeled;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import eu.pelravex.form.input.InputRadioGroup;
import eu.pelravex.form.input.ViewInput;
import eu.pelravex.form.validation.ValidationView;
import eu.pelravex.form.validation.view.ErrorViewDecorator;

public class LabeledRadioGroup extends LabeledInputView<Object>
{
	public LabeledRadioGroup(Context context)
	{
		super(context, new InputRadioGroup(context));
	}

	public LabeledRadioGroup(Context context, AttributeSet attrs)
	{
		super(context, attrs, new InputRadioGroup(context));
	}

	/**
	 * Each button gets its id, its tag object and its text from a string resource before it is
	 * added to the group.
	 */
	public void addOption(Object tag, int radioTextId, int radioId)
	{
		RadioButton radioView = new RadioButton(getContext());
		radioView.setId(radioId);
		radioView.setTag(tag);
		radioView.setText(radioTextId);
		getGroup().addView(radioView);
	}

	protected InputRadioGroup getGroup()
	{
		return (InputRadioGroup) super.getInput();
	}

	@Override
	protected ValidationView createValidator()
	{
		// The label view fills both roles of the decorator.
		return new ErrorViewDecorator(getLabelView(), getLabelView());
	}

	public Object getCheckedItem()
	{
		return getGroup().getCheckedItem();
	}

	@Override
	public Object getTag()
	{
		// Overrides View.getTag, so a tag set on this layout itself is not returned; the group's
		// tag is.
		return getGroup().getTag();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected ViewInput<Object> getInput()
	{
		return getGroup();
	}

	public void setCheckedItem(Object itemToCheck)
	{
		getGroup().setCheckedItem(itemToCheck);
	}

	public void setGroupOrientation(int orientation)
	{
		// Changes only the inner group; this labeled layout keeps its own vertical orientation.
		getGroup().setOrientation(orientation);
	}
}
