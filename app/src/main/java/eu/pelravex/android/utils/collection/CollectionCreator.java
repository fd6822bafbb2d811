/*
 * Factory for a new collection that can also travel in a Parcel or be serialized.
 */
package eu.pelravex.android.utils.collection;

import android.os.Parcelable;

import java.io.Serializable;

public interface CollectionCreator<C> extends Parcelable, Serializable {

	public C create();

}
