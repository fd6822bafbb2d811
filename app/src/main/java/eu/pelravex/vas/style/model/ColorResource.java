/*
 * A theme color entry with a name, an optional parent and attributes, mapped to the color XML
 * element. It adds no fields, so all parceling is inherited.
 */
package eu.pelravex.vas.style.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import org.simpleframework.xml.Root;

@Root(name = ColorResource.COLOR)
public class ColorResource extends AbsThemeEntry {

	public static final Parcelable.Creator<ColorResource> CREATOR = 
			new GenericParcelableCreator<ColorResource>(ColorResource.class);

	public static final String COLOR = "color";

	public ColorResource() {
	}
	
	public ColorResource(Parcel source) {
		super(source);
	}
}
