/*
 * Abstract base for items with a name and an icon that add an optional ID and a Description
 * column. Both fields travel through a Parcel after the inherited ones.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;

import eu.pelravex.vas.model.convert.Column;

/**
 * Name and icon with an id that may be missing (null) and a description.
 */
public abstract class ItemNameIconNonRequiredId extends ItemWithNameIcon
{
    @Column(name = "ID") private Long id;
    @Column(name = "Description") private String description;

    public ItemNameIconNonRequiredId()
    {
        super();
    }

    /**
     * Name and icon are read by the parents first, then the id and the description, matching
     * writeToParcel.
     */
    public ItemNameIconNonRequiredId(Parcel parcel)
    {
        super(parcel);
        // readValue with the Long class loader restores either a Long or null, because writeValue
        // tags the type; a plain readLong could not carry a missing id.
        this.id = (Long) parcel.readValue(Long.class.getClassLoader());
        this.description = parcel.readString();
    }

    public Long getId()
    {
        return this.id;
    }

    public String getDescription()
    {
        return this.description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        // This must stay after super.writeToParcel and before the description, in the order the
        // Parcel constructor reads.
        dest.writeValue(this.id);
        dest.writeString(this.description);
    }
}
