/*
 * Holds a declaration's sub-configurations and its themes, keyed by name. The XML framework or a
 * parcel fills them. After XML parsing, the commit hook puts empty collections in place of missing
 * ones, so the getters do not hand back null for parsed objects. Parcel reads and writes must keep
 * the same order: configurations first, then themes.
 */
package eu.pelravex.vas.style.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.config.model.Configurable;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.core.Commit;
import org.simpleframework.xml.util.Dictionary;

public abstract class AbsStyleDeclaration implements Parcelable, Configurable<BasicConfiguration> {

	@ElementList(inline = true, required = false)
	private List<BasicConfiguration> subConfigurations = new LinkedList<BasicConfiguration>();

	@ElementList(inline = true, required = false)
	private Dictionary<ThemeModel> themes;

	protected AbsStyleDeclaration() {
	}
	
	protected AbsStyleDeclaration(Parcel in) {
		subConfigurations = ParcelUtils.readList(in, BasicConfiguration.CREATOR);
		themes = ParcelUtils.readParcelableCollection(new Dictionary<ThemeModel>(), in, ThemeModel.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public List<BasicConfiguration> getSubConfigurations() {
		return subConfigurations;
	}
	
	public ThemeModel getTheme(String name) {
		// Returns null when no theme has this name.
		return themes.get(name);
	}

	public Dictionary<ThemeModel> getThemes() {
		return themes;
	}
	
	@Commit
	void init() {
		// Makes sure both collections are non-null once parsing finishes, so later lookups and
		// parcel writes do not hit a null field.
		if (subConfigurations == null) {
			subConfigurations = new ArrayList<BasicConfiguration>(0);
		}

		if (themes == null) {
			themes = new Dictionary<ThemeModel>();
		}
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(subConfigurations);
		ParcelUtils.writeList(themes, dest);
	}
}
