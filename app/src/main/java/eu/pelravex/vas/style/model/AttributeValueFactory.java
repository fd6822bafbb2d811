/*
 * Finds attributes by name through its superclass. It turns a resolved attribute node into a
 * ThemeReference built from the attribute's raw value and the theme lookup given at construction.
 */
package eu.pelravex.vas.style.model;

import eu.pelravex.android.style.StyleSource;
import eu.pelravex.config.ChainNode;
import eu.pelravex.config.EntryPresenterFactory;
import eu.pelravex.config.ModelLoader;
import eu.pelravex.config.ThemeLookup;

public class AttributeValueFactory<ParentModel extends AttributeHolder> extends AttributeLookup<ParentModel>
		implements EntryPresenterFactory {

	private ThemeLookup lookup;

	public AttributeValueFactory(ThemeLookup lookup) {
		this.lookup = lookup;
	}
	
	@Override
	public Object create(ChainNode node, ModelLoader loader) {
		return resolveValue(node, loader);
	}

	public StyleSource resolveValue(ChainNode<Attribute> node, ModelLoader<ChainNode<Attribute>> loader) {
		// Each call makes a new ThemeReference, so the cache that reference keeps belongs to this
		// one call.
		return new ThemeReference(node.getValue().getValue(), lookup);
	}
}
