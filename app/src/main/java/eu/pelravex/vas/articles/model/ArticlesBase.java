/*
 * Shared model for article lists: a list of entries and a flat list of action buttons, where each
 * button names its entry by id. When the object is filled from data tables, the buttons arrive in
 * their own table and fill() attaches each one to its matching entry. When it is read from a
 * Parcel, only the entries travel, and the flat button list is rebuilt from the entries' own
 * buttons. Subclasses supply the concrete entry type and its Parcel creator, and can build on
 * superEquals and superHashCode.
 */
package eu.pelravex.vas.articles.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.actions.ActionDescriptor;
import eu.pelravex.vas.actions.ActionDialogHelper;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.articles.ArticleResourceType;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.EnumConverter;
import eu.pelravex.vas.model.convert.PostFill;
import eu.pelravex.vas.model.objects.DataObject;
import eu.pelravex.vas.ui.dialog.DialogButtonType;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class ArticlesBase<E extends ArticlesBase.Entry> extends DataObject {
    /**
     * Holds the buttons of all entries in one list. It is filled from the Buttons table or rebuilt
     * by fillButtons, and it is never written to a Parcel.
     */
    @DataTableField(type = Button.class, table = "Buttons")
    private List<Button> buttons;
    private List<E> entries;

    public ArticlesBase() {
    }

    /**
     * Reads the entries right after the superclass state, matching the order in writeToParcel. The
     * buttons are then derived from the entries, so the entries must be read first.
     */
    protected ArticlesBase(Parcel in, Parcelable.Creator<E> listCreator) {
        super(in);
        entries = ParcelUtils.readList(in, listCreator);
        fillButtons();
    }

    /**
     * Concatenates every entry's buttons in entry order; for example, entries with 2 and 1 buttons
     * give a list of 3. The loop throws if entries is null.
     */
    private void fillButtons() {
        buttons = new ArrayList<>();
        for (ArticlesBase.Entry e : entries) {
            buttons.addAll(e.getButtons());
        }
    }

    @PostFill
    void fill() {
        for (E entry : entries) {
            for (Button button : buttons) {
                // Compares primitive longs, so ids match by value. The cast below is needed
                // because a private field can't be reached through the type variable E.
                if (button.getEntryId() == entry.getId()) {
                    ((Entry) entry).buttons.add(button);
                }
            }
        }
    }

    public List<Button> getButtons() {
        return buttons;
    }

    public List<E> getEntries() {
        return entries;
    }

    public boolean isEmpty() {
        return CollectionUtils.isEmpty(entries);
    }

    public void setButtons(List<Button> buttons) {
        this.buttons = buttons;
    }

    public void setEntries(List<E> entries) {
        this.entries = entries;
    }

    /**
     * Compares buttons, then entries, tolerating nulls; two null lists count as equal.
     */
    protected boolean superEquals(ArticlesBase that) {
        if (buttons != null ? !buttons.equals(that.buttons) : that.buttons != null) {
            return false;
        }
        return entries != null ? entries.equals(that.entries) : that.entries == null;
    }

    protected int superHashCode() {
        // Combines entries, then buttons, with the usual 31 multiplier, counting a null list as 0;
        // for example, both lists null give 0.
        int result = entries != null ? entries.hashCode() : 0;
        result = 31 * result + (buttons != null ? buttons.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Entries are written after the superclass state and buttons are not written at all,
        // matching the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(entries);
    }

    /**
     * Action button tied to one entry through entryId, usable both as an action descriptor and as
     * a dialog button.
     */
    public static class Button implements Parcelable, ActionDescriptor, ActionDialogHelper.ActionButton {

        public static final Parcelable.Creator<Button> CREATOR = new GenericParcelableCreator<Button>(Button.class);

        @Column(name = "EntryID")
        private long entryId;

        @Column(name = "Label")
        private String label;

        @Column(name = "ActionType", converter = EnumConverter.class)
        private ActionType type;

        @Column(name = "ActionParams")
        private Map<String, Object> parameters;

        public Button() {
        }

        /**
         * Reads the fields in the same order writeToParcel writes them: entry id, label, action
         * type, parameters.
         */
        public Button(Parcel in) {
            entryId = in.readLong();
            label = in.readString();
            type = ParcelUtils.readEnum(ActionType.class, in);
            parameters = ParcelUtils.readBundleMap(in);
        }

        @Override
        public String getLabel() {
            return getLabel2();
        }

        @Override
        public DialogButtonType getType() {
            // Every article button is shown as a neutral dialog button, whatever its action type.
            return DialogButtonType.NEUTRAL;
        }

        public long getEntryId() {
            return entryId;
        }

        public String getLabel2() {
            return label;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public ActionType getActionType() {
            return type;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            Button button = (Button) o;

            if (entryId != button.entryId)
                return false;
            if (label != null ? !label.equals(button.label) : button.label != null)
                return false;
            if (parameters != null ? !parameters.equals(button.parameters) : button.parameters != null)
                return false;
            return type == button.type;
        }

        @Override
        public Map<String, Object> getParams() {
            return parameters;
        }

        @Override
        public int hashCode() {
            // Folds the long id's high and low 32 bits into an int. For example, entryId 2^32 + 5
            // gives 4 before the other fields are mixed in.
            int result = (int) (entryId ^ (entryId >>> 32));
            result = 31 * result + (label != null ? label.hashCode() : 0);
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + (parameters != null ? parameters.hashCode() : 0);
            return result;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(entryId);
            dest.writeString(label);
            ParcelUtils.writeEnum(type, dest);
            ParcelUtils.writeBundleMap(parameters, dest);
        }
    }

    /**
     * One article item with a raw resource string. Its resource type and usable resource are
     * derived from that string and are not stored in the Parcel.
     */
    public static class Entry implements Parcelable {
        @Column(name = "ID")
        private long id;

        @Column(name = "Title")
        private String title;

        @Column(name = "Resource")
        private String resource;

        private String validResource;

        private ArticleResourceType resourceType;

        /**
         * Starts empty so fill() can append buttons to it. The Parcel constructor replaces it with
         * the list read back.
         */
        private List<Button> buttons = new LinkedList<Button>();

        public static final Parcelable.Creator<Entry> CREATOR = new GenericParcelableCreator<Entry>(Entry.class);

        public Entry() {
        }

        /**
         * Reads the four written fields in order, then recomputes the derived resource fields,
         * since writeToParcel does not carry them.
         */
        public Entry(Parcel in) {
            id = in.readLong();
            title = in.readString();
            resource = in.readString();
            buttons = ParcelUtils.readList(in, Button.CREATOR);
            setResourceType();
        }

        @PostFill
        private void setResourceType() {
            // The type must be derived first, because the usable resource is produced by that type
            // from the same raw string.
            resourceType = ArticleResourceType.getFromUri(resource);
            validResource = resourceType.getValidResource(resource);
        }

        public String getValidResource() {
            return validResource;
        }

        /**
         * Compares id, buttons, resource, resource type, title and valid resource. Each comparison
         * tolerates nulls, except the primitive id and the enum, which is compared by identity.
         */
        protected boolean equalsEntry(Entry entry) {
            if (id != entry.id)
                return false;
            if (buttons != null ? !buttons.equals(entry.buttons) : entry.buttons != null)
                return false;
            if (resource != null ? !resource.equals(entry.resource) : entry.resource != null)
                return false;
            if (resourceType != entry.resourceType)
                return false;
            if (title != null ? !title.equals(entry.title) : entry.title != null)
                return false;
            return validResource != null ? validResource.equals(entry.validResource) : entry.validResource == null;
        }

        public ArticleResourceType getResourceType() {
            return resourceType;
        }

        public List<Button> getButtons() {
            return buttons;
        }

        public long getId() {
            return id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getTitle() {
            return title;
        }

        public String getResource() {
            return resource;
        }

        protected int computeHashCode() {
            // Folds the long id the same way Button does, then mixes in each field with 31,
            // counting nulls as 0.
            int result = (int) (id ^ (id >>> 32));
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (resource != null ? resource.hashCode() : 0);
            result = 31 * result + (validResource != null ? validResource.hashCode() : 0);
            result = 31 * result + (resourceType != null ? resourceType.hashCode() : 0);
            result = 31 * result + (buttons != null ? buttons.hashCode() : 0);
            return result;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match the Parcel constructor; subclasses append their own fields
            // after these.
            dest.writeLong(id);
            dest.writeString(title);
            dest.writeString(resource);
            dest.writeTypedList(buttons);
        }
    }
}
