/*
 * Base for WindowCaller.Caller implementations that fire one fixed intent from one fixed activity;
 * each subclass decides only in call() how that intent is started.
 */
package eu.pelravex.vas.windows.caller;

import android.content.Intent;

import eu.pelravex.vas.base.components.BaseActivity;

abstract class ActivityCaller implements WindowCaller.Caller {

	private final Intent intent;
	private final BaseActivity baseActivity;

	ActivityCaller(Intent intent, BaseActivity baseActivity) {
		this.intent = intent;
		this.baseActivity = baseActivity;
	}

	public Intent getIntent() {
		return intent;
	}

	public BaseActivity getActivity() {
		return baseActivity;
	}
}
