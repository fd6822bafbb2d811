/*
 * Paged list content holding categories and items. Subclasses bind the concrete category and item
 * types through the generic parameters, and A is the subclass itself, so mergePrevious accepts
 * only its own type. Both lists are parcelled after the DataObject state, with the subclass
 * supplying the creators needed to read them back.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.model.Mergeable;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.EnumConverter;

import java.util.List;
import java.util.Map;

public abstract class AbsItemsListContent<A extends AbsItemsListContent<A, C, I>, C extends AbsItemsListContent.Category, I extends AbsItemsListContent.Item>
        extends DataObject implements Mergeable<A> {

    public static final String CATEGORIES = "Categories";

    private List<C> categories;
    private List<I> items;

    public AbsItemsListContent() {
    }

    protected AbsItemsListContent(Parcel parcel, Creator<C> categoryCreator, Creator<I> itemCreator) {
        super(parcel);
        categories = ParcelUtils.readList(parcel, categoryCreator);
        items = ParcelUtils.readList(parcel, itemCreator);
    }

    public List<C> getCategories() {
        return categories;
    }

    public List<I> getItems() {
        return items;
    }

    @Override
    public void mergePrevious(A content) {
        // Prepends the earlier page so the result stays in page order: items [c, d] merged with
        // previous [a, b] become [a, b, c, d]. Both this object's lists must be non-null.
        items.addAll(0, content.getItems());
        categories.addAll(0, content.getCategories());
    }


    public void setCategories(List<C> categories) {
        this.categories = categories;
    }

    public void setItems(List<I> items) {
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeTypedList(categories);
        out.writeTypedList(items);
    }

    /**
     * Base for list items: adds a numeric ID and an optional TypeID to the AbsItem columns.
     */
    public static abstract class Item extends AbsItem {
        @Column(name = "ID")
        private long id;
        @Column(name = "TypeID")
        private Long typeId;

        public Item() {
            super();
        }

        public Item(Parcel parcel) {
            super(parcel);
            id = parcel.readLong();
            // typeId is nullable, so it uses the Serializable path; the order id, typeId must
            // match writeToParcel.
            typeId = (Long) parcel.readSerializable();
        }

        /**
         * Returns the TypeID column value, which may be null.
         */
        public Long getBoxedSectionId() {
            return typeId;
        }

        public long getId() {
            return id;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeLong(id);
            out.writeSerializable(typeId);
        }
    }

    /**
     * A category row with an optional count, an action type and a parameter map for that action.
     */
    public static class Category extends ItemNameIconRequiredId implements IdentifiedItem {

        public static final Parcelable.Creator<AbsItemsListContent.Category> CREATOR = new GenericParcelableCreator<>(Category.class);

        @Column(name = "ItemsCount")
        private Integer itemsCount;
        @Column(name = "ActionType", converter = EnumConverter.class)
        private ActionType actionType;
        @Column(name = "ActionParameters")
        private Map<String, Object> actionParameters;

        public Category() {
            super();
        }

        public Category(Parcel parcel) {
            super(parcel);
            itemsCount = (Integer) parcel.readSerializable();
            actionType = ParcelUtils.readEnum(ActionType.class, parcel);
            // Parameters travel as a bundle-backed map, so values must be types a Bundle can hold.
            actionParameters = ParcelUtils.readBundleMap(parcel);
        }

        @Override
        public Integer getNumericId() {
            return itemsCount;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeSerializable(itemsCount);
            ParcelUtils.writeEnum(actionType, out);
            ParcelUtils.writeBundleMap(actionParameters, out);
        }

    }
}
