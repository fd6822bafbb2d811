/*
 * Field hints that also remember the prefix they were fetched for, which arrives through setParam
 * from the ParamSink interface. The prefix is parceled after all the LocationFieldHints data, so
 * it must stay the last item both read and written.
 */
package eu.pelravex.vas.locations.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.objects.ParamSink;

public class LocationWithPrefixFieldHints extends LocationFieldHints implements ParamSink<String> {

	public static final Parcelable.Creator<LocationWithPrefixFieldHints> CREATOR = new GenericParcelableCreator<LocationWithPrefixFieldHints>(
			LocationWithPrefixFieldHints.class);

	private String prefix;

	public LocationWithPrefixFieldHints() {
	}

	public LocationWithPrefixFieldHints(Parcel source) {
		super(source);
		this.prefix = source.readString();
	}

	public String getPrefix() {
		return prefix;
	}

	@Override
	public void setParam(String param) {
		this.prefix = param;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.prefix);
	}
}
