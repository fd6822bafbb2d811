/*
 * Runs one local-items synchronization per start intent on the IntentService worker thread.
 * onHandleIntent reports the start, builds a Synchronizer over local storage with
 * SyncRequestExecutor, and runs it. On success the coordinator downloads the related images and
 * onSyncFinished reports the unknown status. Failures and auth errors report failure or
 * cancellation instead. The success, failure and auth paths each call stopSelf.
 */
package eu.pelravex.vas.localitems.sync;

import android.app.IntentService;
import android.content.Intent;

import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.localitems.storage.LocalItemsStorage;
import eu.pelravex.vas.model.objects.LocalItems;
import eu.pelravex.vas.sync.Synchronizer;
import eu.pelravex.vas.sync.service.SyncServiceNotifier;
import eu.pelravex.vas.utils.DeviceUtils;

public class SyncService extends IntentService implements SyncCoordinator.SyncCallback,
		Synchronizer.SynchronizerListener<LocalItems.Item, LocalItems> {

	private LocalItemsStorage storage;

	private SyncApi api;
	private SyncCoordinator coordinator;
	private SyncServiceNotifier statusController;

	public SyncService() {
		super("SyncService");
		// The coordinator is created once in the constructor and reused across intents, with this
		// service as its callback.
		coordinator = new SyncCoordinator(this);
	}

	@Override
	public void onSyncFinished() {
		statusController.notifyUnknown();
		stopSelf();
	}

	@Override
	public void onSuccess(Synchronizer<LocalItems.Item, LocalItems> synchronizer) {
		coordinator.runSync(storage);
	}

	@Override
	public void onFailure(Synchronizer<LocalItems.Item, LocalItems> synchronizer, Synchronizer.SyncErrorSource errorSource) {
		statusController.notifyFailure(errorSource.getError());
		stopSelf();
	}

	void onAuthFailed() {
		statusController.notifyCancelled();
		stopSelf();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The API client and storage are built once per service instance, before any intent is
		// handled.
		this.api = OperationsService.createAdapterBuilder(new ServerSettingsStore()).build().create(SyncApi.class);
		storage = new LocalItemsStorage(this);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// A new notifier is made for each intent, so the callbacks report through the one from the
		// latest intent.
		statusController = new SyncServiceNotifier(this);

		if (DeviceUtils.isNetworkConnected()) {
			// notifySuccess is sent as the sync begins, before any server call. The final outcome
			// arrives later through notifyUnknown, notifyFailure or notifyCancelled.
			statusController.notifySuccess();
			final Synchronizer.SynchronizerListener<LocalItems.Item, LocalItems> listener = SyncService.this;
			final Synchronizer<LocalItems.Item, LocalItems> synchronizer = new Synchronizer<LocalItems.Item, LocalItems>(storage,
					new SyncRequestExecutor(api, SyncService.this), new LocalItemsFactory(), listener);
			synchronizer.sync();
		} else {
			// When offline, failure is reported with a null error.
			statusController.notifyFailure(null);
		}
	}
}
