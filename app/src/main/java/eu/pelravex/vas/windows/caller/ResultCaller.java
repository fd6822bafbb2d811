/*
 * Starts its intent for result with request code 65535 and leaves the intent's flags unchanged.
 */
package eu.pelravex.vas.windows.caller;

import android.content.Intent;

import eu.pelravex.vas.base.components.BaseActivity;

class ResultCaller extends ActivityCaller {

	ResultCaller(Intent intent, BaseActivity baseActivity) {
		super(intent, baseActivity);
	}

	@Override
	public void call() {
		getActivity().startForResult(getIntent(), 65535);
	}

}
