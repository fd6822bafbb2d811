/*
 * RoboSpice service that backs QueryRequests with Retrofit. Subclasses supply the RestAdapter
 * builder, which is built once in onCreate, and the persister registered with the cache manager.
 * Before each request is queued, a QueryRequest receives the Retrofit interface for its query's
 * service class, created on first use and then reused from serviceCache.
 */
package eu.pelravex.operations.robospice;

import android.app.Application;
import android.app.Notification;

import com.octo.android.robospice.SpiceService;
import com.octo.android.robospice.persistence.Persister;
import com.octo.android.robospice.persistence.CacheManager;
import com.octo.android.robospice.request.CachedSpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import retrofit.RestAdapter;

public abstract class RetrofitSpiceService extends SpiceService {
	private RestAdapter restAdapter;
	/**
	 * One Retrofit proxy per service interface class, filled lazily by getService.
	 */
	private Map<Class<?>, Object> serviceCache = new HashMap<Class<?>, Object>();

	private void attachService(CachedSpiceRequest<?> request) {
		if (request.getSpiceRequest() instanceof QueryRequest) {
			QueryRequest queryRequest = (QueryRequest) request.getSpiceRequest();
			queryRequest.setService(getService(queryRequest.getServiceClass()));
		}
	}

	@Override
	public CacheManager createCacheManager(Application application) {
		CacheManager cacheManager = new CacheManager();
		cacheManager.addPersister(createConfig());
		return cacheManager;
	}

	protected abstract RestAdapter.Builder createRestAdapterBuilder();

	protected abstract Persister createConfig();

	@Override
	public Notification createDefaultNotification() {
		return null;
	}

	protected <T> T getService(Class<T> serviceClass) {
		Object o = serviceCache.get(serviceClass);
		if (o == null) {
			o = restAdapter.create(serviceClass);
			serviceCache.put(serviceClass, o);
		}
		return (T) o;
	}

	@Override
	public void addRequest(CachedSpiceRequest<?> request, Set<RequestListener<?>> requestListeners) {
		// The service is attached before the superclass queues the request, because
		// loadDataFromNetwork reads it.
		attachService(request);
		super.addRequest(request, requestListeners);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		restAdapter = createRestAdapterBuilder().build();
	}

}
