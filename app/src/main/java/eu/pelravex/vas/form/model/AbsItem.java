/*
 * Base for coded form elements that own child entries, keeping them in order in a list and by code
 * in a map. addEntry updates both. The parcel constructor reads the list and rebuilds the map from
 * it, and writeToParcel writes the required flag and then the list, matching that read order.
 */
package eu.pelravex.vas.form.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.objects.CodeEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Element formularza informujący o jakiś aspektach. Każdy aspekt będzie
 * reprezentowany jako możliwość wyboru:
 * <code>T extends {@link CodeEntry}</code>
 *
 */
abstract class AbsItem<T extends CodeEntry> extends CodeEntry {

	@Column(name="Required")
	private boolean required;

	// obiekty - elementy formularza, które opisuje ten element
	private Map<String, T> entriesByCode = new HashMap<String, T>();
	private List<T> entries;

	/**
	 * The map is initialised at its declaration; only the list needs creating here.
	 */
	protected AbsItem() {
		this.entries = new ArrayList<T>();
	}

	AbsItem(Parcel src, Parcelable.Creator<T> creator) {
		super(src);
		required = ParcelUtils.readBoolean(src);
		entries = ParcelUtils.readList(src, creator);
		// Refills the code map, which is not parcelled, from the list just read.
		for (T t : entries) {
			putEntry(t);
		}
	}

	/**
	 * Returns the entry previously stored under that code. A duplicate code replaces the map
	 * entry, but both entries stay in the list.
	 */
	private T putEntry(T taby) {
		return entriesByCode.put(taby.getCode(), taby);
	}

	protected T getEntry(String code) {
		return entriesByCode.get(code);
	}

	protected void addEntry(T taby) {
		putEntry(taby);
		entries.add(taby);
	}

	protected List<T> getEntries() {
		return entries;
	}

	public boolean isRequired() {
		return required;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		ParcelUtils.writeBoolean(required, out);
		out.writeTypedList(entries);
	}

}
