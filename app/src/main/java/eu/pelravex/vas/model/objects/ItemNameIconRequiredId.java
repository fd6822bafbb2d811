/*
 * Adds a required long ID to an item with a name and an icon. Its hash and equality helpers extend
 * the parent's with the ID, and the ID is parcelled after name and icon.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;

import eu.pelravex.vas.model.convert.Column;

public abstract class ItemNameIconRequiredId extends ItemWithNameIcon
{
    @Column(name = "ID") private long id;

    public ItemNameIconRequiredId()
    {
        super();
    }

    protected ItemNameIconRequiredId(long id, String name, String icon)
    {
        super(name, icon);
        this.id = id;
    }

    public ItemNameIconRequiredId(Parcel parcel)
    {
        super(parcel);
        // Read after super(parcel) has read the name and icon, matching writeToParcel.
        this.id = parcel.readLong();
    }

    /* (non-Javadoc)
     * @see eu.pelravex.vas.model.objects.ItemWithNameIcon#computeHashCode()
     */
    @Override
    protected int computeHashCode()
    {
    	// Multiplies the parent's name/icon hash by 31, then adds the long folded to an int by
    	// XORing its high and low halves. For example, id 5 adds 5, while id 2^32+1 folds to
    	// (2^32+1) XOR 1 = 2^32, whose int cast is 0.
    	return super.computeHashCode()*31 + (int) (id ^ (id >>> 32));
    }

    protected boolean isIdNameIconEqual(ItemNameIconRequiredId obj)
    {
    	// Compares IDs first and checks icon and name only when they match. obj must be non-null.
    	return this.id == obj.id && super.isIconAndNameEqual(obj);
    }
    
    public long getId()
    {
        return this.id;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
    }
}
