/*
 * Parcels a List or Set. It writes the matching creator first and then the elements, so the
 * reading side can build the same kind of collection and fill it. A null value becomes an empty
 * entry.
 */
package eu.pelravex.android.utils.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.CollectionCreator;
import eu.pelravex.android.utils.collection.CollectionUtils;

import java.util.Collection;

class CollectionParcelEntry extends CollectionEntry<Collection> {

	public CollectionParcelEntry() {
		super();
	}

	private CollectionCreator<? extends Collection> creator;

	/**
	 * The creator comes from the value's kind. A collection that is neither a List nor a Set
	 * throws, while null passes with no creator.
	 */
	public CollectionParcelEntry(Collection<?> value) {
		super(value);
		creator = CollectionUtils.creatorFor(value);
		if (creator == null && value != null) {
			throw new IllegalArgumentException("Collection must have specified Creator in CollectionCreator class");
		}
	}

	@Override
	protected void writeValue(Collection value, Parcel dest) {
		// The creator goes first because newInstance(Parcel) needs it to make the empty collection
		// before the elements can be read into it.
		ParcelUtils.writeObject(creator, dest);
		ParcelUtils.writeCollection(value, dest);
	}

	public static final Parcelable.Creator<CollectionParcelEntry> CREATOR = new CollectionParcelEntryCreator();

	private static class CollectionParcelEntryCreator extends CollectionEntry.EntryCreator<CollectionParcelEntry> {

		@Override
		protected CollectionParcelEntry createEmpty() {
			return newInstance();
		}

		@Override
		protected CollectionParcelEntry createValue(Parcel source) {
			return newInstance(source);
		}

		@Override
		public CollectionParcelEntry[] newArray(int size) {
			return newTypedArray(size);
		}

		protected CollectionParcelEntry newInstance() {
			return new CollectionParcelEntry();
		}

		/**
		 * Builds an empty collection from the parcelled creator, then fills it. The new entry
		 * works out its own creator again from the rebuilt collection.
		 */
		@SuppressWarnings("unchecked")
		protected CollectionParcelEntry newInstance(Parcel in) {
			CollectionCreator<Collection> creator = (CollectionCreator<Collection>) ParcelUtils.readObject(in);
			return new CollectionParcelEntry(ParcelUtils.readCollection(creator.create(), in));
		}

		public CollectionParcelEntry[] newTypedArray(int size) {
			return new CollectionParcelEntry[size];
		}

	}
}
