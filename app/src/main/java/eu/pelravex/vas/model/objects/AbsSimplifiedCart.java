/*
 * Base model for a cart reduced to a list of entries. Each entry carries a product id, an optional
 * entry id, an optional product type id and a quantity. Subclasses supply the concrete entry type
 * through the creator passed to the parcel constructor, and both lookups scan the list in order.
 * Parcel reads and writes put the superclass fields first, then the entries.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.quantity.Quantity;

import java.math.BigDecimal;
import java.util.List;

public abstract class AbsSimplifiedCart<T extends AbsSimplifiedCart<T, E>, E extends AbsSimplifiedCart.Entry> extends DataObject
{
	public static final String ENTRIES = "Entries";

	private List<E> entries;

	public AbsSimplifiedCart()
	{
	}

	/**
	 * The creator must build the same entry type that writeTypedList wrote, because the list is
	 * read back with it.
	 */
	public AbsSimplifiedCart(Parcel in, Creator<E> creator)
	{
		super(in);
		entries = ParcelUtils.readList(in, creator);
	}

	/**
	 * Scans in order and returns the first entry whose id equals entryId, or null. Long.equals
	 * compares values, so a separately boxed id still matches.
	 */
	public Entry findEntry(Long entryId)
	{
		for (Entry e : entries)
		{
			if (e.getEntryId().equals(entryId))
				return e;
		}
		return null;
	}

	/**
	 * Returns the first entry for the product, or null; if two entries share a product, the later
	 * one is never returned.
	 */
	public Entry findEntryByProduct(long productId)
	{
		for (Entry e : entries)
		{
			if (e.getProductId() == productId)
				return e;
		}
		return null;
	}

	public List<E> getEntries()
	{
		return entries;
	}

	public void setEntries(List<E> entries)
	{
		this.entries = entries;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeTypedList(entries);
	}

	public static class Entry implements Parcelable
	{
		public static final Creator<Entry> CREATOR = new GenericParcelableCreator<AbsSimplifiedCart.Entry>(Entry.class);

		@Column(name = "EntryID")
		private Long entryId;

		@Column(name = "Quantity")
		private BigDecimal quantity;

		@Column(name = "ProductID")
		private long productId;

		@Column(name = "ProductTypeID")
		private Long productTypeId;

		public Entry()
		{
		}

		/**
		 * Leaves productTypeId null; it is filled only by column mapping or a parcel.
		 */
		public Entry(long productId, Long entryId, BigDecimal quantity)
		{
			this.productId = productId;
			this.entryId = entryId;
			this.quantity = quantity;
		}

		/**
		 * Read order mirrors writeToParcel: product id, product type id, entry id, then quantity.
		 * The serializable fields and writeValue let each of the last three be null.
		 */
		public Entry(Parcel in)
		{
			productId = in.readLong();
			productTypeId = (Long) in.readSerializable();
			entryId = (Long) in.readValue(Long.class.getClassLoader());
			quantity = (BigDecimal) in.readSerializable();
		}

		public Long getEntryId()
		{
			return entryId;
		}

		public void setProductId(long productId)
		{
			this.productId = productId;
		}

		public void setQuantity(BigDecimal quantity)
		{
			this.quantity = quantity;
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		/**
		 * Wraps the raw amount in a Quantity, and returns null instead when no amount is set.
		 */
		public Quantity toQuantity()
		{
			return quantity != null ? new Quantity(quantity) : null;
		}

		public BigDecimal getQuantity()
		{
			return quantity;
		}

		public Long getProductTypeId()
		{
			return productTypeId;
		}

		public long getProductId()
		{
			return productId;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			dest.writeLong(productId);
			dest.writeSerializable(productTypeId);
			dest.writeValue(entryId);
			dest.writeSerializable(quantity);
		}
	}
}
