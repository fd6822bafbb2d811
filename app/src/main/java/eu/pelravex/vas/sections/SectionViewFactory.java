package eu.pelravex.vas.sections;

import eu.pelravex.vas.ui.Receiver;

/**
 * Creates for a given section a view component able to receive the loaded data and render it.
 */
public interface SectionViewFactory<T, S> {
	/**
	 * Called once per section handled. The receiver is then given its view, its style and the
	 * loaded value.
	 */
	Receiver<? super T> createBinder(S sectionModel);
}
