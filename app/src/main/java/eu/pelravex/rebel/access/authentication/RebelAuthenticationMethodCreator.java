/*
 * Rebuilds RebelAuthenticationMethod without reading the parcel, since the method writes no data,
 * and allocates typed arrays; the typed methods back the raw Parcelable.Creator overrides.
 */
package eu.pelravex.rebel.access.authentication;

import android.os.Parcel;
import android.os.Parcelable;

final class RebelAuthenticationMethodCreator implements Parcelable.Creator {
	public final RebelAuthenticationMethod fromParcel(Parcel source) {
		return new RebelAuthenticationMethod();
	}

    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    public final RebelAuthenticationMethod[] createArray(int i) {
		return new RebelAuthenticationMethod[i];
	}

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
