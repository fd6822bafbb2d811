/*
 * Named item with an icon string, which getIdentifier also returns as its identifier. The hash and
 * equality helpers extend the name-based ones with the icon, and the parcel holds the name then
 * the icon.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;

import eu.pelravex.vas.items.NamedIdentifiable;
import eu.pelravex.vas.model.convert.Column;

public class ItemWithNameIcon extends ItemWithName implements NamedIdentifiable
{
    @Column(name = "Icon") private String icon;

    public ItemWithNameIcon()
    {
        super();
    }

    public ItemWithNameIcon(Parcel parcel)
    {
        super(parcel);
        // The icon is read after the name, matching writeToParcel.
        this.icon = parcel.readString();
    }
    
    protected ItemWithNameIcon(String name, String icon)
    {
        super(name);
        this.icon = icon;
    }
    
    @Override
    protected int computeHashCode()
    {
        // The name hash is shifted by 31 before the icon hash is added. For example, name "a"
        // (hash 97) with a null icon gives 97*31 = 3007.
        int result = (super.computeHashCode()*31);
    	return result + (icon != null ? icon.hashCode() : 0);    	
    }
    
    protected boolean isIconAndNameEqual(ItemWithNameIcon obj)
    {
    	// The icon is compared null-safely, the same way isNameEqual compares names, and the names
    	// are then compared as well. obj must be non-null.
    	return (this.icon != null ? this.icon.equals(obj.icon) : this.icon == obj.icon)  
    			&&
    		   super.isNameEqual(obj);
    }
    
    @Override
    public String getIdentifier()
    {
        // The icon string doubles as the identifier, so items with the same icon report the same
        // identifier.
        return this.icon;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeString(icon);
    }
}
