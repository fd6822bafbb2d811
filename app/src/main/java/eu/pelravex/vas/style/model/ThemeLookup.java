/*
 * Finds a theme by name within a style declaration, returning null when the declaration has no
 * such theme.
 */
package eu.pelravex.vas.style.model;

import eu.pelravex.config.EntryModelResolver;

public class ThemeLookup<P extends AbsStyleDeclaration> implements EntryModelResolver<ThemeModel, P> {

	@Override
	public ThemeModel resolveModel(String name, P styleDeclaration) {
		return styleDeclaration.getTheme(name);
	}
}
