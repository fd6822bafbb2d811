/*
 * A stateless parcelable result action. In a non-root activity it finishes that activity with
 * result code 65535 and stores itself under the find-root extra. At the root it does nothing, so
 * subclasses override execute to act there.
 */
package eu.pelravex.vas.windows.caller;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.windows.ResultAction;

public class FindRootAction implements ResultAction {

	public static final Parcelable.Creator<FindRootAction> CREATOR = new FindRootActionCreator();

	public FindRootAction() {
	}

	public FindRootAction(Parcel in) {
	}

	@Override
	public void execute(BaseActivity baseActivity) {
		// Hand this action back down the stack until the root activity is reached
		if (!baseActivity.isRoot()) {
			Intent result = new Intent();
			result.putExtra("ClearToRootCaller.FIND_ROOT_ACTION", this);
			baseActivity.setResult(65535, result);
			baseActivity.finish();
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}
