/*
 * Abstract named item with a long ID. The hash combines the name hash and the ID, the equality
 * helper compares both, and the parcel holds the name followed by the ID.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;

import eu.pelravex.vas.model.convert.Column;

public abstract class ItemWithIdName extends ItemWithName 
{
    @Column(name = "ID") private long id;
   
//===========================================================================================
   protected ItemWithIdName()
    {
        super();
    }
    
    protected ItemWithIdName(Parcel parcel)
    {
        super(parcel);
        // The name is read by super(parcel) first, then the ID, matching writeToParcel.
        this.id = parcel.readLong();
    }
    
    protected ItemWithIdName(String name, long id)
    {
        super(name);
        this.id = id;
    }
    
    @Override
    protected int computeHashCode()
    {
        // 31 times the name hash plus the ID folded by XORing its halves. For example, a null name
        // (hash 0) with id 7 gives 7.
        return (31*(super.computeHashCode()) + (int) (id ^ (id >>> 32)));
    }
    
    protected boolean isIdAndNameEqual(ItemWithIdName obj)
    {
    	// Checks the name first, then the ID. obj must be non-null.
    	return super.isNameEqual(obj) && id == obj.id;
    }
    
//========================================================================================================
    public long getId()
    {
        return id;
    }
    
//========================================================================================================
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeLong(id);
    }
}
