/*
 * Location provider backed by Android's network provider. It can start only while that provider is
 * enabled and requests updates at most every 1000 ms or 1 m. It accepts the first fix that either
 * lacks an accuracy value or is accurate within 10000 m.
 */
package eu.pelravex.vas.base.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.lifecycle.StateRegistry;

public class NetworkLocationProvider extends BaseLocationProvider {
	public NetworkLocationProvider(Context ctx, Source<LifecycleEvent> lifecycleSubject, StateRegistry state) {
		super(ctx, lifecycleSubject, state);
	}

	@Override
	protected boolean canStart() {
		LocationManager locationManager = getLocationManager();
		return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	@Override
	protected void startUpdates() {
		// canStart is checked again, because the provider may be disabled between start and this
		// call.
		if (canStart()) {
			LocationManager locationManager = getLocationManager();
			setLastLocation(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
			//noinspection MissingPermission --- already check in canStart()
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 1f, this);
		}
	}

	/**
	 * Counts rejected fixes and is reset only after giving up, so the count carries over to later
	 * starts.
	 */
	private int fixesWithoutAccuracy = 0;

	@Override
	public void onLocationChanged(Location location) {
		Log.d("", "Got location update!");
		setLastLocation(location);

		// A fix without an accuracy value is accepted as it is.
		if (!location.hasAccuracy()) {
			onLocation(location);
		} else if (location.getAccuracy() < 10000) {
			onLocation(location);

		} else if (fixesWithoutAccuracy < 5) {
			// just continue
			fixesWithoutAccuracy++;
		} else {
			// For example, with every fix at 20000 m, fixes one to five raise the count from 0 to
			// 5, and the sixth resets it and reports null.
			fixesWithoutAccuracy = 0;
			// no accurate fix after several updates: stop updates and signalize that we have no location.
			onLocation(null);
		}
	}
}
