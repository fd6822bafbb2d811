package eu.pelravex.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.pelravex.android.utils.StringUtils;

/**
 * Utils related to {@link View}s or {@link ViewGroup}s
 * 
 */
public class ViewUtils {

	/**
	 * Sets visibility of views. Does not do anything when {@link View#getVisibility()} is the same as
	 * visibility going to be set
	 * 
	 * @see View#setVisibility(int)
	 */
	public static void setVisibilityIfChanged(View view, int visibility) {
		// A null view is ignored. The call is skipped when visibility is unchanged, to avoid
		// needless view updates.
		if ((view != null) && (view.getVisibility() != visibility)) {
			view.setVisibility(visibility);
		}
	}

	/**
	 * Add view to viewGroup
	 * 
	 * @param view
	 *            view to be added
	 * @param viewGroup
	 *            parent for view that is going to be added
	 */
	public static void addViewKeepingParams(View view, ViewGroup viewGroup) {
		// Existing layout params are passed on so the group does not replace them with its
		// defaults.
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		if (layoutParams != null) {
			viewGroup.addView(view, layoutParams);
		} else {
			viewGroup.addView(view);
		}
	}

	/**
	 * Sets textView value or hides textView when value is null or empty
	 */
	public static void setTextOrHide(TextView textView, CharSequence text) {
		if (textView != null) {
			// Null and empty text both hide the view. The previous text stays set while the view
			// is hidden.
			if (StringUtils.isNotEmpty(text)) {
				textView.setText(text);
				ViewUtils.setVisibilityIfChanged(textView, View.VISIBLE);
			} else {
				ViewUtils.setVisibilityIfChanged(textView, View.GONE);
			}
		}
	}
}
