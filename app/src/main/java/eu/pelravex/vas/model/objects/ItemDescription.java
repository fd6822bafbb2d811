/*
 * Abstract base for data objects that carry one Description record from the Description table.
 * Subclasses inherit the field, its getter, and its parcel position right after DataObject's
 * state. Description itself holds a single Value string.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.FieldType;

public abstract class ItemDescription extends DataObject
{
    /**
     * Protected so subclasses can reference the table name the annotation below uses.
     */
    protected static final String DESCRIPTION = "Description";
    
    @DataTableField(type = Description.class, fieldType = FieldType.SINGLE, table = ItemDescription.DESCRIPTION)
    private Description description;
    
    public ItemDescription()
    {
        super();
    }

    public ItemDescription(Parcel parcel)
    {
        super(parcel);
        // Read right after super(parcel), the same position writeToParcel puts it in.
        this.description = parcel.readParcelable(Description.class.getClassLoader());
    }
    
    public Description getDescription() 
    {
		return description;
	}

    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
    	super.writeToParcel(dest, flags);
    	// Written after DataObject's state, where the parcel constructor expects it.
    	dest.writeParcelable(description, 0);
    }

    
	/**
	 * One row of the Description table, holding the product description text from its Value
	 * column.
	 */
	public static class Description implements Parcelable
	{

		public static final Parcelable.Creator<Description> CREATOR = new GenericParcelableCreator<Description>(Description.class);

        @Column(name = "Value")   private String value;
        
		
		public Description()
		{
			super();
		}
		
		public Description(Parcel parcel)
		{
			this.value = parcel.readString();
		}
		
		/**
		 * 
		 * @return wartość opisu produktu
		 */
		public String getValue() 
		{
			return value;
		}

		@Override
		public int describeContents() 
		{
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) 
		{
			dest.writeString(value);
		}
		
	}
    
}
