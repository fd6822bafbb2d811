/*
 * Holds a reduced products list parsed from the "Products" table, where each entry has an id, a
 * name, an icon and an optional type id. The list and every entry are parcelled, and the list's
 * read and write sides use matching typed-list helpers. The nested entry adds its type id to the
 * hash code and equality checks and exposes it as the boxed section id.
 */
package eu.pelravex.vas.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.objects.DataObject;
import eu.pelravex.vas.model.objects.ItemNameIconRequiredId;
import eu.pelravex.vas.product.details.BoxedSectionIdSource;

import java.util.ArrayList;
import java.util.List;

public class SimplifiedProductsList extends DataObject {
	public static final Parcelable.Creator<SimplifiedProductsList> CREATOR = new GenericParcelableCreator<SimplifiedProductsList>(SimplifiedProductsList.class);

	/**
	 * Starts as an empty list, so getProducts gives a non-null list for a default-constructed
	 * object even before data is filled in.
	 */
	@DataTableField(type = Product.class, table = "Products")
	private List<Product> products = new ArrayList<Product>();

	public SimplifiedProductsList() {
		super();
	}

	public SimplifiedProductsList(Parcel in) {
		super(in);
		// Reads entries with Product.CREATOR, pairing with writeTypedList in writeToParcel.
		products = ParcelUtils.readList(in, Product.CREATOR);
	}

	public List<Product> getProducts() {
		// Returns the live list, not a copy, so callers that change it change this object.
		return products;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(products);
	}

	/**
	 * Distinct from the full list Product; this nested type carries only the inherited id, name
	 * and icon plus a nullable type id.
	 */
	public static class Product extends ItemNameIconRequiredId implements BoxedSectionIdSource {

		public static final Parcelable.Creator<Product> CREATOR = new GenericParcelableCreator<Product>(Product.class);

		@Column(name = "TypeID")
		private Long typeId;

		public Product() {
			super();
		}

		public Product(Parcel in) {
			super(in);
			// Read with readSerializable so that a null type id survives, matching
			// writeSerializable below.
			this.typeId = (Long) in.readSerializable();
		}

		@Override
		protected int computeHashCode() {
			int result = super.computeHashCode();
			// Combines the type id the usual way: a null type id adds 0, so for example a super
			// hash of 1 with no type id gives 31.
			result = 31 * result + (typeId != null ? typeId.hashCode() : 0);
			return result;
		}

		@Override
		public long getSectionId() {
			return getId();
		}

		protected boolean isIdNameIconTypeEqual(Product p) {
			// Equal only if the inherited id, name and icon match and both type ids are null or
			// equal.
			return super.isIdNameIconEqual(p) && (typeId != null ? typeId.equals(p.typeId) : p.typeId == null);
		}

		@Override
		public Long getBoxedSectionId() {
			// The boxed section id is the type id and may be null, while getSectionId returns the
			// product id.
			return typeId;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeSerializable(typeId);
		}
	}
}
