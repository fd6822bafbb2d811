/*
 * Connects a form value to the delivery-time picker. updateValue keeps the setter and current
 * time, then opens the picker with that time preselected and result mode on. onResult acts only on
 * RESULT_OK: it parses the chosen time and passes it to the setter, and other codes change
 * nothing. setCallback gives a newly attached setter any time already known.
 */
package eu.pelravex.vas.deliverytime;

import android.app.Activity;
import android.content.Intent;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.form.ValueSetter;
import eu.pelravex.form.ValueUpdater;
import eu.pelravex.vas.deliverytime.model.DeliveryTime;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.launch.WindowStarter;

public class DeliveryTimeResolver implements ResultCallback, ValueUpdater<DeliveryTime> {

	private WindowStarter windows;
	private ValueSetter<DeliveryTime> callback;
	private DeliveryTime selectedTime;

	public DeliveryTimeResolver(WindowStarter windows) {
		this.windows = windows;
		// The same key is passed to startWindow, so the picker's result comes back to onResult.
		this.windows.registerCallback("DeliveryTimeResolver.DELIVERY_TIME_REQUEST", this);
	}

	private void notifyCallback() {
		if (callback != null) {
			callback.applyValue(selectedTime);
		}
	}

	@Override
	public void onResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			selectedTime = DeliveryTimeFragment.parseSelectedTime(data);
			notifyCallback();
		}
	}

	public void setCallback(ValueSetter<DeliveryTime> callback) {
		this.callback = callback;
		if (selectedTime != null) {
			notifyCallback();
		}
	}

	@Override
	public void updateValue(ValueSetter<DeliveryTime> setter, DeliveryTime current) {
		callback = setter;
		selectedTime = current;
		windows.startWindow("DeliveryTimeResolver.DELIVERY_TIME_REQUEST", VasWindows.Activities.DELIVERY_HOURS,
				DeliveryTimeFragment.createResultAction(true, current), this);
	}

}
