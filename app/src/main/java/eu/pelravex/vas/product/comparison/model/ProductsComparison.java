/*
 * Holds the comparison table as a list of rows, each pairing a property name with the first and
 * second product's value. Rows are filled from the "Comparison" table, with columns mapped by
 * annotation, and the object can be passed through a Parcel.
 */
package eu.pelravex.vas.product.comparison.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.objects.DataObject;

import java.util.List;

/**
 * DataSource for products comparison
 */
public class ProductsComparison extends DataObject
{
  public static final Parcelable.Creator<ProductsComparison> CREATOR = new GenericParcelableCreator<ProductsComparison>(ProductsComparison.class);
  /**
   * Filled from the "Comparison" data table, with one Property per row.
   */
  @DataTableField(table = "Comparison", type = Property.class)
  private List<Property> properties;

  public static class Property implements Parcelable
  {
    public static final Parcelable.Creator<Property> CREATOR = new GenericParcelableCreator<Property>(Property.class);

    @Column(name = "Property")
    private String propertyName;
    @Column(name = "Product1Value")
    private String firstProductPropertyValue;
    @Column(name = "Product2Value")
    private String secondProductPropertyValue;

    public Property()
    {
    }

    /**
     * Reads fields in the same order writeToParcel writes them (name, first value, second value);
     * changing one order without the other mixes up the values.
     */
    public Property(Parcel in)
    {
      propertyName = in.readString();
      firstProductPropertyValue = in.readString();
      secondProductPropertyValue = in.readString();
    }

    public String getPropertyName()
    {
      return propertyName;
    }

    public String getFirstProductValue()
    {
      return firstProductPropertyValue;
    }

    public String getSecondProductValue()
    {
      return secondProductPropertyValue;
    }

    @Override
    public int describeContents()
    {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      dest.writeString(propertyName);
      dest.writeString(firstProductPropertyValue);
      dest.writeString(secondProductPropertyValue);
    }
  }

  public ProductsComparison()
  {
  }

  public ProductsComparison(Parcel in)
  {
    super(in);
    // Read after the superclass state, matching writeToParcel, which writes the superclass data
    // before the typed list.
    properties = ParcelUtils.readList(in, Property.CREATOR);
  }

  public List<Property> getProperties()
  {
    return properties;
  }

  @Override
  public void writeToParcel(Parcel out, int flags)
  {
    super.writeToParcel(out, flags);
    out.writeTypedList(properties);
  }
}
