/*
 * A named theme value with a type and raw text, both required XML attributes. It extends
 * NamedEntry directly, so unlike the other theme entries it has no parent and no attributes. Its
 * parcel form is name, then value, then type, and the Parcel constructor reads them in that order.
 */
package eu.pelravex.vas.style.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import org.simpleframework.xml.Root;

@Root(name = ValueResource.VALUE)
public class ValueResource extends NamedEntry implements TypedResource {

	public static final Parcelable.Creator<ValueResource> CREATOR =
			new GenericParcelableCreator<ValueResource>(ValueResource.class);

	public static final String VALUE = "value";

	@org.simpleframework.xml.Attribute
	private String type;

	@org.simpleframework.xml.Attribute
	private String value;

	public ValueResource() {
	}

	public ValueResource(Parcel in) {
		super(in);
		value = in.readString();
		type = in.readString();
	}

	@Override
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
