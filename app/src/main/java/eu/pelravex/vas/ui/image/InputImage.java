/*
 * Image button that shows an image value as a thumbnail and asks its ValueUpdater for a new value
 * when clicked. The updater later calls applyValue, which stores the provider and shows its
 * drawable or the gallery placeholder. Every image change, the placeholder included, notifies the
 * registered value listener.
 */
package eu.pelravex.vas.ui.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.form.ValueUpdater;
import eu.pelravex.form.input.ResolvableInput;
import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.vas.R;
import eu.pelravex.vas.utils.DeviceUtils;

public class InputImage extends ImageButton implements ResolvableInput
{
	/**
	 * Computed once at class load and used for both width and height.
	 */
	private final static int thumbSize = DeviceUtils.dpToPixels(64);
	private DrawableProvider value;
	private ValueChangeListener<? super DrawableProvider> valueListener;
	private Drawable placeholder;
	ValueUpdater<DrawableProvider> valueResolver;

	public InputImage(Context context)
	{
		super(context);
		init();
	}

	public InputImage(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public static ViewGroup.LayoutParams createLayoutParams()
	{
		return new ViewGroup.LayoutParams(thumbSize, thumbSize);
	}

	private void init()
	{
		setScaleType(ImageView.ScaleType.FIT_CENTER);
		setOnClickListener(createClickListener());
		setPadding(0, 0, DeviceUtils.dpToPixels(24), 0);

		setBackgroundResource(R.drawable.abs__spinner_ab_holo_light);

		// The placeholder is loaded only when no drawable came from construction, so otherwise it
		// stays null and an empty value clears the image.
		if (getDrawable() == null)
		{
			placeholder = getContext().getResources().getDrawable(android.R.drawable.ic_menu_gallery);
			// Calling super skips the change notification during construction.
			super.setImageDrawable(placeholder);
		}

	}

	private OnClickListener createClickListener()
	{
		return new InputImageClickListener(this);
	}

	private void notifyValueChanged()
	{
		if (valueListener != null)
		{
			valueListener.onValueChanged(this);
		}
	}

	@Override
	public void initialize(StyleNode styleNode)
	{
	}

	public void bindProvider(DrawableProvider provider)
	{
		setValue(provider);
	}

	public DrawableProvider getValue()
	{
		return value;
	}

	@Override
	public View getView()
	{
		return this;
	}

	@Override
	public void applyValue(Object value)
	{
		// Any value that is not a DrawableProvider throws ClassCastException here, while null
		// passes and shows the placeholder.
		bindProvider((DrawableProvider) value);
	}

	@Override
	public void setImageDrawable(Drawable drawable)
	{
		super.setImageDrawable(drawable);
		// Every drawable change, including those from setValue, is reported to the listener.
		notifyValueChanged();
	}

	@Override
	public void setOnValueChangedListener(ValueChangeListener listener)
	{
		this.valueListener = listener;
	}

	public void setValue(DrawableProvider value)
	{
		this.value = value;
		Drawable drawable = null;

		if (value != null)
			drawable = value.getDrawable();

		if (drawable == null)
			setImageDrawable(placeholder);
		else
			setImageDrawable(drawable);
	}

	@Override
	public void setValue(Object value)
	{
		setValue((DrawableProvider) value);
	}

	@Override
	public void setValueResolver(ValueUpdater valueResolver)
	{
		this.valueResolver = valueResolver;
	}

	/**
	 * Returns the same object as getValue.
	 */
	public Object getInputValue()
	{
		return getValue();
	}
}
