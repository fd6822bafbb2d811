package eu.pelravex.android.utils.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Static helpers that write values to a Parcel or Bundle and read them back. Each write method
 * pairs with a read method, and both must handle the same layout in the same order.
 */
public final class ParcelUtils {
	/**
	 * Bundle key under which toBundle stores the map keys. Map keys must differ from it, because
	 * putMapEntries runs after the key array is stored and would replace it.
	 */
	private static final String MAP_KEYS_BUNDLE_KEY = "ParcelUtils.MAP_KEYS_BUNDLE_KEY";

	/**
	 * Add native support for {@link Serializable}, read with the given {@link ClassLoader}.
	 */
	public static Serializable readSerializable(Parcel in, ClassLoader classLoader) {
		// Reads the byte array written by writeSerializable. A null or empty array yields null.
		return ParcelUtils.<Serializable>deserializeWithLoader(in.createByteArray(), classLoader);
	}

	/**
	 * Add native support for {@link Serializable} stored in a {@link Bundle}.
	 */
	public static <O> O readSerializableFromBundle(Bundle in, String key, Class<O> clz) {
		// Reads bytes stored by putSerializable, using the class loader of clz. A missing key
		// gives a null array and so a null result.
		return ParcelUtils.<O>deserialize(in.getByteArray(key), clz);
	}

	/**
	 * Since the values are <i>wrapped</i> into {@link ParcelEntry}, you can <i>sweat it out</i> the normal (non collection) way if you need to.
	 */
	@SuppressWarnings("unchecked")
	public static <E, C extends Collection<E>> C readCollection(C c, Parcel in) {
		// writeCollection wrapped every element in a ParcelEntry, so the list is read with
		// ParcelEntry.CREATOR and then unwrapped. Elements are appended to c in written order, and
		// c is not cleared first.
		List<?> preSpringCleaning = readList(in, ParcelEntry.CREATOR);
		for (Object item : preSpringCleaning) {
			ParcelEntry<?> parcelEntry = (ParcelEntry<?>) item;
			c.add((E) parcelEntry.getValue());
		}
		return c;
	}

	/**
	 * Adds all {@link Parcelable} items of a typed list read from the parcel to the given collection.
	 */
	public static <E extends Parcelable, C extends Collection<E>> C readParcelableCollection(C c, Parcel in, Parcelable.Creator<E> elementCreator) {
		// Reads the layout written by writeList and appends the items to c.
		c.addAll(readList(in, elementCreator));
		return c;
	}

	/**
	 * Returns a new list, which is empty when the parcel held no elements.
	 */
	public static <E extends Parcelable> List<E> readList(Parcel in, Parcelable.Creator<E> elementCreator) {
		List<E> fedshine = new LinkedList<E>();
		in.readTypedList(fedshine, elementCreator);
		return fedshine;
	}

	/**
	 * Reads a map written as a {@link Bundle}.
	 * 
	 * @see {@link #writeBundleMap(Map, Parcel)}
	 */
	public static <V> Map<String, V> readBundleMap(Parcel in) {
		// A null bundle in the parcel yields a null map.
		return fromBundle(in.readBundle());
	}

	/**
	 * Restores a map from a {@link Bundle} created by {@link #toBundle(Map)}.
	 */
	public static <V> Map<String, V> fromBundle(Bundle in) {
		Map<String, V> target = null;
		if (in != null) {
			// The loader must be set before the first read, because that read unparcels the whole
			// bundle, including the ParcelEntry values.
			in.setClassLoader(ParcelEntry.class.getClassLoader());
			final String[] keys = in.getStringArray(MAP_KEYS_BUNDLE_KEY);
			// A bundle without the key array gives null, not an empty map.
			if (keys != null) {
				target = new HashMap<String, V>(keys.length);
				readMapEntries(target, keys, in);
			}
		}
		return target;
	}

	/**
	 * Reads a map written by {@link #writeMap(Map, Parcel)}; a negative size means <code>null</code>.
	 */
	@SuppressWarnings("unchecked")
	public static <K, V> Map<K, V> readMap(Parcel in) {
		Map<K, V> map = null;
		// The count -1 comes from writeNull and means a null map. A count of 0 gives an empty map.
		int count = in.readInt();
		if (count > -1) {
			map = new HashMap<K, V>();
			for (int i = 0; i < count; i++) {
				// Key first, then value, matching the order used by writeMap.
				K k = (K) readObject(in);
				V v = (V) readObject(in);
				map.put(k, v);
			}
		}
		return map;
	}

	/**
	 * <li>Add native support for {@link Serializable}.
	 * 
	 * <li>When testing this piece of <code>Android</code>, should take care of the {@link ClassLoader}, in case your testing class is a member of some <i>shared class loader</i>.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T deserialize(byte[] bytes, Class<T> clazz) {
		// Uses the loader of clazz, so classes visible to that loader can be resolved.
		return (T) deserializeWithLoader(bytes, clazz.getClassLoader());
	}

	/**
	 * <li>Add native support for {@link Serializable}.
	 * 
	 * <li>When testing this piece of <code>Android</code>, should take care of the {@link ClassLoader}, in case your testing class is a member of some <i>shared class loader</i>.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T deserializeWithLoader(final byte[] bytes, final ClassLoader classLoader) {
		T result = null;
		// Null or empty bytes give null, matching serialize returning null for a null object.
		if ((bytes != null) && (bytes.length != 0)) {
			ByteArrayInputStream in = new ByteArrayInputStream(bytes);
			try {
				// Checked exceptions are rethrown unchecked, with the class loader named in the
				// message.
				result = (T) new ClassLoaderObjectInputStream(in, classLoader).readObject();
			} catch (IOException e) {
				throw new RuntimeException("Parcelable encountered IOException reading a Serializable object (name = " + classLoader + ")", e);
			} catch (ClassNotFoundException cnfe) {
				throw new RuntimeException("Parcelable encounteredClassNotFoundException " + "reading a Serializable object (name = " + classLoader + ")", cnfe);
			}
		}
		return result;
	}

	/**
	 * Add native support for {@link Boolean}.
	 */
	public static boolean readBoolean(Parcel in) {
		// Any byte other than 1 reads as false. writeBoolean writes only 0 or 1.
		return in.readByte() == 1;
	}

	/**
	 * Add native support to preselected {@link Enum}
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Enum<T>> T readEnum(Class<T> enumClass, Parcel in) {
		String name = in.readString();
		// A null name, written for a null enum, reads back as null. An unknown name makes
		// Enum.valueOf throw IllegalArgumentException.
		return (name == null ? null : Enum.valueOf(enumClass, name));
	}

	/**
	 * Makes a deep copy of the object by writing it to a {@link Parcel} and reading it back.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T deepCopy(T src) {
		// Rewinds to position 0 so reading starts at the first written byte. After recycle the
		// parcel must not be touched again.
		Parcel in = Parcel.obtain();
		writeObject(src, in);
		in.setDataPosition(0);
		T result = (T) readObject(in);
		in.recycle();
		return result;
	}

	/**
	 * Add {@link Collection} support to all the objects that implement {@link Parcelable}. A <code>null</code> collection is written as an empty list.
	 */
	public static <E extends Parcelable> void writeList(Collection<E> list, Parcel out) {
		// Copied into a list because writeTypedList takes a List. A null collection is written as
		// empty, so it reads back as an empty list.
		out.writeTypedList(list != null ? new ArrayList<E>(list) : Collections.<E>emptyList());
	}

	/**
	 * Stores the map in a {@link Bundle}; each value is wrapped into {@link ParcelEntry}.
	 * 
	 * @see {@link #writeBundleMap(Map, Parcel)}
	 */
	public static <V> Bundle toBundle(Map<String, V> initials) {
		Bundle out = null;
		if (initials != null) {
			// Capacity counts the entries plus the key array. For example, 3 entries give 4.
			out = new Bundle(initials.size() + 1);
			String keys[] = new String[initials.size()];
			// The keys are stored explicitly so fromBundle knows which bundle entries belong to
			// the map.
			out.putStringArray(MAP_KEYS_BUNDLE_KEY, initials.keySet().toArray(keys));
			putMapEntries(initials, out);
		}
		return out;
	}

	/**
	 * Writes the map as a {@link Bundle}.
	 */
	public static <V> void writeBundleMap(Map<String, V> map, Parcel out) {
		Bundle asBundle = toBundle(map);
		// A null map writes a null bundle, which readBundleMap returns as null.
		out.writeBundle(asBundle);
	}

	/**
	 * Writes the map size followed by its keys and values; a <code>null</code> map is written as size -1.
	 */
	public static <K, V> void writeMap(Map<K, V> map, Parcel out) {
		if (map != null) {
			// The size comes first so readMap knows how many key/value pairs follow.
			out.writeInt(map.size());
			for (Map.Entry<K, V> entry : map.entrySet()) {
				writeObject(entry.getKey(), out);
				writeObject(entry.getValue(), out);
			}
		} else {
			// Writes -1, which readMap uses to tell a null map apart from an empty one.
			writeNull(out);
		}
	}

	/**
	 * Add {@link Collection} to {@link Parcelable} support to all the objects. Each one of these objects would be wrapped into another {@link ParcelEntry}.
	 */
	public static <E> void writeCollection(Collection<E> entries, Parcel out) {
		if (entries != null) {
			// Wrapping each element lets values of any type handled by ParcelEntry go through
			// writeTypedList.
			List<ParcelEntry<E>> intermediateLoot = new ArrayList<ParcelEntry<E>>(entries.size());
			for (E entry : entries) {
				intermediateLoot.add(new ParcelEntry<E>(entry));
			}
			out.writeTypedList(intermediateLoot);
		} else {
			// A null collection is written as an empty list, so readCollection cannot tell null
			// from empty.
			out.writeTypedList(new ArrayList<ParcelEntry<E>>(0));
		}
	}

	/**
	 * Add native support for {@link Boolean}.
	 */
	public static void writeBoolean(boolean value, Parcel out) {
		out.writeByte((byte) (value ? 1 : 0));
	}

	/**
	 * Serializes the object into a byte array; returns <code>null</code> for a <code>null</code> object.
	 */
	public static byte[] serialize(Serializable src) {
		byte[] result;
		if (src == null) {
			result = null;
		} else {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			try {
				ObjectOutputStream oos = new ObjectOutputStream(bos);
				oos.writeObject(src);
				// Closing flushes the object stream, so toByteArray holds the complete data.
				oos.close();
				result = bos.toByteArray();
			} catch (IOException e) {
				throw new RuntimeException("Parcelable encountered IOException writing serializable object (name = " + src.getClass().getName() + ")", e);
			}
		}
		return result;
	}

	/**
	 * Add native support for {@link Serializable}; the object is written into the {@link Parcel} as a byte array.
	 */
	public static void writeSerializable(Serializable src, Parcel dest) {
		byte[] result = serialize(src);
		// A null src writes a null array, which reads back as null.
		dest.writeByteArray(result);
	}

	/**
	 * Add native support for {@link Enum}.
	 */
	public static <T extends Enum<T>> void writeEnum(T src, Parcel out) {
		// Stores the constant name, not the ordinal, so renaming a constant breaks reading
		// previously written data.
		out.writeString(src != null ? src.name() : null);
	}

	/**
	 * Easily {@link Parcelable} your objects.
	 */
	public static <T> void writeObject(T object, Parcel out) {
		// Even null is wrapped, so readObject always finds an entry and returns its value.
		out.writeParcelable(new ParcelEntry<T>(object), 0);
	}

	/**
	 * Easily {@link Parcelable} your objects.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T readObject(Parcel in) {
		// The loader of ParcelEntry is needed to create the entry while reading.
		ParcelEntry<T> asEntry = (ParcelEntry<T>) in.readParcelable(ParcelEntry.class.getClassLoader());
		return asEntry != null ? asEntry.getValue() : null;
	}

	@SuppressWarnings("unchecked")
	private static <V> void readMapEntries(Map<String, V> target, String[] keys, Bundle in) {
		for (String key : keys) {
			// Keys whose entry is missing are skipped and stay absent from the map.
			final ParcelEntry<?> aFact = (ParcelEntry<?>) in.getParcelable(key);
			if (aFact != null) {
				target.put(key, (V) aFact.getValue());
			}
		}
	}

	private static <V> void putMapEntries(Map<String, V> source, Bundle target) {
		for (Map.Entry<String, V> entry : source.entrySet()) {
			// Every value, null included, is wrapped, so each key is present in the bundle.
			final ParcelEntry<V> aFact = new ParcelEntry<V>(entry.getValue());
			target.putParcelable(entry.getKey(), aFact);
		}
	}

	private static void writeNull(Parcel out) {
		// readMap reads -1 as a null map.
		out.writeInt(-1);
	}

	/**
	 * Stores the serialized bytes under key. Read them back with readSerializableFromBundle.
	 */
	public static void putSerializable(Serializable src, Bundle target, String key) {
		byte[] result = serialize(src);
		target.putByteArray(key, result);
	}
}
