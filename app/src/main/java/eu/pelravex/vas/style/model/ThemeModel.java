/*
 * A named theme with an optional parent that groups styles, colors, drawables and values, each in
 * a Dictionary keyed by name. The XML parser fills the four sets from inline elements, and the
 * commit hook puts empty sets in place of missing ones; the Parcel constructor fills them
 * directly. Every typed getter goes through getResource, so an unknown name gives null. Parcel
 * order is fixed: name and parent, then styles, colors, drawables, values.
 */
package eu.pelravex.vas.style.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Commit;
import org.simpleframework.xml.util.Dictionary;
import org.simpleframework.xml.util.Entry;

@Root(name = ThemeModel.THEME)
public class ThemeModel extends AbsEntry {

	public static final String THEME = "theme";

	public static final Parcelable.Creator<ThemeModel>  CREATOR =
			new GenericParcelableCreator<ThemeModel>(ThemeModel.class);

	@ElementList(inline = true, required = false, type = StyleModel.class)
	private Dictionary<StyleModel> styles;

	@ElementList(inline = true, required = false, type = ColorResource.class)
	private Dictionary<ColorResource> colors;

	@ElementList(inline = true, required = false, type = DrawableResource.class)
	private Dictionary<DrawableResource> drawables;
	
	
	@ElementList(inline = true, required = false, type = ValueResource.class)
	private Dictionary<ValueResource> values;

	public ThemeModel() {
	}
	
	public ThemeModel(Parcel in) {
		super(in);
		// Read order must match writeToParcel; if it differs, entries land in the wrong set or
		// fail to unparcel.
		styles = ParcelUtils.readParcelableCollection(new Dictionary<StyleModel>(), in, StyleModel.CREATOR);
		colors = ParcelUtils.readParcelableCollection(new Dictionary<ColorResource>(), in, ColorResource.CREATOR);
		drawables = ParcelUtils.readParcelableCollection(new Dictionary<DrawableResource>(), in, DrawableResource.CREATOR);
		values = ParcelUtils.readParcelableCollection(new Dictionary<ValueResource>(), in, ValueResource.CREATOR);
	}

	/**
	 * One helper shared by all typed getters; it returns what Dictionary.get gives, which is null
	 * when no entry has that name.
	 */
	private <T extends Entry> T getResource(String name, Dictionary<T> resources) {
		return resources.get(name);
	}

	@Commit
	void commit() {
		// Fills any set left null after parsing, so the getters below do not throw
		// NullPointerException.
		if (styles == null) {
			styles = new Dictionary<StyleModel>();
		}

		if (drawables == null) {
			drawables = new Dictionary<DrawableResource>();
		}

		if (colors == null) {
			colors = new Dictionary<ColorResource>();
		}

		if (values == null) {
			values = new Dictionary<ValueResource>();
		}
	}

	public ColorResource getColor(String name) {
		return getResource(name, colors);
	}

	public DrawableResource getDrawable(String name) {
		return getResource(name, drawables);
	}

	/**
	 * Returns the live dictionary rather than a copy, so changes made through it change this
	 * theme.
	 */
	public Dictionary<DrawableResource> getDrawables() {
		return drawables;
	}

	public StyleModel getStyle(String name) {
		return getResource(name, styles);
	}

	public ValueResource getValue(String name) {
		return getResource(name, values);
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Same order as the Parcel constructor reads.
		ParcelUtils.writeList(styles, dest);
		ParcelUtils.writeList(colors, dest);
		ParcelUtils.writeList(drawables, dest);
		ParcelUtils.writeList(values, dest);
	}
}
