/*
 * Decorates a LocationCallback so each location is also turned into an address off the main
 * thread. onLocation starts a GeocodeTask, whose background step asks the Geocoder for at most one
 * address. onPostExecute then forwards the original location to the wrapped callback on the main
 * thread. If the location was not null, it also passes the possibly null address to the
 * AddressCallback. create first wraps the callback in LocationDialogCallback, so progress and
 * GPS-off dialogs surround the lookup.
 */
package eu.pelravex.vas.base.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.List;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.vas.base.location.BaseLocationProvider.LocationCallback;

/**
 * Location callback which wraps another callback and translates gathered location
 * into address (using android geocoding API).
 */
public class GeocodeLocationProvider extends CallbackDelegate {
	private final Geocoder geocoder;
	private AddressCallback addressCallback;

	public GeocodeLocationProvider(Context c, LocationCallback callback, AddressCallback resultWriter) {
		super(callback);

		geocoder = new Geocoder(c);
		this.addressCallback = resultWriter;
	}

	public static GeocodeLocationProvider create(Context c, LocationCallback callback, DialogManager dialogs, BaseLocationProvider locationProvider, AddressCallback resultWriter) {
		LocationDialogCallback decorated = new LocationDialogCallback(callback, dialogs, locationProvider, c);
		return new GeocodeLocationProvider(c, decorated, resultWriter);
	}

	private void deliverAddress(Address target, Location currentLocation) {
		getCallback().onLocation(currentLocation);

		// A null location skips the address callback; a non-null location with no match calls
		// onAddress(null).
		if (addressCallback != null && currentLocation != null) {
			addressCallback.onAddress(target);
		}
	}


	@Override
	public void onLocation(Location location) {
		// Each location gets its own task, so a null location also passes through the task before
		// it reaches the callback.
		new GeocodeTask(location).execute();
	}


	private class GeocodeTask extends AsyncTask<Void, Void, Address> {
		private Location location;

		private GeocodeTask(Location location) {
			this.location = location;
		}

		protected Address doInBackground(Void... params) {
			// A null location means no fix or a cancel, so the geocoder is not called.
			if (location == null) {
				return null;
			}

			try {
				List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(),
						1);

				// Returns null when the geocoder gives null or an empty list, and also after an
				// IOException, which is logged.
				return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
			} catch (IOException e) {
				Log.w("GeocodeTask", "Error obtaining address from location.", e);
			}

			return null;
		}

		protected void onPostExecute(Address address) {
			deliverAddress(address, location);
		}
	}

	public static interface AddressCallback {
		void onAddress(Address addr);
	}
}
