/*
 * Cart change request made of two lists, products to add and existing entries to update, each
 * bound through DataTableField to a named table. It is parcelled by first writing the DataObject
 * state and then the two lists. The nested EntryToUpdate adds an entry id to the variant, quantity
 * and params it inherits from UpdateEntry, and takes part in equality and hashing.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class UpdateCartDocket extends DataObject {
    /**
     * The table names tie each list to its table during conversion, and the element types set how
     * each row is built.
     */
    @DataTableField(table = "ProductsToAdd", type = ProductToAdd.class)
    private List<ProductToAdd> productsToAdd;
    @DataTableField(table = "EntriesToUpdate", type = EntryToUpdate.class)
    private List<EntryToUpdate> productsToUpdate;

    public UpdateCartDocket() {
    }

    /**
     * The arguments come as updates first and additions second, which is the reverse of the field
     * order and the parcel order.
     */
    public UpdateCartDocket(List<EntryToUpdate> productsToUpdate, List<ProductToAdd> productsToAdd) {
        this.productsToUpdate = productsToUpdate;
        this.productsToAdd = productsToAdd;
    }

    public List<ProductToAdd> getProductsToAdd() {
        return this.productsToAdd;
    }

    public List<EntryToUpdate> getProductsToUpdate() {
        return this.productsToUpdate;
    }

    public static final Parcelable.Creator<UpdateCartDocket> CREATOR = new GenericParcelableCreator<>(UpdateCartDocket.class);

    /**
     * This must read in the same order writeToParcel writes: superclass state, then additions,
     * then updates. Swapping the two list reads would decode each list with the wrong CREATOR.
     */
    public UpdateCartDocket(Parcel source) {
        super(source);
        this.productsToAdd = ParcelUtils.readList(source, ProductToAdd.CREATOR);
        this.productsToUpdate = ParcelUtils.readList(source, EntryToUpdate.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The additions list is written before the updates list, and the parcel constructor relies
        // on that order.
        dest.writeTypedList(this.productsToAdd);
        dest.writeTypedList(this.productsToUpdate);
    }

    public static class EntryToUpdate extends UpdateEntry {
        @Column(name = "EntryID")
        private long entryId;

        /**
         * Its Parcel constructor reads the UpdateEntry fields first and the entry id after them.
         */
        public static final Parcelable.Creator<EntryToUpdate> CREATOR = new GenericParcelableCreator<>(EntryToUpdate.class);

        public EntryToUpdate() {
        }

        /**
         * The variant id is the last argument here but is passed first to UpdateEntry.
         */
        public EntryToUpdate(long entryId, BigDecimal quantity, Map<String, Object> params, Long variantId) {
            super(variantId, quantity, params);
            this.entryId = entryId;
        }

        public EntryToUpdate(Parcel source) {
            super(source);
            this.entryId = source.readLong();
        }

        @Override
        public boolean equals(Object o) {
            if(this == o) {
                return true;
            } else if(o != null && this.getClass() == o.getClass()) {
                // Two entries are equal only when they are the same concrete class,
                // UpdateEntry.equals holds for variant, quantity and params, and the entry ids
                // match.
                if(!super.equals(o)) {
                    return false;
                } else {
                    EntryToUpdate that = (EntryToUpdate)o;
                    return this.entryId == that.entryId;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = super.hashCode();
            // The 64-bit id is folded by XOR-ing its high half into its low half. For example,
            // 0x100000005 gives 0x100000004, which casts to 4.
            result = 31 * result + (int)(this.entryId ^ this.entryId >>> 32);
            return result;
        }

        public long getEntryId() {
            return this.entryId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The entry id goes after the superclass fields, which matches the read order in the
            // Parcel constructor.
            super.writeToParcel(dest, flags);
            dest.writeLong(this.entryId);
        }
    }
}
