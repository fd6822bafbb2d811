/*
 * Base of the named entries. It has a required name attribute from XML, which is also the key when
 * entries are kept in a Dictionary, and the name is the first field written to and read from a
 * parcel.
 */
package eu.pelravex.vas.style.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import org.simpleframework.xml.util.Entry;

public class NamedEntry implements Parcelable, Entry {

	public static final Parcelable.Creator<NamedEntry> CREATOR = 
			new GenericParcelableCreator<NamedEntry>(NamedEntry.class);

	@org.simpleframework.xml.Attribute
	private String name;

	public NamedEntry() {
	}
	
	public NamedEntry(Parcel in) {
		name = in.readString();
	}
	
	@Override
	public int describeContents() {
		// No file descriptors are carried, so the content flags are zero.
		return 0;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
	}
}
