/*
 * Parcelable.Creator for AbsItemDetails.Attachment: createFromParcel forwards to the typed
 * fromParcel, which runs the Attachment parcel constructor, and newArray forwards to
 * attachmentArray, which allocates an empty array.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

final class AttachmentCreator implements Parcelable.Creator {
    public AbsItemDetails.Attachment fromParcel(Parcel source) {
        // The Attachment constructor consumes the parcel from its current read position.
        return new AbsItemDetails.Attachment(source);
    }

    public AbsItemDetails.Attachment[] attachmentArray(int size) {
        return new AbsItemDetails.Attachment[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return this.fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.attachmentArray(size);
    }
}
