/*
 * Builds and configures common views: tab indicators, password inputs, length limits and centered
 * toasts, plus spacing constants in pixels. It extends the form library's ViewUtils and pulls
 * dimensions and phrases through ResourceUtils and DeviceUtils.
 */
package eu.pelravex.vas.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.phrases.HasPhrases;

public class ViewUtils extends eu.pelravex.form.ViewUtils {

	/**
	 * The three spacings are converted only once, when the class is first loaded. DeviceUtils
	 * therefore needs the application context by then, and later density changes are not
	 * reflected.
	 */
	public static final int LARGE_SPACING = DeviceUtils.dpToPixels(16);
	public static final int MEDIUM_SPACING = DeviceUtils.dpToPixels(8);
	public static final int SMALL_SPACING = DeviceUtils.dpToPixels(4);

	public static boolean isNonZero(final int i) {
		return i != 0;
	}

	/**
	 * Returns index of a child view with given <code>id</code>, 0 if not found.
	 */
	public static int indexOfChildWithId(final ViewGroup parent, final int id) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (parent.getChildAt(i).getId() == id) {
				return i;
			}
		}
		// A result of 0 means either that the first child has the id or that no child does; an
		// empty parent also gives 0.
		return 0;
	}

	public static View createTabIndicator(final CharSequence title, final Context context, final StyleChildren children) {
		final TextView view = (TextView) View.inflate(context, AppResourceIds.LayoutIds.tab_indicator_single_text, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) ResourceUtils.getDimension(R.dimen.abs__action_bar_default_height), 1));
		view.setText(title);
		children.child("Tab").getStyleable(TextColorStyle.class).applyTextColor(view);
		return view;
	}

	public static LabeledInputText createPasswordInput(final Context context) {
		final LabeledInputText passwordInput = new LabeledInputText(context);
		passwordInput.setLabel(AppResourceIds.StringIds.password);
		setPasswordInputType(passwordInput.getEditText());
		return passwordInput;
	}

	public static void setPasswordInputType(final EditText editText) {
		editText.setSingleLine();
		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}

	public static String getBuyPhrase(HasPhrases hasPhrases) {
		return ResourceUtils.getPhrase(AppResourceIds.StringIds.buy, hasPhrases);
	}

	public static void setMaxLength(final int length, final TextView textView) {
		// Replaces every existing filter on the view with a single LengthFilter, so input beyond
		// length characters is rejected.
		final InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(length);
		textView.setFilters(FilterArray);
	}

	public static void showToast(Context context, final String message, final int length) {
		final Toast toast = Toast.makeText(context, message, length);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

}
