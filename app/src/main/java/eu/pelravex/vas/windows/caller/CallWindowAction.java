/*
 * Parcelable result actions that carry a window intent inside an activity result. When executed in
 * the receiving activity, they point the intent at that window's activity class and start it. The
 * intent, window id and package name are set at construction and are written and read in that same
 * order, so the Parcel constructor and writeToParcel must stay in step. OnTopCallAction starts the
 * window over the receiving activity, and ClearTopCallAction first adds FLAG_ACTIVITY_CLEAR_TOP.
 */
package eu.pelravex.vas.windows.caller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.windows.ResultAction;

abstract class CallWindowAction implements ResultAction {

	private Intent intent;
	private String windowId;
	private String packageName;

	CallWindowAction(Intent intent, String windowId, Context context) {
		super();
		this.intent = intent;
		this.windowId = windowId;
		this.packageName = context.getPackageName();
	}

	CallWindowAction(Parcel in) {
		intent = in.readParcelable(Intent.class.getClassLoader());
		windowId = in.readString();
		packageName = in.readString();
	}

	/**
	 * Asks the activity's app context to wrap the window with this id, taken from the full window
	 * list, and sets that wrapper's activity class as the intent's explicit component under the
	 * given package.
	 */
	public static void bindIntentClass(Intent intent, String packageName, BaseActivity baseActivity, String windowId) {
		intent.setClassName(packageName, baseActivity.getAppContext()
				.wrapWindows(windowId, baseActivity.getVasContext().getComponentProvider().getWindows().getVasWindows().getWindows())
				.getActivityClass().getName());
	}

	protected Intent getIntent() {
		return intent;
	}

	@Override
	public void execute(BaseActivity baseActivity) {
		bindIntentClass(intent, packageName, baseActivity, windowId);
		// FLAG_ACTIVITY_FORWARD_RESULT passes the receiving activity's own result target on to the
		// launched window, so the window's result goes to whoever started the receiving activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		launch(baseActivity);
	}

	protected abstract void launch(BaseActivity baseActivity);

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(intent, flags);
		dest.writeString(windowId);
		dest.writeString(packageName);
	}

	private static class OnTopCaller extends ActivityCaller {

		OnTopCaller(Intent intent, BaseActivity baseActivity) {
			super(intent, baseActivity);
		}

		@Override
		public void call() {
			getActivity().startActivity(getIntent());
		}
	}

	private static class ClearTopCaller extends ActivityCaller {

		ClearTopCaller(Intent intent, BaseActivity baseActivity) {
			super(intent, baseActivity);
		}

		@Override
		public void call() {
			// The flag is added to the shared intent object itself, so it stays set if that intent
			// is used again.
			getIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			getActivity().startActivity(getIntent());
		}
	}

	static class OnTopCallAction extends CallWindowAction {

		public static final Parcelable.Creator<OnTopCallAction> CREATOR = new GenericParcelableCreator<OnTopCallAction>(OnTopCallAction.class);

		OnTopCallAction(Intent intent, String windowId, Context context) {
			super(intent, windowId, context);
		}

		public OnTopCallAction(Parcel in) {
			super(in);
		}

		@Override
		public void launch(BaseActivity baseActivity) {
			new OnTopCaller(getIntent(), baseActivity).call();
		}

	}

	static class ClearTopCallAction extends CallWindowAction {

		public static final Parcelable.Creator<ClearTopCallAction> CREATOR = new GenericParcelableCreator<ClearTopCallAction>(
				ClearTopCallAction.class);

		ClearTopCallAction(Intent intent, String windowId, Context context) {
			super(intent, windowId, context);
		}

		public ClearTopCallAction(Parcel in) {
			super(in);
		}

		@Override
		public void launch(BaseActivity baseActivity) {
			new ClearTopCaller(getIntent(), baseActivity).call();
		}
	}
}
