/*
 * Keeps a map from each key to a collection and makes that collection on first use. getOrCreate
 * and add fill the map through the stored CollectionCreator. values, entrySet and getMap hand out
 * the live map or its views rather than copies. When parcelled, the creator is written before the
 * map, so a rebuilt instance can still make new collections.
 */
package eu.pelravex.android.utils.collection;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Implementacja {@link Parcelable}, ktorej zadaniem jest przesylanie danych re-
 * prezentowanych przez mape kolekcji.
 * 
 * 
 * @param <K>
 *            klucz przechowywany w parcel
 * @param <E>
 *            pojedyncza wartosc kolekcji przechowywana w parcel
 * @param <V>
 *            pojedyncza collection przechowywana w parcel
 */
public class CollectionMap<K, E, V extends Collection<E>> implements Parcelable {

	public static final Parcelable.Creator<CollectionMap> CREATOR = new GenericParcelableCreator<CollectionMap>(CollectionMap.class);

	private Map<K, V> map;
	private CollectionCreator<V> creator;

	public CollectionMap(CollectionCreator<V> creator) {
		this(new HashMap<K, V>(), creator);
	}

	public CollectionMap(Map<K, V> map, CollectionCreator<V> creator) {
		super();
		this.creator = creator;
		this.map = map;
	}

	public Collection<V> values() {
		return map.values();
	}

	/**
	 * A missing key gets a fresh collection that is stored at once. For example, add(5, a)
	 * followed by add(5, b) leaves key 5 with one collection holding a and b.
	 */
	public V getOrCreate(K guardianId) {
		V result = map.get(guardianId);
		if (result == null) {
			result = creator.create();
			map.put(guardianId, result);
		}
		return result;
	}

	public void add(K guardianId, E child) {
		getOrCreate(guardianId).add(child);
	}

	public int size() {
		return map.size();
	}

	public V remove(K key) {
		return map.remove(key);
	}

	public Set<java.util.Map.Entry<K, V>> entrySet() {
		return map.entrySet();
	}

	public void clear() {
		map.clear();
	}

	/**
	 * The creator is read before the map, in the same order writeToParcel writes them. Reading in
	 * any other order would misread the parcel.
	 */
	@SuppressWarnings("unchecked")
	public CollectionMap(Parcel parcel) {
		this.creator = (CollectionCreator<V>) ParcelUtils.readObject(parcel);
		this.map = ParcelUtils.readMap(parcel);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel target, int flags) {
		ParcelUtils.writeObject(creator, target);
		ParcelUtils.writeMap(map, target);
	}

	public Map<K, V> getMap() {
		return map;
	}

}
