/*
 * Serves description sections in two roles. As a factory, it creates an
 * ExpandableDescriptionSection receiver for each section, titled with the section name and given
 * the action queue. As a view binder, it appends each section's view to one shared container.
 * PlaceDetailsFragment registers a single instance for both roles.
 */
package eu.pelravex.vas.places.details;

import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.operations.Queue;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.items.sections.ExpandableDescriptionSection;
import eu.pelravex.vas.model.objects.AbsItemTypes.Section;
import eu.pelravex.vas.model.objects.ItemDescription;
import eu.pelravex.vas.sections.SectionViewBinder;
import eu.pelravex.vas.sections.SectionViewFactory;
import eu.pelravex.vas.ui.Receiver;

public class DescriptionSectionBinder implements SectionViewFactory<ItemDescription, Section>,
		SectionViewBinder<Section> {

	private Queue<? super TypedActionResult> executionQueue;

	private ViewGroup container;

	public DescriptionSectionBinder(ViewGroup container, Queue<? super TypedActionResult> executionQueue) {
		this.container = container;
		this.executionQueue = executionQueue;
	}

	@Override
	public Receiver<? super ItemDescription> createBinder(Section section) {
		// A new receiver is made on every call, and each one shares the same execution queue.
		return new ExpandableDescriptionSection(executionQueue, section.getName());
	}

	@Override
	public void bindView(Section section, View sectionView) {
		// Views are appended in the order bindView is called, so that call order is the order
		// shown in the container.
		container.addView(sectionView);
	}
}
