/*
 * Reads a theme name and sets the matching style resource on an activity. The name is resolved to
 * a resource id once, against the given context's package; applyTo then sets that theme, while
 * applying to a view does nothing.
 */
package eu.pelravex.vas.style;

import static eu.pelravex.android.utils.StringUtils.isNotEmpty;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.LazyStyleable;
import eu.pelravex.android.style.StyleableFactory;
import eu.pelravex.android.style.ValueLookup;
import eu.pelravex.config.IdentityLookup;

public class ThemeStyle extends LazyStyleable {
	private int themeResId;
	private Context context;

	protected ThemeStyle(ValueLookup attribute, Context context) {
		super(attribute);
		this.context = context;
	}

	public void applyTo(Activity activity) {
		ensureInitialized();
		// An id of 0 means there was no theme name or no such style resource, since getIdentifier
		// returns 0 when nothing matches; a null activity is also ignored.
		if (themeResId != 0 && activity != null) {
			activity.setTheme(themeResId);
		}
	}

	@Override
	protected void onApply(View view) {
	}

	@Override
	protected void onInit(ValueLookup attribute) {
		String themeName = attribute.lookup("theme", IdentityLookup.IDENTITY);
		if (isNotEmpty(themeName)) {
			themeResId = context.getResources().getIdentifier(themeName, "style", context.getPackageName());
		}
	}

	public static class ThemeStyleFactory implements StyleableFactory {
		private Context context;

		public ThemeStyleFactory(Context context) {
			this.context = context;
		}

		@Override
		public ThemeStyle create(ValueLookup lookup) {
			return new ThemeStyle(lookup, context);
		}
	}
}
