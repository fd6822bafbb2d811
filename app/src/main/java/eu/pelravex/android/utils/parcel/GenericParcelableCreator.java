/*
 * Parcelable.Creator that rebuilds any Parcelable by calling its constructor that takes a single
 * Parcel, found by reflection. It also builds arrays of the real element type.
 */
package eu.pelravex.android.utils.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class GenericParcelableCreator<T extends Parcelable> implements Parcelable.Creator {

	private Constructor<? extends T> constructor;
	private Class<? extends T> type;

	/**
	 * The constructor is looked up once, here. A missing Parcel constructor throws
	 * IllegalStateException, so a static CREATOR built with this class fails when its class is
	 * first initialized.
	 */
	public GenericParcelableCreator(Class<? extends T> type) {
		this.type = type;
		try {
			this.constructor = type.getDeclaredConstructor(Parcel.class);
		} catch (NoSuchMethodException e) {
			Log.e("GenericParcelableCreator", "GenericParcelableCreator ", e);
			throw new IllegalStateException("Class : " + type.getSimpleName() + " must have declared constructor with single parameter "
					+ Parcel.class.getSimpleName(), e);
		}
	}

	/**
	 * Reflection failures are logged and turned into a null result, so callers must handle null.
	 */
	public T create(Parcel source) {
		try {
			return instantiate(source);
		} catch (IllegalAccessException e) {
			Log.e("GenericParcelableCreator", "createFromParcel ", e);
		} catch (InvocationTargetException e) {
			Log.e("GenericParcelableCreator", "createFromParcel ", e);
		} catch (InstantiationException e) {
			Log.e("GenericParcelableCreator", "createFromParcel ", e);
		}
		return null;
	}

	/**
	 * Array.newInstance produces an array of the concrete type, for example a QueuedSavedState
	 * array, rather than an Object array.
	 */
	public T[] newTypedArray(int size) {
		@SuppressWarnings("unchecked")
		T[] result = (T[]) Array.newInstance(type, size);
		return result;
	}

	/**
	 * setAccessible lets a private Parcel constructor, such as the one in QueuedSavedState, still
	 * be called.
	 */
	protected T instantiate(Parcel source) throws IllegalAccessException, InstantiationException, InvocationTargetException {
		constructor.setAccessible(true);
		return constructor.newInstance(source);
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return create(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newTypedArray(size);
	}
}
