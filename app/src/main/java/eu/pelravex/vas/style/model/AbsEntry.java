/*
 * Adds an optional parent name to a named entry. The parent is read from an XML attribute and goes
 * into a parcel right after the fields written by the superclass.
 */
package eu.pelravex.vas.style.model;

import android.os.Parcel;

import eu.pelravex.config.model.Parented;

public abstract class AbsEntry extends NamedEntry implements Parented {

	@org.simpleframework.xml.Attribute(required = false)
	private String parent;

	protected AbsEntry() {
	}
	
	protected AbsEntry(Parcel in) {
		super(in);
		parent = in.readString();
	}

	@Override
	public String getParent() {
		return parent;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(parent);
	}
}
