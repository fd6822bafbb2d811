/*
 * Looks up strings, plurals, dimensions and theme attributes, mostly from the shared application
 * context returned by VasContext.getInstance(). Phrase lookups first ask the HasPhrases object for
 * its Phrases. They fall back to the string resource with the same id when there are no Phrases or
 * no text for that id.
 */
package eu.pelravex.vas.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.phrases.HasPhrases;
import eu.pelravex.vas.phrases.Phrases;
import eu.pelravex.vas.system.VasContext;

/**
 * Utility class providing easy access to resources.
 */
public final class ResourceUtils {

	public static int getThemeAttributeResourceId(final int attributeSymbol, final Context context) {
		// The one-element attribute array is read back at index 0. The result is 0 when the theme
		// doesn't set the attribute. The TypedArray is recycled before returning, because it must
		// be released after use.
		final TypedArray a = context.getTheme().obtainStyledAttributes(new int[] { attributeSymbol });
		final int id = a.getResourceId(0, 0);
		a.recycle();
		return id;
	}

	public static Resources getAppResources() {
		return getAppContext().getResources();
	}

	public static String getString(final int stringId) {
		return getString(getAppContext(), stringId);
	}

	/**
	 * @return Phrase from {@link eu.pelravex.vas.phrases.Phrases} if available, string from resources otherwise.
	 */
	public static String getPhrase(final int id, final HasPhrases hasPhrases) {
		return getPhrase(id, hasPhrases, getAppContext());
	}

	/**
	 * @return Phrase from {@link eu.pelravex.vas.phrases.Phrases} if available, string from resources otherwise.
	 */
	public static String getPhrase(final int id, final HasPhrases hasPhrases, final Context context) {
		final Phrases phrases = hasPhrases.getPhrases();
		final String phraseText = phrases != null ? phrases.getPhrase(id, context) : null;
		return phraseText != null ? phraseText : context.getString(id);
	}

	public static String getString(final int stringId, final Object... objects) {
		return getString(getAppContext(), stringId, objects);
	}

	public static String formatString(final int formatId, final String... arguments) {
		// The cast passes the strings as the argument array itself, so each one fills one format
		// specifier in order.
		return String.format(getString(formatId), (Object[]) arguments);
	}

	public static String getString(final Context context, final int stringId) {
		return context.getString(stringId);
	}

	public static String getString(final Context context, final int stringId, final Object... args) {
		return context.getString(stringId, args);
	}

	public static String getQuantityString(final AppContext context, final int resId, final int quantity, final Object... args) {
		final int stringId = context.getResources().getAmount(resId);
		// The plurals id comes from getAmount on the passed AppContext's resources, but the
		// quantity form is then chosen from the application context's resources.
		return getAppContext().getResources().getQuantityString(stringId, quantity, args);
	}

	public static float getDimension(final int dimenId) {
		return getAppContext().getResources().getDimension(dimenId);
	}

	private static Context getAppContext() {
		return VasContext.getInstance();
	}

}
