/*
 * Parcelable product identity holding an id and a name. Equality and hashing cover both fields, so
 * two instances match only when id and name are equal.
 */
package eu.pelravex.vas.product.list.selection;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.product.IdentifiedProduct;

public class SelectedProduct implements Parcelable, IdentifiedProduct
{
	public static final Parcelable.Creator<SelectedProduct> CREATOR = new GenericParcelableCreator<>(SelectedProduct.class);
	private long id;
	private String name;

	public SelectedProduct(long id, String displayName)
	{
		this.id = id;
		this.name = displayName;
	}

	public SelectedProduct(Parcel in)
	{
		// Reads the id and then the name, the same order in which writeToParcel writes them.
		this.id = in.readLong();
		this.name = in.readString();
	}

	public void setName(String name)
	{
		this.name = name;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		SelectedProduct that = (SelectedProduct) o;

		if (id != that.id)
			return false;
		// The same id with different names, or with only one name null, is not equal.
		if (name != null ? !name.equals(that.name) : that.name != null)
			return false;

		return true;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public int hashCode()
	{
		// Folds the 64-bit id into an int by XORing its high and low halves, then mixes in the
		// name hash with the multiplier 31; a null name adds 0.
		int result = (int) (id ^ (id >>> 32));
		result = 31 * result + (name != null ? name.hashCode() : 0);
		return result;
	}

	@Override
	public long getId()
	{
		return id;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeLong(id);
		out.writeString(name);
	}
}
