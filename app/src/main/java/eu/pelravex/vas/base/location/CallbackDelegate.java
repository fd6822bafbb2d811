/*
 * Base for LocationCallback decorators. Both methods forward to the wrapped callback only when it
 * is not null, so subclasses add behaviour and call super to pass the event on.
 */
package eu.pelravex.vas.base.location;

import android.location.Location;

import eu.pelravex.vas.base.location.BaseLocationProvider.LocationCallback;

/**
 * Delegate which forward {@link LocationCallback} interface to passed
 * callback.
 */
public abstract class CallbackDelegate implements LocationCallback {
	private LocationCallback callback;

	protected CallbackDelegate(LocationCallback callback) {
		this.callback = callback;
	}

	public LocationCallback getCallback() {
		return callback;
	}

	@Override
	public void onLocation(Location location) {
		if (getCallback() != null) {
			getCallback().onLocation(location);
		}
	}

	@Override
	public void onActiveChanged(boolean location) {
		if (getCallback() != null) {
			getCallback().onActiveChanged(location);
		}
	}
}
