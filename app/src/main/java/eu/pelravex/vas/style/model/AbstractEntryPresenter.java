/*
 * Base for presenters that turn a theme entry node into a presentation object. create wraps the
 * theme lookup in an AttributeValueFactory, which serves both as the attribute finder and as the
 * value factory of a ParentAwareEntryResolver over the node and loader. Subclasses then build
 * their result from that resolver in resolveEntry.
 */
package eu.pelravex.vas.style.model;

import eu.pelravex.android.style.StyleSource;
import eu.pelravex.config.model.Parented;
import eu.pelravex.config.ChainNode;
import eu.pelravex.config.EntryBinding;
import eu.pelravex.config.ModelLoader;
import eu.pelravex.config.ParentAwareEntryResolver;
import eu.pelravex.config.PresenterLookup;
import eu.pelravex.config.ThemeLookup;

public abstract class AbstractEntryPresenter<EntryModel extends Parented & AttributeHolder, EntryPresenter> implements
		EntryBinding<ThemeModel, EntryModel, EntryPresenter> {

	@Override
	public EntryPresenter create(ChainNode<EntryModel> node, ModelLoader<ChainNode<EntryModel>> loader, ThemeLookup lookup) {
		// A new factory is made on each call and holds only this call's theme lookup.
		AttributeValueFactory factory = new AttributeValueFactory(lookup);
		ParentAwareEntryResolver resolver = new ParentAwareEntryResolver<>(node, loader, factory, factory);

		// The raw resolver is cast to a lookup of style sources; the values it produces come from
		// the factory above, which builds ThemeReference objects.
		return resolveEntry(node, (PresenterLookup<StyleSource>) resolver);
	}

	protected abstract EntryPresenter resolveEntry(ChainNode<EntryModel> node,
                                                   PresenterLookup<StyleSource> lookup);
}
