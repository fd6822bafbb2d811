/*
 * Abstract location source over Android's LocationManager. start calls canStart; on success it
 * marks the provider running, reports active, and calls the subclass's startUpdates. On failure it
 * reports inactive. Every result goes through onLocation, which removes updates before forwarding
 * a possibly null location: a fix, cancel, a disabled provider, an out-of-service status, or
 * clearing the callback. An inner lifecycle listener stops updates on pause and restarts them on
 * the next resume if they were running. It saves and restores that flag through the StateRegistry.
 */
package eu.pelravex.vas.base.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.util.Log;

import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleAdapter;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.lifecycle.LifecycleEventFilter;
import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.lifecycle.StateRegistry;

/**
 * Basic abstract class for location provider
 */
public abstract class BaseLocationProvider implements LocationListener {
	private LocationManager locationManager;
	private LocationCallback callback;
	private Location lastLocation;
	private boolean running = false;
	/**
	 * True when updates must be started again on the next resume.
	 */
	private boolean pendingStart = false;

	public BaseLocationProvider(Context ctx, Source<LifecycleEvent> lifecycleSubject, StateRegistry stateRegistry) {
		locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);

		LifecycleListener listener = new LifecycleListener();
		lifecycleSubject.subscribe(LifecycleEventFilter.RESUME_PAUSE, listener);
		// Registered under the listener's class name, so the pending-start flag survives saving
		// and restoring state.
		stateRegistry.register(listener.getClass().getName(), listener);
	}

	private void onActiveChanged(boolean active) {
		if (callback != null) {
			callback.onActiveChanged(active);
		}
	}

	private void stopUpdates() {
		locationManager.removeUpdates(this);
		running = false;
	}

	/**
	 * Updates stop before the callback runs, so each start yields at most one delivered location.
	 */
	protected void onLocation(Location location) {
		stopUpdates();

		if (callback != null) {
			callback.onLocation(location);
		}
	}

	public void setCallback(LocationCallback callback) {
		this.callback = callback;

		// Clearing the callback also ends any running request, through a null delivery that has no
		// one to receive it.
		if (callback == null) {
			onLocation(null);
		}
	}

	public boolean start() {
		// If updates already run, this returns true without restarting; false comes only from a
		// failed canStart.
		if (!isRunning()) {
			if (canStart()) {
				running = true;

				onActiveChanged(true);

				startUpdates();

				return true;
			} else {
				onActiveChanged(false);
				return false;
			}
		}
		return true;
	}

	public void setLastLocation(Location lastLocation) {
		this.lastLocation = lastLocation;
	}

	protected abstract boolean canStart();

	protected abstract void startUpdates();

	public boolean isRunning() {
		return running;
	}

	public void cancel() {
		Log.d("BaseLocationProvider", "cancel");
		onLocation(null);
	}

	public LocationManager getLocationManager() {
		return locationManager;
	}

	public interface LocationCallback {
		void onLocation(Location location);

		void onActiveChanged(boolean location);
	}

	@Override
	public void onProviderDisabled(String provider) {
		onLocation(null);
	}

	/**
	 * Enabling a provider does not restart updates by itself.
	 */
	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

		// Only OUT_OF_SERVICE ends the request; a temporary unavailability keeps waiting.
		if (status == LocationProvider.OUT_OF_SERVICE) {
			onLocation(null);
		}
	}

	private class LifecycleListener extends LifecycleAdapter implements Restorable {

		public void setPendingStart(Boolean pendingStart) {
			BaseLocationProvider.this.pendingStart = pendingStart;
		}

		@Override
		public void onResume() {
			// The flag is cleared before start, so a second resume does not start again.
			if (pendingStart) {
				pendingStart = false;
				start();
			}
		}

		@Override
		public void onPause() {
			// Pausing stops updates without notifying the callback, and running becomes false
			// here; pendingStart keeps whether they were running, so onResume starts them again.
			syncRunning();
			stopUpdates();
		}

		/**
		 * Returns the flag so save can store it as the saved state.
		 */
		public Boolean syncRunning() {
			// After a pause running is false and pendingStart already holds the start to resume.
			pendingStart = pendingStart || isRunning();
			return pendingStart;
		}

		@Override
		public void restore(Object state) {
			// The saved state is the Boolean that syncRunning returned.
			setPendingStart((Boolean) state);
		}

		@Override
		public Object save() {
			return syncRunning();
		}
	}
}
