/*
 * Turns action bar title text into a Spannable with a color and, optionally, a font size. The
 * constructor reads, once, the default text colors of the "Title" and "SubTitle" children of a
 * style tree, plus a boolean resource. formatTitle then upper-cases non-empty text and wraps it in
 * font spans. It uses the title color, or the color given at construction when the style defines
 * none. Null or empty titles are returned unchanged.
 */
package eu.pelravex.vas.h;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.Spannable;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.R;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.ui.fonts.FontSpans;

public class TitleStyler {
	private static final int TITLE_SIZE_RES = R.dimen.abs__action_bar_title_text_size;
	private static final int SUBTITLE_SIZE_RES = R.dimen.action_bar_title_size_no_subtitle;
	private static final int SUBTITLE_TEXT_SIZE_RES = R.dimen.abs__action_bar_subtitle_text_size;
	private boolean useRobotoThin = true;
	private final Integer fallbackColor;
	private final Integer titleColor;
	private Integer subtitleColor;

	public TitleStyler(StyleNode rootStyle, Integer fallbackColor) {
		this.fallbackColor = fallbackColor;
		ColorStateList textColor = rootStyle.child("Title").getStyleable(TextColorStyle.class).getTextColor();
		// A style without a text color leaves titleColor null, so buildSpannable later uses
		// fallbackColor instead.
		this.titleColor = textColor != null ? textColor.getDefaultColor() : null;

		// subtitleColor starts as the title color and is replaced only when SubTitle defines its
		// own color.
		subtitleColor = titleColor;
		ColorStateList subtitleTextColor = rootStyle.child("SubTitle").getStyleable(TextColorStyle.class).getTextColor();
		if (subtitleTextColor != null) {
			subtitleColor = subtitleTextColor.getDefaultColor();
		}

		useRobotoThin = VasContext.getInstance().getResources().getBoolean(R.bool.use_roboto_thin_on_action_bar);
	}

	private CharSequence styleText(CharSequence text, Integer color, float size, boolean upperCase) {
		return StringUtils.isNotEmpty(text) ? buildSpannable(text, color, size, upperCase) : text;
	}

	private Spannable buildSpannable(CharSequence text, Integer invalidColor, float size, boolean upperCase) {
		Integer color = invalidColor != null ? invalidColor : fallbackColor;
		if (upperCase) {
			text = text.toString().toUpperCase();
		}
		// With the resource flag set, a size span is added as well; otherwise only the color is
		// applied and size is ignored.
		return useRobotoThin ? FontSpans.withColorAndSize(text, color, size) : FontSpans.withColor(text, color);
	}

	public CharSequence formatTitle(CharSequence title, Resources res) {
		float size = res.getDimension(SUBTITLE_SIZE_RES);
		return styleText(title, titleColor, size, true);
	}
}
