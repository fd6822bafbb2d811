/*
 * Brings a window up from the root of the activity stack. The caller finishes its activity with
 * result code 65535 and an action in an extra. Each activity that runs the action finishes in turn
 * until the root one starts the carried intent for result. OpenAfterRootAction first binds the
 * intent to the window's activity class when it has no component yet.
 */
package eu.pelravex.vas.windows.caller;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.base.components.BaseActivity;

class ClearToRootCaller extends ActivityCaller {

	ClearToRootCaller(Intent intent, BaseActivity baseActivity) {
		super(intent, baseActivity);
	}

	@Override
	public void call() {
		Intent result = new Intent();
		result.putExtra("ClearToRootCaller.FIND_ROOT_ACTION", new FindRootAndOpenWindowAction(getIntent()));
		// The result code and extra key match those in FindRootAction, so the same action keeps
		// moving down the stack.
		getActivity().setResult(65535, result);
		getActivity().finish();
	}

	private static class FindRootAndOpenWindowAction extends FindRootAction {

		public static final Parcelable.Creator<FindRootAndOpenWindowAction> CREATOR = new GenericParcelableCreator<FindRootAndOpenWindowAction>(
				FindRootAndOpenWindowAction.class);

		protected final Intent intent;

		FindRootAndOpenWindowAction(Intent intent) {
			this.intent = intent;
		}

		public FindRootAndOpenWindowAction(Parcel in) {
			// readValue pairs with writeValue in writeToParcel; OpenAfterRootAction reads its
			// window id after this.
			intent = (Intent) in.readValue(Intent.class.getClassLoader());
		}

		@Override
		public void execute(BaseActivity baseActivity) {
			// At the root, the carried intent is launched; in any other activity, the inherited
			// step finishes the activity and passes the action back again.
			if (baseActivity.isRoot()) {
				baseActivity.startForResult(intent, 65535);
			} else {
				super.execute(baseActivity);
			}
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeValue(intent);
		}
	}

	static class OpenAfterRootAction extends FindRootAndOpenWindowAction {

		public static final Parcelable.Creator<OpenAfterRootAction> CREATOR = new GenericParcelableCreator<OpenAfterRootAction>(
				OpenAfterRootAction.class);

		private String windowId;

		OpenAfterRootAction(Intent intent, String windowName) {
			super(intent);
			this.windowId = windowName;
		}

		public OpenAfterRootAction(Parcel in) {
			super(in);
			windowId = in.readString();
		}

		@Override
		public void execute(BaseActivity baseActivity) {
			if (intent.getComponent() == null) {
				CallWindowAction.bindIntentClass(intent, baseActivity.getApplicationContext().getPackageName(), baseActivity, windowId);
			}
			super.execute(baseActivity);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeString(windowId);
		}

	}
}
