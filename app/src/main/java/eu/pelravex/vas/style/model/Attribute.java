/*
 * A style model entry with one value string. Simple XML reads it from the value attribute of an
 * attr element, and the Parcel form stores it after the NamedEntry fields.
 */
package eu.pelravex.vas.style.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;

import org.simpleframework.xml.Root;

/**
 * A named value of a style, color or drawable entry. A drawable's path is replaced by the local
 * file once it has been downloaded.
 */
@Root(name = Attribute.ATTRIBUTE)
public class Attribute extends NamedEntry {

	public static final Parcelable.Creator<Attribute> CREATOR = new GenericParcelableCreator<Attribute>(Attribute.class);

	public static final String ATTRIBUTE = "attr";

	@org.simpleframework.xml.Attribute
	private String value;

	/**
	 * No-argument constructor for the XML deserializer.
	 */
	public Attribute() {
	}

	/**
	 * Reads in the order writeToParcel writes: the NamedEntry fields first, then value.
	 */
	public Attribute(Parcel in) {
		super(in);
		value = in.readString();
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(value);
	}
}
