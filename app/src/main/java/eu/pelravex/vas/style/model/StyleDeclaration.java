/*
 * A top-level style declaration. Its optional include attribute names the declaration it builds on
 * and is exposed as its parent. Configurations and themes come from the superclass, and in parcels
 * include follows them.
 */
package eu.pelravex.vas.style.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.config.model.Parented;

public class StyleDeclaration extends AbsStyleDeclaration implements Parented {

	public static final Parcelable.Creator<StyleDeclaration> CREATOR =
			new GenericParcelableCreator<StyleDeclaration>(StyleDeclaration.class);

	@org.simpleframework.xml.Attribute(required = false)
	private String include;

	public StyleDeclaration() {
	}

	public StyleDeclaration(Parcel in) {
		super(in);
		include = in.readString();
	}

	public String getInclude() {
		return include;
	}

	@Override
	public String getParent() {
		// Parent and include are the same value; it is null when the XML has no include attribute.
		return getInclude();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(include);
	}
}
