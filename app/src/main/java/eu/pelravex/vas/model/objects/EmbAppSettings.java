/*
 * Holds a list of code/value Setting entries filled from the Settings table and carries them
 * across a Parcel after DataObject's own state. The Parcel constructor reads the list with
 * Setting.CREATOR in the same position that writeToParcel writes it.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.DataTableField;

import java.util.List;

/**
 * Ustawienia dla konkretnego serwisu
 */
public class EmbAppSettings extends DataObject
{
	public static final String TAB = "Settings";
    public static final Parcelable.Creator<EmbAppSettings> CREATOR = new GenericParcelableCreator<EmbAppSettings>(EmbAppSettings.class);	
	
    /**
     * A list of rows. Unlike the single-record fields of the other data objects, no
     * FieldType.SINGLE is set here.
     */
    @DataTableField(type = Setting.class, table = TAB)
    private List<Setting> settings;

    public EmbAppSettings()
    {
        super();
    }

    public EmbAppSettings(Parcel parcel)
    {
        super(parcel);
        // Read after super(parcel), matching the write order. Setting.CREATOR is needed because
        // the typed list stores no class names.
        this.settings = ParcelUtils.readList(parcel, Setting.CREATOR);
    }
	
	public List<Setting> getSettings()
	{
		return settings;
	}

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the element count and then each element without its class name, so
        // the reader must know the element type.
        dest.writeTypedList(settings);
    }

	/**
	 * Adds nothing to CodeValueEntry except its own CREATOR, so unparcelling rebuilds Setting
	 * instances.
	 */
	public static class Setting extends CodeValueEntry 
	{
		public static final Parcelable.Creator<Setting> CREATOR = new GenericParcelableCreator<Setting>(Setting.class);

		public Setting()
        {
            super();
        }
		
    	public Setting(Parcel parcel)
    	{
    		super(parcel);
    	}
	}
}
