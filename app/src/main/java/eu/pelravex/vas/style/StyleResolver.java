/*
 * Builds the style source for one window and turns it into style trees. The constructor resolves
 * once: it describes the current window, language and orientation as expected configuration values
 * and takes the app context's style, or else the cart style, as the base. A ThemeResolver then
 * picks the matching declaration; when there is no base, a loader that yields nothing is used
 * instead. getStyle looks up a named style in that result and wraps it with every registered
 * styleable.
 */
package eu.pelravex.vas.style;

import eu.pelravex.android.style.DrawableLoader;
import eu.pelravex.android.style.StyleBase;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleRegistry;
import eu.pelravex.android.style.StyleSourceProvider;
import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.config.ThemeResolver;
import eu.pelravex.config.ThemeResolverResult;
import eu.pelravex.config.tree.PairPredicate;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.operations.AppInfoParametrizedRequest;
import eu.pelravex.vas.style.model.AbsStyleDeclaration;
import eu.pelravex.vas.style.model.BasicConfiguration;
import eu.pelravex.vas.style.model.ConfigurationMatcher;
import eu.pelravex.vas.style.model.StyleDeclaration;
import eu.pelravex.vas.style.model.ThemeLookup;
import eu.pelravex.vas.style.model.ThemePresenterFactory;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.utils.DeviceUtils;
import eu.pelravex.vas.windows.NamedWindow;

import java.util.Collections;
import java.util.Map;

public class StyleResolver {
	private static final PairPredicate<BasicConfiguration> configurationComparator = new ConfigurationComparator();
	/**
	 * Static, so every resolver instance shares it; the same object is passed as both of
	 * ThemeResolver's lookup arguments.
	 */
	private static final ThemeLookup<AbsStyleDeclaration> styleCache = new ThemeLookup<AbsStyleDeclaration>();
	private static final ThemeResolverResult<StyleSourceProvider> nullLoader = new NullStyleLoader();
	private final ThemeResolverResult<StyleSourceProvider> styleLoader;

	public StyleResolver(NamedWindow window, AppContext appContext, DrawableLoader loader) {
		styleLoader = buildLoader(window, appContext, loader);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private ThemeResolverResult<StyleSourceProvider> buildLoader(NamedWindow window, AppContext appContext, DrawableLoader drawableLoader) {
		ConfigurationMatcher<BasicConfiguration> viewConfiguration = buildConfiguration(window);
		StyleDeclaration baseStyle = appContext.getStyle();
		// Falls back to the cart style; if both are null, every later getStyle resolves against a
		// null source.
		if (baseStyle == null) {
			baseStyle = appContext.getCartStyle();
		}
		if (baseStyle == null) {
			return nullLoader;
		}
		// Only a context with an id, a cart style and a style offers the cart style as a named
		// style, under "DefaultStyle"; otherwise no named styles are available.
		Map<String, StyleDeclaration> styles = buildStyles(appContext);
		ThemePresenterFactory styleFactory = new ThemePresenterFactory(StyleTypeRegistry.buildTypeMap(drawableLoader));
		return new ThemeResolver(styles, configurationComparator, styleFactory, styleCache,
				styleCache).resolve(viewConfiguration, baseStyle);
	}

	private ConfigurationMatcher<BasicConfiguration> buildConfiguration(NamedWindow window) {
		ConfigurationMatcher<BasicConfiguration> expectedConfig = new ConfigurationMatcher<BasicConfiguration>();
		expectedConfig.putExpectedValue("window", window.getWindowName());
		expectedConfig.putExpectedValue("language", AppInfoParametrizedRequest.getLanguage());
		// Orientation comes from the tablet check, not the screen's current rotation: tablets
		// always match landscape and phones always match portrait.
		expectedConfig.putExpectedValue("orientation", DeviceUtils.isTablet(VasContext.getInstance()) ? "landscape"
				: "portrait");
		return expectedConfig;
	}

	private Map<String, StyleDeclaration> buildStyles(AppContext appContext) {
		return isComplete(appContext) ? new MapBuilder<String, StyleDeclaration>().put("DefaultStyle", appContext.getCartStyle()).getMap()
				: Collections.<String, StyleDeclaration> emptyMap();
	}

	private boolean isComplete(AppContext appContext) {
		return appContext.getContextId() != null && appContext.getCartStyle() != null && appContext.getStyle() != null;
	}

	static boolean sameValue(BasicConfiguration left, BasicConfiguration right) {
		return left.getValue().equals(right.getValue());
	}

	static boolean sameType(BasicConfiguration left, BasicConfiguration right) {
		return left.getType().equals(right.getType());
	}

	public StyleChildren getStyle(String styleType) {
		// Each call builds a new registry with every styleable registered, so two calls give
		// independent trees.
		StyleSourceProvider source = styleLoader.resolve(styleType);
		StyleRegistry registry = new StyleRegistry(source);
		StyleRegistrar.registerAll(registry);
		return new StyleBase(registry);
	}

}
