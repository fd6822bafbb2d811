/*
 * Finds a drawable entry by name in the given theme; returns null when the theme has none by that
 * name.
 */
package eu.pelravex.vas.style.model;

import eu.pelravex.config.EntryModelResolver;

public class DrawableLookup implements EntryModelResolver<DrawableResource, ThemeModel> {

	@Override
	public DrawableResource resolveModel(String name, ThemeModel themeModel) {
		return themeModel.getDrawable(name);
	}
}
