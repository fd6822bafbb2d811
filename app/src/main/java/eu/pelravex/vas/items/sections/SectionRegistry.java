/*
 * Builds one renderer for each registered section type from its view factory, binder, operation
 * runner and style child, then hands incoming sections to the dispatcher holding those renderers.
 * Types must be registered before setSections for their renderers to be present.
 */
package eu.pelravex.vas.items.sections;

import android.content.Context;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.base.DefaultOperationRunner;
import eu.pelravex.vas.model.objects.AbsItemTypes;
import eu.pelravex.vas.sections.SectionDispatcher;
import eu.pelravex.vas.sections.SectionRenderer;
import eu.pelravex.vas.sections.SectionViewBinder;
import eu.pelravex.vas.sections.SectionViewFactory;

import java.util.Collection;

public class SectionRegistry {
	private Context context;
	private StyleChildren styleProvider;
	private SectionDispatcher<AbsItemTypes.Section> sections = new SectionDispatcher<AbsItemTypes.Section>();

	public SectionRegistry(Context context, StyleChildren styleProvider) {
		this.context = context;
		this.styleProvider = styleProvider;
	}

	public <T> void registerSection(SectionType type, SectionViewFactory<T, AbsItemTypes.Section> factory,
			SectionViewBinder<AbsItemTypes.Section> binder, Requester<? extends T, ? super AbsItemTypes.Section> operation) {
		// Wraps the raw requester in a runner that the renderer uses to load section data.
		DefaultOperationRunner sectionOperation = new DefaultOperationRunner<>(operation);
		// The dispatcher key is the enum constant name (for example "PRODUCTS_LIST"), while the
		// style child uses the entry name ("ProductsList").
		sections.put(type.name(), new SectionRenderer(factory, binder, sectionOperation, context, styleProvider.child(type.getStyleEntryName())));
	}

	public void setSections(Collection<? extends AbsItemTypes.Section> sections) {
		// The whole collection goes to the dispatcher in a single call.
		this.sections.dispatch(sections);
	}
}
