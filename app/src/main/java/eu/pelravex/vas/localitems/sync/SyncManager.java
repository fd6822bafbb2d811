/*
 * Starts the local-items sync service and listens for its broadcasts while the screen is resumed.
 * The factory methods wire a SyncResultHandler as the broadcast listener and give it this manager
 * so it can trigger sync again. The manager subscribes itself to resume and pause events: it
 * registers the broadcast receiver on resume and removes it on pause.
 */
package eu.pelravex.vas.localitems.sync;

import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleAdapter;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.lifecycle.LifecycleEventFilter;
import eu.pelravex.operations.Deliverable;
import eu.pelravex.operations.event.OperationMessage;
import eu.pelravex.vas.base.Refreshable;
import eu.pelravex.vas.sync.Synchronizable;
import eu.pelravex.vas.sync.service.SyncServiceBroadcastReceiver;
import eu.pelravex.vas.sync.service.SyncServiceListener;
import eu.pelravex.vas.ui.Startable;
import eu.pelravex.vas.utils.DeviceUtils;

public class SyncManager extends LifecycleAdapter implements Synchronizable {

	private Context context;
	private SyncServiceBroadcastReceiver receiver;
	private SyncServiceStarter starter;

	public SyncManager(Context context, SyncServiceListener callback, Source<LifecycleEvent> lifecycle) {
		this.context = context;
		starter = new SyncServiceStarter(context);
		this.receiver = new SyncServiceBroadcastReceiver(callback);
		// Because of this subscription, the receiver is registered only between a resume and the
		// following pause. Broadcasts sent while paused do not reach it.
		lifecycle.subscribe(LifecycleEventFilter.RESUME_PAUSE, this);
	}

	public static SyncManager create(Source<OperationMessage<Integer>> authResultSource, Startable feedback, Refreshable navigator,
			Context context, Source<LifecycleEvent> lifecycleSource, Deliverable operations) {
		SyncResultHandler resultHandler = new SyncResultHandler(authResultSource, feedback, navigator, operations);
		SyncManager syncManager = new SyncManager(context, resultHandler, lifecycleSource);
		// start must follow construction, because the handler needs this manager as its sync
		// trigger before it reacts to auth results.
		resultHandler.start(syncManager);
		return syncManager;
	}

	public static SyncManager createAndStart(boolean startSync, Source<OperationMessage<Integer>> authResultSource, Startable feedback,
			Refreshable navigator, Context context, Source<LifecycleEvent> lifecycleSource, Deliverable operations) {
		SyncManager manager = create(authResultSource, feedback, navigator, context, lifecycleSource, operations);
		startIfAllowed(startSync, navigator, manager);
		return manager;
	}

	/**
	 * Sync starts only when startSync is true and a network is connected. If startSync is false or
	 * the device is offline, the navigator is refreshed at once instead.
	 */
	public static void startIfAllowed(boolean startSync, Refreshable navigator, Synchronizable manager) {
		if (startSync && DeviceUtils.isNetworkConnected()) {
			manager.sync();
		} else {
			navigator.refresh();
		}
	}

	@Override
	public void sync() {
		// Each call starts the service again. As an IntentService, it handles repeated intents one
		// after another.
		starter.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The filter action is SyncService's canonical class name, so only broadcasts with that
		// action reach the receiver.
		LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(SyncService.class.getCanonicalName()));
	}

	@Override
	public void onPause() {
		super.onPause();
		LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
	}

}
