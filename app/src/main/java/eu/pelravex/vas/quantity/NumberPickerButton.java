/*
 * A button view whose id decides whether it acts as increment or decrement. It tells its owning
 * NumberPicker to stop the long-press repeat when a touch or trackball gesture ends or is
 * cancelled, or when the centre or enter key is released. Its background comes from a style node,
 * or else from a built-in drawable.
 */
package eu.pelravex.vas.quantity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.utils.CompatUtils;
import eu.pelravex.vas.R;

public class NumberPickerButton extends View implements StyleInitializer {

	private NumberPicker owner;

	public NumberPickerButton(Context context) {
		super(context);
	}

	public NumberPickerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NumberPickerButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void triggerStep() {
		// Dereferences owner, so setNumberPicker must be called first, as NumberPicker.init does.
		// A button with any other id does nothing here.
		if (R.id.increment == getId()) {
			owner.stopIncrement();
		} else if (R.id.decrement == getId()) {
			owner.stopDecrement();
		}
	}

	private void handleMotion(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
			triggerStep();
		}
	}

	@Override
	public void initialize(StyleNode styleNode) {
		final int id;
		if (R.id.increment == getId()) {
			id = R.drawable.increment;
		} else if (getId() == R.id.decrement) {
			id = R.drawable.decrement;
		} else {
			id = 0;
		}
		// A drawable from the style takes priority; otherwise the built-in drawable for the id is
		// used, and id 0 removes the background.
		Drawable result = styleNode.getStyleable(BackgroundStyle.class).copyDrawable();
		if (result != null) {
			CompatUtils.setBackgroundCompat(this, result);
		} else {
			setBackgroundResource(id);
		}
	}

	/**
	 * Stops repeating when the key is released; the event is still passed on.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
			triggerStep();
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		handleMotion(event);
		// The event still goes to View, so normal click and long-click detection keeps working.
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		handleMotion(event);
		return super.onTrackballEvent(event);
	}

	public void setNumberPicker(NumberPicker picker) {
		this.owner = picker;
	}

}
