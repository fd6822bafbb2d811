/*
 * Single callback through which intent-based operations hand off the intents they build.
 */
package eu.pelravex.vas.ui.image.capture;

import android.content.Intent;

public interface IntentLauncher
{
	void launch(Intent intent);
}
