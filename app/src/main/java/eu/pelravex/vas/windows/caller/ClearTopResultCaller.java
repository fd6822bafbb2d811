/*
 * Starts its intent for result with request code 65535 after setFlags replaces all of the intent's
 * flags with FLAG_ACTIVITY_CLEAR_TOP alone.
 */
package eu.pelravex.vas.windows.caller;

import android.content.Intent;

import eu.pelravex.vas.base.components.BaseActivity;

class ClearTopResultCaller extends ActivityCaller {

	ClearTopResultCaller(Intent intent, BaseActivity baseActivity) {
		super(intent, baseActivity);
	}

	@Override
	public void call() {
		getIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		getActivity().startForResult(getIntent(), 65535);
	}

}
