/*
 * Prefetches file-based theme drawables before a style is used. load stores the style in the app
 * context and walks the declaration tree, queueing one request per file drawable. Each request
 * carries a callback that rewrites the drawable's path attribute to the fetched file. The batch is
 * then dispatched, and the listener is told when it completes, or at once when there is no style.
 */
package eu.pelravex.vas.style;

import static eu.pelravex.android.utils.StringUtils.isNotEmpty;

import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.staticcontent.CallbackBatcher;
import eu.pelravex.vas.staticcontent.FileReadyCallback;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.Refreshable;
import eu.pelravex.vas.style.model.AbsStyleDeclaration;
import eu.pelravex.vas.style.model.Attribute;
import eu.pelravex.vas.style.model.BasicConfiguration;
import eu.pelravex.vas.style.model.DrawableResource;
import eu.pelravex.vas.style.model.DrawableType;
import eu.pelravex.vas.style.model.StyleDeclaration;
import eu.pelravex.vas.style.model.ThemeModel;

public class DrawableCacheLoader {

	private CallbackBatcher<LocalStaticContent> drawableCache;
	private AppContext appContext;

	public DrawableCacheLoader(AppContext appContext, CallbackBatcher<LocalStaticContent> cache) {
		this.appContext = appContext;
		drawableCache = cache;
	}

	/**
	 * Maps the width attribute to a fetch size: missing or "icon" gives SMALL, "banner" gives
	 * UNDEFINED, and any other value is parsed as a number, e.g. "120" gives new ImageSize(120); a
	 * non-numeric value throws NumberFormatException.
	 */
	private ImageSize parseSize(Attribute width) {
		if (width == null || width.getValue().equals("icon"))
			return ImageSize.SMALL;
		if (width.getValue().equals("banner"))
			return ImageSize.UNDEFINED;
		return new ImageSize(Integer.parseInt(width.getValue()));
	}

	/**
	 * Visits the declaration first, then each sub-configuration in order; every sub-configuration
	 * is cast, so each must be an AbsStyleDeclaration.
	 */
	private void applyRecursive(AbsStyleDeclaration declaration, String value) {
		registerThemeDrawables(declaration, value);
		for (BasicConfiguration subConfiguration : declaration.getSubConfigurations()) {
			applyRecursive((AbsStyleDeclaration) subConfiguration, value);
		}
	}

	private void registerDrawable(DrawableResource drawable) {
		Attribute path = drawable.getAttribute("path");
		if (path == null)
			return;
		Attribute isLocalAttr = drawable.getAttribute("isLocal");
		// Only the exact string "true" marks the content as local; a missing attribute, an empty
		// value or any other value means it is not.
		boolean isLocal = isLocalAttr != null && isNotEmpty(isLocalAttr.getValue()) && isLocalAttr.getValue().equals("true");
		Attribute width = drawable.getAttribute("width");
		LocalStaticContent drawableSrc = LocalStaticContent.create(path.getValue(), parseSize(width), isLocal);
		if (drawableSrc != null) {
			AttributeValueSetter drawableApplier = new AttributeValueSetter(path);
			drawableCache.enqueue(drawableSrc, drawableApplier);
		}
	}

	private void registerThemeDrawables(AbsStyleDeclaration declaration, String value) {
		for (ThemeModel style : declaration.getThemes()) {
			for (DrawableResource submodel : style.getDrawables()) {
				// Only drawables whose type equals the requested one are queued; load always asks
				// for the file type.
				if (submodel.getType().equals(value)) {
					registerDrawable(submodel);
				}
			}
		}
	}

	public void load(StyleDeclaration style, Refreshable listener) {
		appContext.setStyle(style);
		if (style == null) {
			listener.refresh();
		} else {
			drawableCache.setCompletionListener(listener);
			applyRecursive(style, DrawableType.FILE.getType());
			drawableCache.dispatch();
		}
	}

	private static class AttributeValueSetter implements FileReadyCallback {

		private final Attribute attribute;

		public AttributeValueSetter(Attribute attribute) {
			this.attribute = attribute;
		}

		@Override
		public void onFileReady(String file) {
			// An empty result leaves the original path attribute unchanged.
			if (isNotEmpty(file)) {
				attribute.setValue(file);
			}
		}

	}
}
