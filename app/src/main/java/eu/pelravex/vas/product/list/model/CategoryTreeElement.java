/*
 * A category tree node that is read from data columns and survives parcelling. Its level serves as
 * its order in an OrderedTree, and its product count is reported as its numeric id. The parcel
 * constructor must read fields in the same order writeToParcel writes them, after the superclass
 * data.
 */
package eu.pelravex.vas.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.logic.OrderedTree.Ordered;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.objects.IdentifiedItem;
import eu.pelravex.vas.model.objects.ItemNameIconNonRequiredId;

public class CategoryTreeElement extends ItemNameIconNonRequiredId implements Ordered, IdentifiedItem {
	public static final Parcelable.Creator<CategoryTreeElement> CREATOR = new GenericParcelableCreator<CategoryTreeElement>(CategoryTreeElement.class);

	@Column(name = "Level")
	private int level;

	@Column(name = "ProductsCount")
	private Integer productsCount;

	public CategoryTreeElement() {
		super();
	}

	public CategoryTreeElement(Parcel in) {
		super(in);
		// writeToParcel writes level boxed with writeValue, so it is read back as an Integer and
		// unboxed. productsCount is nullable and stays boxed.
		level = (Integer) in.readValue(Integer.class.getClassLoader());
		productsCount = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	@Override
	public Integer getNumericId() {
		return productsCount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public int getOrder() {
		return level;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(level);
		dest.writeValue(productsCount);
	}
}
