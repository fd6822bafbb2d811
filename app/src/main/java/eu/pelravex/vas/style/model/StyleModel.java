/*
 * A theme style entry: a name, an optional parent and named attributes, mapped to the style XML
 * element. All parceling is done by its superclasses.
 */
package eu.pelravex.vas.style.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import org.simpleframework.xml.Root;

@Root(name = StyleModel.STYLE)
public class StyleModel extends AbsThemeEntry {

	public static final String STYLE = "style";

	public static final Parcelable.Creator<StyleModel> CREATOR =
			new GenericParcelableCreator<StyleModel>(StyleModel.class);

	public StyleModel() {
	}

	public StyleModel(Parcel in) {
		super(in);
	}
}
