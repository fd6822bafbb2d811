/*
 * Parcelable holder of a SHOW_WINDOW request. The app id comes from AppIdHolder, followed by the
 * window name and the root flag, written and read in that order.
 */
package eu.pelravex.vas.windows;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.actions.AppIdHolder;

public class SimpleShowWindowParam extends AppIdHolder implements ShowWindowParam {

	public static final Parcelable.Creator<SimpleShowWindowParam> CREATOR = new GenericParcelableCreator<SimpleShowWindowParam>(SimpleShowWindowParam.class);
	private String windowName;
	private boolean asRoot;

	public SimpleShowWindowParam(Parcel source) {
		// The superclass reads the app id first, matching writeToParcel, which writes it before
		// the window fields.
		super(source);
		windowName = source.readString();
		// The boolean travels as an int: 1 for true and 0 for false. Any non-zero value read back
		// counts as true.
		asRoot = source.readInt() != 0;
	}

	public SimpleShowWindowParam(String appId, String windowName, boolean asRoot) {
		super(appId);
		this.windowName = windowName;
		this.asRoot = asRoot;
	}

	@Override
	public String getWindowName() {
		return windowName;
	}

	@Override
	public boolean isAsRoot() {
		return asRoot;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(windowName);
		dest.writeInt(asRoot ? 1 : 0);
	}
}
