/*
 * Maps a value's kind (Map, Collection or SparseArray) to the CollectionEntry subclass that can
 * parcel it.
 */
package eu.pelravex.android.utils.parcel;

import android.util.SparseArray;

import java.util.Collection;
import java.util.Map;

enum CollectionType {
	MAP(Map.class) {
		@Override
		CollectionEntry createEntry(Object value) {
			return new MapParcelEntry((Map<?, ?>) value);
		}
	},
	COLLECTION(Collection.class) {
		@Override
		CollectionEntry createEntry(Object value) {
			return new CollectionParcelEntry((Collection<?>) value);
		}
	},
	SPARSE_ARRAY(SparseArray.class) {
		@Override
		CollectionEntry createEntry(Object value) {
			return new SparseArrayEntry((SparseArray<?>) value);
		}
	};

	private Class collectionBaseClass;

	CollectionType(Class collectionBaseClass) {
		this.collectionBaseClass = collectionBaseClass;
	}

	/**
	 * Kinds are checked in declaration order and the first match wins. Null, or a value of none of
	 * these kinds, returns null, because isInstance is false for null.
	 */
	static CollectionType fromObject(Object value) {
		for (CollectionType type : CollectionType.values()) {
			if (type.collectionBaseClass.isInstance(value)) {
				return type;
			}
		}
		return null;
	}

	abstract CollectionEntry createEntry(Object value);
}
