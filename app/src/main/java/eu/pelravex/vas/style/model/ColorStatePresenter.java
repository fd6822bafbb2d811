/*
 * Presents a theme's color entries as color state lists. It finds the color model by name in a
 * ThemeModel. Once the base class has built a lookup of attribute style sources, it hands that
 * lookup to a shared ColorStateListBuilder and casts the result.
 */
package eu.pelravex.vas.style.model;

import android.content.res.ColorStateList;

import eu.pelravex.android.style.ColorStateListBuilder;
import eu.pelravex.android.style.StyleSource;
import eu.pelravex.config.ChainNode;
import eu.pelravex.config.PresenterLookup;

public class ColorStatePresenter extends AbstractEntryPresenter {

	/**
	 * Static, so one builder serves every instance.
	 */
	private static final ColorStateListBuilder resolver = new ColorStateListBuilder();

	protected ColorStateList resolveColorStates(ChainNode<ColorResource> node, PresenterLookup<StyleSource> lookup) {
		return (ColorStateList) resolver.resolve(lookup);
	}

	public ColorResource findColor(String name, ThemeModel themeModel) {
		return themeModel.getColor(name);
	}

	@Override
	public Object resolveModel(String name, Object themeModel) {
		// The Object parameter is cast; passing anything other than a ThemeModel throws
		// ClassCastException.
		return findColor(name, (ThemeModel) themeModel);
	}

	@Override
	protected Object resolveEntry(ChainNode node, PresenterLookup lookup) {
		return resolveColorStates(node, lookup);
	}
}
