/*
 * Resolves styles once for a window and keeps two trees from the same resolver: one for the
 * requested style type and one for the dialog theme. Callers read them through the getters, and
 * nothing is resolved again afterwards.
 */
package eu.pelravex.vas.style;

import eu.pelravex.android.style.DrawableLoader;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.windows.NamedWindow;

public class WindowStyles {
	private StyleChildren windowStyle;
	private StyleChildren dialogStyle;

	public WindowStyles(NamedWindow window, AppContext appContext, DrawableLoader drawableLoader, String styleType) {
		StyleResolver styleResolver = new StyleResolver(window, appContext, drawableLoader);
		windowStyle = styleResolver.getStyle(styleType);
		dialogStyle = styleResolver.getStyle("dialogTheme");
	}

	public StyleChildren getWindowStyle() {
		return windowStyle;
	}

	public StyleChildren getDialogStyle() {
		return dialogStyle;
	}
}
