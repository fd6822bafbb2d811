/*
 * Holds the dictionary data returned for the AuthType form: a list of entries, each a
 * string-to-string map looked up by code. The object travels through Android Parcels; the subclass
 * writes its entries after the DataObject state and reads them back in the same order, and each
 * Entry writes and reads its map through the ParcelUtils bundle-map helpers.
 */
package eu.pelravex.vas.access.dictionary;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.objects.DataObject;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * BO odpowiedzi z WS z webservicu pobierającego dane do formularza AuthType'a. 
 *
 */
public class AuthTypeDictionary extends DataObject {

	/**
	 * Parcelable BO implementation
	 */
	public static final Parcelable.Creator<AuthTypeDictionary> CREATOR = new GenericParcelableCreator<AuthTypeDictionary>(AuthTypeDictionary.class);
	
	/**
	 * Filled from the response table named Entries through the DataTableField mapping.
	 */
	@DataTableField(type = Entry.class, table = "Entries")
	private List<Entry> entries;
	
	public AuthTypeDictionary() {
		entries = new LinkedList<Entry>();
	}
	
	public AuthTypeDictionary(Parcel in) {
		super(in);
		// Must run after super(in), matching writeToParcel, which writes the base state first and
		// the list second.
		entries = ParcelUtils.readList(in, Entry.CREATOR);
	}
	
	public List<Entry> getEntries() {
		return entries;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(entries);
	}
	
	/**
	 * Pojedyczna pozycja ze słownika pochodzącego z AuthType'a
	 */
	public static class Entry implements Parcelable {
		
		public static final Parcelable.Creator<Entry> CREATOR = new GenericParcelableCreator<Entry>(Entry.class);
		
		@Column(name = "Entry")
		private Map<String, String> mDictionary;
		
		public Entry () {
			mDictionary = new HashMap<String, String>();
		}
		
		public Entry(Parcel in) {
			mDictionary = ParcelUtils.readBundleMap(in);
		}
		
		public String lookup(String code) {
			// Returns null for a code that is not in the map.
			return mDictionary.get(code);
		}
		
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			ParcelUtils.writeBundleMap(mDictionary, dest);
		}
	}
}
