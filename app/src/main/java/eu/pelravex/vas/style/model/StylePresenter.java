/*
 * Presents theme styles as value lookups. It finds a style by name in a ThemeModel. It wraps the
 * lookup of attribute sources built by the base class in a StyleResolverAdapter, so each key is
 * resolved only when asked for.
 */
package eu.pelravex.vas.style.model;

import eu.pelravex.android.style.StyleSource;
import eu.pelravex.android.style.ValueLookup;
import eu.pelravex.config.ChainNode;
import eu.pelravex.config.PresenterLookup;

public class StylePresenter extends AbstractEntryPresenter {

	protected ValueLookup createStyleResolver(ChainNode<StyleModel> node, PresenterLookup<StyleSource> lookup) {
		return new StyleResolverAdapter(lookup);
	}

	public StyleModel findStyle(String name, ThemeModel themeModel) {
		return themeModel.getStyle(name);
	}

	@Override
	public Object resolveModel(String name, Object themeModel) {
		// The Object parameter is cast; passing anything other than a ThemeModel throws
		// ClassCastException.
		return findStyle(name, (ThemeModel) themeModel);
	}

	@Override
	protected Object resolveEntry(ChainNode node, PresenterLookup lookup) {
		return createStyleResolver(node, lookup);
	}
}
