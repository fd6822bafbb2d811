/*
 * Lets an action travel inside a parcel and run later against whichever base activity receives it.
 */
package eu.pelravex.vas.windows;

import android.os.Parcelable;

import eu.pelravex.vas.base.components.BaseActivity;

/**
 * An action carried in an activity result or intent extra and run by the activity that receives it.
 */
public interface ResultAction extends Parcelable {

	void execute(BaseActivity baseActivity);
}
