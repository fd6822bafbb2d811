/*
 * Wraps the products to add for a new order, filled from the ProductsToAdd table and parcelled as
 * a typed list after the base data, with equality decided by that list alone.
 */
package eu.pelravex.vas.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.objects.DataObject;
import eu.pelravex.vas.model.objects.ProductToAdd;

import java.util.List;

public class PlaceNewOrderDocket extends DataObject
{
	public final static Parcelable.Creator<PlaceNewOrderDocket> CREATOR = new GenericParcelableCreator<PlaceNewOrderDocket>(PlaceNewOrderDocket.class);

	@DataTableField(type = ProductToAdd.class, table = "ProductsToAdd")
	private List<ProductToAdd> productsToAdd;

	public PlaceNewOrderDocket(Parcel in)
	{
		super(in);
		productsToAdd = ParcelUtils.readList(in, ProductToAdd.CREATOR);
	}

	public PlaceNewOrderDocket()
	{
	}

	public PlaceNewOrderDocket(List<ProductToAdd> products)
	{
		// Keeps the caller's list itself, so later changes to that list show up in this docket.
		productsToAdd = products;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}

		PlaceNewOrderDocket that = (PlaceNewOrderDocket) o;

		// List equality is order-sensitive, so the same products in another order make two dockets
		// unequal; base DataObject state is not compared.
		if (productsToAdd != null ? !productsToAdd.equals(that.productsToAdd) : that.productsToAdd != null)
		{
			return false;
		}

		return true;
	}

	@Override
	public int hashCode()
	{
		// A null list hashes to 0, matching equals, which treats two null lists as equal.
		return productsToAdd != null ? productsToAdd.hashCode() : 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeTypedList(productsToAdd);
	}
}
