/*
 * Base for named operations: each run asks the subclass for a new intent and passes it to the
 * launcher given at construction.
 */
package eu.pelravex.vas.ui.image.capture;

import android.content.Intent;

import eu.pelravex.vas.actions.NamedOperation;

public abstract class IntentAction implements NamedOperation
{
	private IntentLauncher launcher;

	protected IntentAction(IntentLauncher launcher)
	{
		this.launcher = launcher;
	}

	@Override
	public void run()
	{
		launcher.launch(createIntent());
	}

	protected abstract Intent createIntent();
}
