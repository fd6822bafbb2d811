/*
 * Extends a parented named entry with a set of attributes keyed by name. The set is read from
 * inline XML elements and is written to parcels after the name and parent. The commit hook puts an
 * empty set in place of a missing one, so after parsing, a lookup of an unknown attribute returns
 * null rather than throwing.
 */
package eu.pelravex.vas.style.model;

import android.os.Parcel;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.core.Commit;
import org.simpleframework.xml.util.Dictionary;

public abstract class AbsThemeEntry extends AbsEntry implements AttributeHolder {

	@ElementList(inline = true, required = false, type = Attribute.class)
	private Dictionary<Attribute> attributes;

	protected AbsThemeEntry() {
	}
	
	protected AbsThemeEntry(Parcel in) {
		super(in);
		attributes = ParcelUtils.readParcelableCollection(new Dictionary<Attribute>(), in, Attribute.CREATOR);
	}
	
	@Commit
	void commit() {
		if (attributes == null) {
			attributes = new Dictionary<Attribute>();
		}
	}
	
	@Override
	public Attribute getAttribute(String name) {
		return attributes.get(name);
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		ParcelUtils.writeList(attributes, dest);
	}
}
