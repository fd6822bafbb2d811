/*
 * Section view factory that ignores its params and returns a new text labeled value view for each
 * binder request.
 */
package eu.pelravex.vas.labeled.view;

import eu.pelravex.vas.sections.SectionViewFactory;
import eu.pelravex.vas.labeled.model.LabeledValue;
import eu.pelravex.vas.ui.Receiver;

public class LabeledValueViewFactory implements SectionViewFactory<LabeledValue<? extends CharSequence>, Object>
{

	@Override
	public Receiver<? super LabeledValue<? extends CharSequence>> createBinder(Object params)
	{
		return new LabeledTextValueView();
	}

}
