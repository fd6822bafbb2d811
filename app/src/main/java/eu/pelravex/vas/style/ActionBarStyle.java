/*
 * Styles an ActionBarSherlock action bar from looked-up theme values. The four drawables are read
 * on first apply; after that, each one that is present is copied and set on the bar.
 * apply(ActionBar) is the real entry point: the View hook does nothing, so applying this style to
 * a plain view has no effect. A missing app icon falls back to the bundled actionbar_app_icon
 * resource, while a missing background of any kind leaves the bar's current one in place.
 */
package eu.pelravex.vas.style;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;

import eu.pelravex.android.style.ColorValueResolver;
import eu.pelravex.android.style.LazyStyleable;
import eu.pelravex.android.style.StyleableFactory;
import eu.pelravex.android.style.ValueLookup;
import eu.pelravex.vas.R;

public class ActionBarStyle extends LazyStyleable {
	private Drawable appIcon;
	private Drawable background;
	private Drawable splitBackground;
	private Drawable stackedBackground;

	public ActionBarStyle(ValueLookup attribute) {
		super(attribute);
	}

	/**
	 * Each bar gets a new drawable built from the cached drawable's constant state, so the
	 * instance held here is never attached to a view itself and can be reused for the next action
	 * bar.
	 */
	@SuppressWarnings("deprecation")
	private Drawable copyDrawable(Drawable d) {
		return d.getConstantState().newDrawable();
	}

	private void applyStackedBackground(ActionBar actionBar) {
		if (stackedBackground != null) {
			actionBar.setStackedBackgroundDrawable(copyDrawable(stackedBackground));
		}
	}

	private void applySplitBackground(ActionBar actionBar) {
		if (splitBackground != null) {
			actionBar.setSplitBackgroundDrawable(copyDrawable(splitBackground));
		}
	}

	private void applyBackground(ActionBar actionBar) {
		if (background != null) {
			actionBar.setBackgroundDrawable(copyDrawable(background));
		}
	}

	private void applyAppIcon(ActionBar actionBar) {
		if (appIcon == null) {
			actionBar.setIcon(R.drawable.actionbar_app_icon);
		} else {
			actionBar.setIcon(copyDrawable(appIcon));
		}
	}

	@Override
	protected void onApply(View view) {
	}

	public void apply(ActionBar actionBar) {
		ensureInitialized();
		applyAppIcon(actionBar);
		applyBackground(actionBar);
		applySplitBackground(actionBar);
		applyStackedBackground(actionBar);
	}

	@Override
	protected void onInit(ValueLookup attribute) {
		appIcon = attribute.lookup("appIcon", ColorValueResolver.INSTANCE);
		background = attribute.lookup("background", ColorValueResolver.INSTANCE);
		splitBackground = attribute.lookup("splitBackground", ColorValueResolver.INSTANCE);
		stackedBackground = attribute.lookup("stackedBackground", ColorValueResolver.INSTANCE);

	}

	public static class ActionBarStyleFactory implements StyleableFactory {

		@Override
		public ActionBarStyle create(ValueLookup lookup) {
			return new ActionBarStyle(lookup);
		}

	}
}
