/*
 * Starts SyncService with an explicit intent built from the stored context. Each start call queues
 * one more sync run.
 */
package eu.pelravex.vas.localitems.sync;

import android.content.Context;
import android.content.Intent;

public class SyncServiceStarter {

	private final Context context;

	public SyncServiceStarter(Context context) {
		this.context = context;
	}

	public void start() {
		Intent intent = new Intent(context, SyncService.class);
		context.startService(intent);
	}
}
