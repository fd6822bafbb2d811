/*
 * A configuration element that pairs a type with a value; its nested configurations and themes
 * apply under that pair. Both attributes are required in XML. In parcels they follow the
 * superclass fields, value before type, in the same order the Parcel constructor reads them.
 */
package eu.pelravex.vas.style.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import org.simpleframework.xml.Root;

/**
 * respects only equal comparison, no ranges or any other comparison modes.
 */
@Root(name = BasicConfiguration.CONFIGURATION)
public class BasicConfiguration extends AbsStyleDeclaration {
	
	/**
	 * XML root element name used by the Root annotation above.
	 */
	public static final String CONFIGURATION = "configuration";

	public static final Parcelable.Creator<BasicConfiguration> CREATOR = new GenericParcelableCreator<BasicConfiguration>(
			BasicConfiguration.class);

	@org.simpleframework.xml.Attribute
	private String type;

	@org.simpleframework.xml.Attribute
	private String value;

	public BasicConfiguration() {
	}
	
	public BasicConfiguration(Parcel in) {
		super(in);
		value = in.readString();
		type = in.readString();
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(value);
		dest.writeString(type);
	}
}
