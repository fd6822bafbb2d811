package eu.pelravex.vas.sync.service;

/**
 * Interface of callback methods which are triggered by {@link SyncServiceBroadcastReceiver} after successful/failed/cancelled/unknown synchronization
 */
public interface SyncServiceListener
{
	/**
	 * The receiver calls exactly one of these per broadcast; onFailure may get null when no
	 * exception was sent.
	 */
	void onSuccess();

	void onFailure(Exception exception);

	void onCancelled();

	void onUnknown();
}
