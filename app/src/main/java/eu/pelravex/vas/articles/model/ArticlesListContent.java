/*
 * Article list content: entries with an icon and description, a category list, and the inherited
 * buttons. Entries are bound from the Entries table through the annotated setEntries, and
 * categories from the Categories table. A later page can merge in the page before it. Parcel reads
 * follow the write order: base state, entries, then categories.
 */
package eu.pelravex.vas.articles.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.Mergeable;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.DataTableMethod;
import eu.pelravex.vas.model.objects.IdentifiedItem;
import eu.pelravex.vas.model.objects.ItemNameIconRequiredId;

import java.util.List;

public class ArticlesListContent extends ArticlesBase<ArticlesListContent.Entry> implements Mergeable<ArticlesListContent> {
    @DataTableField(type = Category.class, table = "Categories")
    private List<Category> categories;

    public static final Parcelable.Creator<ArticlesListContent> CREATOR = new GenericParcelableCreator<ArticlesListContent>(
            ArticlesListContent.class);

    public ArticlesListContent() {
    }

    public ArticlesListContent(Parcel in) {
        // Passes this class's Entry creator so the base reads the extended entries.
        super(in, Entry.CREATOR);
        categories = ParcelUtils.readList(in, Category.CREATOR);
    }

    public List<Category> getCategories() {
        return categories;
    }

    @Override
    public void mergePrevious(ArticlesListContent previous) {
        // Prepends the previous page's entries, so 10 earlier and 5 new entries give 15 with the
        // earlier ones first. Only entries are combined, and the list must allow additions.
        getEntries().addAll(0, previous.getEntries());
    }

    @Override
    @DataTableMethod(type = Entry.class, table = "Entries")
    public void setEntries(List<Entry> entries) {
        super.setEntries(entries);
    }

    public static class Category extends ItemNameIconRequiredId implements IdentifiedItem {
        public static final Parcelable.Creator<Category> CREATOR = new GenericParcelableCreator<Category>(Category.class);

        public Category() {
            super();
        }

        public Category(Parcel in) {
            super(in);
        }

        @Override
        public Integer getNumericId() {
            return null;
        }
    }

    public static class Entry extends ArticlesBase.Entry {
        @Column(name = "Icon")
        private String icon;
        @Column(name = "Description")
        private String description;

        public static final Parcelable.Creator<Entry> CREATOR = new GenericParcelableCreator<Entry>(Entry.class);

        public Entry() {
            super();
        }

        public Entry(Parcel in) {
            // Base entry fields come first, then icon and description, mirroring writeToParcel.
            super(in);
            icon = in.readString();
            description = in.readString();
        }

        public String getIcon() {
            return icon;
        }

        public String getDescription() {
            return description;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(icon);
            dest.writeString(description);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(categories);
    }
}
