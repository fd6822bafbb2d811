/*
 * Root of these items: holds a name from the Name column and exposes it as Named. It writes the
 * name first in the parcel, and the subclasses shown here append their own fields after it.
 * computeHashCode and isNameEqual are the hooks those subclasses extend with their own fields.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.style.Named;
import eu.pelravex.vas.model.convert.Column;

public abstract class ItemWithName implements Parcelable, Named
{
	@Column(name = "Name") private String name;

    protected ItemWithName()
    {
        super();
    }
    
    public ItemWithName(Parcel parcel)
    {
		// Reads only the name. Subclass constructors read their fields after calling this.
		name = parcel.readString();
	}
    
    protected ItemWithName(String name)
    {
        super();
        this.name = name;
    }
    
    protected int computeHashCode()
    {
        // A null name hashes to 0.
        return (name != null ? name.hashCode() : 0);
    }

    public void setName(String name)
    {
        this.name = name;
    }
    
    protected boolean isNameEqual(ItemWithName obj)
    {
    	// porownanie nazwy
    	return this.name != null ? this.name.equals(obj.name) : this.name == obj.name;
    }

	@Override
	public int describeContents() 
	{
		return 0;
	}
    
	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeString(name);
	}

	@Override
	public String getName() 
	{
		return name;
	}
	
}
