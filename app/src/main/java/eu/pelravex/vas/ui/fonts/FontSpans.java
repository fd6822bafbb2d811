/*
 * Static helpers that wrap text in a SpannableString with spans over its whole length: foreground
 * colour, custom typeface with optional size, strikethrough or underline. It also builds an HTML
 * link and sets the label text size. The typeface helpers all funnel into build, and most default
 * to the Roboto Thin typeface, which is loaded once from app assets when the class initialises.
 */
package eu.pelravex.vas.ui.fonts;

import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.widget.TextView;

import eu.pelravex.vas.R;
import eu.pelravex.vas.system.VasContext;

public class FontSpans
{

	/** Roboto Thin {@link Typeface} */
	public static final Typeface robotoThin = Typeface.createFromAsset( VasContext.getInstance().getAssets(), "fonts/Roboto-Thin.ttf" );

	public static Spannable toSpannable(CharSequence text)
	{
		// A null colour and size 0 add no colour span and keep the paint's size, so only the
		// Roboto Thin span is applied.
		return FontSpans.withColorAndSize(text, null, 0);
	}

	public static Spannable toSpannableWithTypeface(CharSequence text, Typeface typeface)
	{
		return build(text, null, 0, typeface);
	}

	public static Spannable withColor(CharSequence text, Integer color)
	{
		// Unlike build, this adds no typeface span, so the text keeps the view's own font.
		SpannableString spanned = new SpannableString(text);
		if (color != null)
			spanned.setSpan(new ForegroundColorSpan(color), 0, text.length(), 0);
		return spanned;
	}

	public static Spannable withColorAndSize(CharSequence text, Integer color, float size)
	{
		// The size goes to CustomFontTypefaceSpan, where 0 or less means the paint's size is kept.
		return build(text, color, size, robotoThin);
	}

	private static Spannable build(CharSequence text, Integer color, float size, Typeface typeface)
	{
		// Null text yields null rather than an empty spannable, so callers must handle a null
		// result.
		if (text == null)
			return null;

		SpannableString spanned = new SpannableString(text);
		final int length = text.length();

		if (color != null)
			spanned.setSpan(new ForegroundColorSpan(color), 0, length, 0);

		// The typeface span is added whether or not a colour was given, and it always covers all
		// characters from 0 to length.
		spanned.setSpan(new CustomFontTypefaceSpan(typeface, size), 0, length, 0);
		return spanned;
	}

	public static CharSequence link(String text, String url)
	{
		// Both strings are joined into an anchor element and parsed, so the result carries a
		// URLSpan for url over the shown text.
		return Html.fromHtml("<a href=\"" + url + "\">" + text + "</a>");
	}

	public static void applyLabelTextSize(TextView textView)
	{
		float textSize = VasContext.getInstance().getResources().getDimension(R.dimen.labeled_text_text_size);
		// getDimension already returns pixels, so the PX unit stops the size from being scaled by
		// density a second time.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}

	public static Spannable strikethrough(CharSequence text)
	{
		if (text == null)
			return null;

		SpannableString spanned = new SpannableString(text);
		// EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the span is not struck
		// through.
		spanned.setSpan(new StrikethroughSpan(), 0, spanned.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanned;
	}

	public static Spannable underline(CharSequence text)
	{
		if (text == null)
			return null;

		SpannableString spanned = new SpannableString(text);
		spanned.setSpan(new UnderlineSpan(), 0, spanned.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanned;
	}
}
