/*
 * Receives the local sync status broadcast and forwards it to one SyncServiceListener, choosing
 * the callback from the integer status extra.
 */
package eu.pelravex.vas.sync.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SyncServiceBroadcastReceiver extends BroadcastReceiver
{
	private SyncServiceListener callback;

	public SyncServiceBroadcastReceiver(SyncServiceListener callback)
	{
		this.callback = callback;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		// status codes: 0 unknown, 1 success, 2 failure, 3 cancelled
		int status = intent.getIntExtra("SyncService:SUCCESS", 2);
		// A missing status extra defaults to 2, so a bare intent reaches onFailure with a null
		// exception, because getSerializableExtra returns null when the key is absent.
		Exception exception = (Exception) intent.getSerializableExtra("SyncService:EXCEPTION");
		switch (status)
		{
		case 2:
			callback.onFailure(exception);
			break;
		case 1:
			callback.onSuccess();
			break;
		case 3:
			callback.onCancelled();
			break;
		// Any other status, including 0 from notifyUnknown, ends up here.
		default:
			callback.onUnknown();
			break;
		}
	}
}
