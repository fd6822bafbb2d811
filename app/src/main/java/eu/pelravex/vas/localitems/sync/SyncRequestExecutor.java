package eu.pelravex.vas.localitems.sync;

import eu.pelravex.vas.model.objects.LocalItems;
import eu.pelravex.vas.sync.SyncStarter;
import eu.pelravex.vas.utils.DeviceUtils;

import retrofit.RetrofitError;

/**
 * Implementacja interfejsu {@link SyncStarter} dla {@link LocalItems}. Komunikuje się z serwerem za pomocą API i przekazuje jego
 * odpowiedź do callbacku, a błędy autoryzacji do {@link SyncService}
 * 
 */
public class SyncRequestExecutor implements SyncStarter<LocalItems> {

	private SyncApi api;
	private SyncService service;

	SyncRequestExecutor(SyncApi api, SyncService service) {
		this.api = api;
		this.service = service;
	}

	@Override
	public void start(SyncStarter.SyncStarterCallback<LocalItems> callback, LocalItems syncBatch) {
		try {
			LocalItemsResult result = api.postSync(new SyncLocalItemsRequest(syncBatch, DeviceUtils.getSmallestScreenWidth()));
			// A missing response or an empty payload counts as unavailable.
			if (result != null && result.getResult() != null) {
				callback.onReady(result.getResult());
			} else {
				callback.onUnavailable();
			}
		} catch (RetrofitError r) {
			// network errors come without a response
			int status = r.getResponse() != null ? r.getResponse().getStatus() : 0;
			// Auth errors go to the service, which stops itself; the callback is not called in
			// that case.
			if (status == 401 || status == 403) {
				service.onAuthFailed();
			} else {
				callback.onUnavailable();
			}
		} catch (Exception e) {
			// Any other failure, such as parsing the response, is reported as unavailable.
			callback.onUnavailable();
		}

	}

}
