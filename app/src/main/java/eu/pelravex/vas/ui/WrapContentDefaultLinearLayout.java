package eu.pelravex.vas.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Standard {@link LinearLayout} do not use {@link LayoutParams#WRAP_CONTENT}
 * as default width and height. In order to build form within linear layout
 * following class can be used. Simply provide orientation and it will
 * set width and height to wrap_content by default.
 * 
 */
public class WrapContentDefaultLinearLayout extends LinearLayout {
	public WrapContentDefaultLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public WrapContentDefaultLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WrapContentDefaultLinearLayout(Context context) {
		super(context);
	}

	/**
	 * Used for children added without layout params. Both width and height become WRAP_CONTENT
	 * instead of the LinearLayout defaults.
	 */
	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		if (getOrientation() == HORIZONTAL || getOrientation() == VERTICAL) {
			return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		}
		return null;
	}

}
