/*
 * Click handler that passes its InputImage and current value to the view's ValueUpdater, and does
 * nothing when none is set.
 */
package eu.pelravex.vas.ui.image;

import android.view.View;

class InputImageClickListener implements View.OnClickListener
{
	final InputImage owner;

	InputImageClickListener(InputImage view)
	{
		owner = view;
	}
	@Override
	public void onClick(View v)
	{
		if (owner.valueResolver != null)
			owner.valueResolver.updateValue(owner, owner.getValue());
	}
}
