/*
 * Keeps EmbAppSettings' settings list and parcel layout unchanged, but as a separate type. Its own
 * CREATOR makes unparcelled objects come back as this subclass.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;

/**
 * Ustawienia skojarzone z danym serwisem dla użytkownika
 */
public class EmbAppUserSettings extends EmbAppSettings {
	
	public static final Parcelable.Creator<EmbAppUserSettings> CREATOR = new GenericParcelableCreator<EmbAppUserSettings>(EmbAppUserSettings.class);

	public EmbAppUserSettings()
    {
        super();
    }
	
	public EmbAppUserSettings(Parcel parcel) {
		super(parcel);
	}

}
