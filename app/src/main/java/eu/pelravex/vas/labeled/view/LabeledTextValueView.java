/*
 * Text variant of the labeled value view, shown in a LabeledText component.
 */
package eu.pelravex.vas.labeled.view;

import android.content.Context;

import eu.pelravex.form.labeled.LabeledComponent;
import eu.pelravex.form.labeled.LabeledText;

public class LabeledTextValueView extends AbsLabeledValueView<CharSequence>
{
	@Override
	protected LabeledComponent<? super CharSequence> createLabeledView(Context context)
	{
		return new LabeledText(context);
	}

}
