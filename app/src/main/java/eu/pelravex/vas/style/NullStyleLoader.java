/*
 * Resolver used when no base style is available: every key resolves to a null style source.
 */
package eu.pelravex.vas.style;

import eu.pelravex.android.style.StyleSourceProvider;
import eu.pelravex.config.ThemeResolverResult;

final class NullStyleLoader implements ThemeResolverResult<StyleSourceProvider> {

	@Override
	public StyleSourceProvider resolve(String key) {
		return loadStyle(key);
	}

	public StyleSourceProvider loadStyle(String styleName) {
		return null;
	}

}
