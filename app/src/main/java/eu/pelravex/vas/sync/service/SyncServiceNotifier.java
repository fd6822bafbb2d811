/*
 * Sends sync status broadcasts through LocalBroadcastManager, so only receivers inside the same
 * app get them. Each notify method sends one fixed status code that SyncServiceBroadcastReceiver
 * switches on.
 */
package eu.pelravex.vas.sync.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Class which provides methods to send broadcasts with status codes which describes the status of the synchronization process.
 */
public class SyncServiceNotifier
{
	private final LocalBroadcastManager broadcastManager;

	public SyncServiceNotifier(Context context)
	{
		broadcastManager = LocalBroadcastManager.getInstance(context);
	}
	
	private void broadcast(int success, Exception exception)
	{
		Intent intent = createIntent(success, exception);
		broadcastManager.sendBroadcast(intent);
	}

	public void notifySuccess()
	{
		broadcast(1, null);
	}

	public void notifyFailure(Exception e)
	{
		broadcast(2, e);
	}

	public void notifyCancelled()
	{
		broadcast(3, null);
	}

	public void notifyUnknown()
	{
		// Code 0 matches no case in the receiver, so it reaches onUnknown through the default
		// branch.
		broadcast(0, null);
	}
	
	/**
	 * The action string and both extra keys must match what the receiver reads. The exception is
	 * stored as a Serializable extra, and notifyFailure is the only notify method here that passes
	 * one.
	 */
	public static Intent createIntent(int success, Exception e)
	{
		Intent intent = new Intent("eu.pelravex.vas.localitems.sync.SyncService");
		intent.putExtra("SyncService:SUCCESS", success);
		intent.putExtra("SyncService:EXCEPTION", e);
		return intent;
	}
}
