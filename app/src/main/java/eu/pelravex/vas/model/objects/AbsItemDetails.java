/*
 * Generic item details made of one typed Details object, a Properties table and an Attachments
 * table. The table lists are filled through DataTableField annotations. All of this state is
 * written to a parcel after the DataObject fields and read back in the same order. Subclasses fix
 * D and pass its class so the nested parcelable can be loaded with the right class loader.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.style.Named;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.items.sections.details.HasProperties;
import eu.pelravex.vas.items.sections.details.attachment.AttachmentType;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.EnumConverter;

import java.util.List;

public abstract class AbsItemDetails<D extends AbsItemDetails.Details> extends DataObject implements HasProperties {

    protected static final String PROPERTIES = "Properties";
    protected static final String DETAILS = "Details";
    protected static final String ATTACHMENTS = "Attachments";

    /**
     * Has no column annotation; it is set through setDetails or read from a parcel.
     */
    private D details;
    @DataTableField(type = Property.class, table = PROPERTIES)
    private List<Property> properties;
    @DataTableField(type = Attachment.class, table = ATTACHMENTS)
    private List<Attachment> attachments;

    public AbsItemDetails() {
        super();
    }

    /**
     * The class argument supplies only the class loader that readParcelable needs to rebuild the
     * concrete D.
     */
    public AbsItemDetails(Parcel parcel, Class<D> detialsClassLoader) {
        super(parcel);
        // Order details, properties, attachments must match writeToParcel.
        details = parcel.readParcelable(detialsClassLoader.getClassLoader());
        properties = ParcelUtils.readList(parcel, Property.CREATOR);
        attachments = ParcelUtils.readList(parcel, Attachment.CREATOR);
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public D getDetails() {
        return details;
    }

    @Override
    public List<Property> getProperties() {
        return properties;
    }

    public void setDetails(D details) {
        this.details = details;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeParcelable(details, flags);
        out.writeTypedList(properties);
        out.writeTypedList(attachments);
    }

    /**
     * One attachment row: an enum type from the Type column plus title and resource strings.
     */
    public static class Attachment implements Parcelable, Named {
        @Column(name = "Type", converter = EnumConverter.class)
        private AttachmentType type;
        @Column(name = "Title")
        private String title;
        @Column(name = "Resource")
        private String resource;

        public Attachment() {
        }

        public Attachment(Parcel in) {
            this.type = ParcelUtils.readEnum(AttachmentType.class, in);
            this.title = in.readString();
            this.resource = in.readString();
        }

        public String getResource() {
            return resource;
        }

        public AttachmentType getType() {
            return type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getName() {
            return title;
        }

        @Override
        public String toString() {
            // Falls back to the resource when the title is null or empty, so a title-less row
            // still shows something.
            return StringUtils.isNotEmpty(title) ? title : resource;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Field order type, title, resource must match the Parcel constructor.
            ParcelUtils.writeEnum(type, out);
            out.writeString(title);
            out.writeString(resource);

        }

        public static final Parcelable.Creator<Attachment> CREATOR = new AttachmentCreator();

    }

    /**
     * A named property row with a text value from the Value column.
     */
    public static class Property extends ItemWithName {
        @Column(name = "Value")
        private String value;

        public Property() {
        }

        public Property(Parcel parcel) {
            super(parcel);
            value = parcel.readString();
        }

        public String getValue() {
            return value;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(value);
        }

        public static final Parcelable.Creator<Property> CREATOR = new GenericParcelableCreator<AbsItemDetails.Property>(
                AbsItemDetails.Property.class);
    }

    /**
     * Concrete Details type that only adds a parcel CREATOR to AbsItem.
     */
    public static class Details extends AbsItem {

        public static final Parcelable.Creator<Details> CREATOR = new GenericParcelableCreator<>(Details.class);

        public Details() {
            super();
        }

        public Details(Parcel in) {
            super(in);
        }
    }
}
