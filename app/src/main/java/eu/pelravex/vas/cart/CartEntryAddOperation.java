/*
 * Wraps a SelectableEntry as a CartItem and passes it to the delegate updater. Each call passes a
 * quantity of zero and offers this object as the adder callback.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.vas.model.objects.ProductToAdd;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class CartEntryAddOperation extends CartDelegate<CartItemUpdater> {
    public CartEntryAddOperation(CartItemUpdater delegate) {
        super(delegate);
    }

    public void addOrIncrease(CartItem selectableEntry, BigDecimal currentQuantity, List<ProductToAdd> productsToAdd) {
    }

    public void addEntry(SelectableEntry entry) {
        // Sends quantity zero for the selected entry. The adapter carries only the entry id and
        // product id.
        this.getDelegate().applyUpdate(this, new CartEntryAddOperation.SelectableEntryAdapter(entry), BigDecimal.ZERO);
    }

    private static class SelectableEntryAdapter implements CartItem {
        private SelectableEntry entry;

        private SelectableEntryAdapter(SelectableEntry entry) {
            this.entry = entry;
        }

        /**
         * Boxes the primitive entry id, so this never returns null.
         */
        public Long getEntryId() {
            return Long.valueOf(this.entry.getEntryIdValue());
        }

        /**
         * The adapter has no attributes or optional id, so both are reported as null.
         */
        public Map<String, Object> getAttributes() {
            return null;
        }

        public Long getOptionalId() {
            return null;
        }

        public long getId() {
            return this.entry.getProductId();
        }
    }
}
