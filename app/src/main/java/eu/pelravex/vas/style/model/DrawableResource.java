/*
 * A theme drawable entry with attributes and a required type attribute, which decides which
 * builder produces it. Its parcel form adds the type after the name, parent and attributes written
 * by its superclasses. The Parcel constructor reads them back in that same order.
 */
package eu.pelravex.vas.style.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import org.simpleframework.xml.Root;

@Root(name = DrawableResource.DRAWABLE)
public class DrawableResource extends AbsThemeEntry implements TypedResource {
	public static final Parcelable.Creator<DrawableResource> CREATOR = 
			new GenericParcelableCreator<DrawableResource>(DrawableResource.class);

	public static final String DRAWABLE = "drawable";

	@org.simpleframework.xml.Attribute
	private String type;

	public DrawableResource() {
	}
	
	public DrawableResource(Parcel in) {
		super(in);
		type = in.readString();
	}

	@Override
	public String getType() {
		return type;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(type);
	}
}
