/*
 * Extends the base dialog params with a message text and an icon type and stays Parcelable. Its
 * Parcel constructor lets the base read the tag and buttons first, then reads the message and
 * icon. writeToParcel writes the same fields in that same order, and equals and hashCode add the
 * two new fields to the base's.
 */
package eu.pelravex.vas.messagebox;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.objects.MessageBoxButtons;

/**
 * Simple implementation of {@link MessageBoxParam} that holds the dialog
 * message and icon in addition to the title and buttons.
 */
public class SimpleMessageBoxParam extends BaseDialogBoxParam implements MessageBoxParam {
    /**
     * A CREATOR of its own is needed; otherwise unparcelling would use the base class's and lose
     * the message and icon.
     */
    public static final Parcelable.Creator<SimpleMessageBoxParam> CREATOR = new GenericParcelableCreator<SimpleMessageBoxParam>(SimpleMessageBoxParam.class);

    private final String message;
    private final IconType iconType;

    protected SimpleMessageBoxParam(Parcel in) {
	// The base fields come first in the parcel, so super must read before the message and icon are
	// read.
	super(in);
	message = in.readString();
	iconType = ParcelUtils.readEnum(IconType.class, in);

    }

    public SimpleMessageBoxParam(String tag, String message, MessageBoxButtons buttons, IconType iconType) {
	super(tag, buttons);
	this.iconType = iconType;
	this.message = message;

    }

    @Override
    public String getMessage() {
	return message;
    }

    @Override
    public IconType getIconType() {
	return iconType;
    }

    @Override
    public boolean equals(Object o) {
	if (this == o)
	    return true;
	if (o == null || getClass() != o.getClass())
	    return false;
	if (!super.equals(o))
	    return false;

	SimpleMessageBoxParam that = (SimpleMessageBoxParam) o;

	// Enum constants are single instances, so comparing by reference is enough here and also
	// handles null.
	if (iconType != that.iconType)
	    return false;
	if (message != null ? !message.equals(that.message) : that.message != null)
	    return false;

	return true;
    }

    @Override
    public int hashCode() {
	// Starts from the base hash of tag and buttons; with tag and buttons null (0), message "a"
	// (97) and icon null, the result is 31*0+97=97, then 31*97+0=3007.
	int result = super.hashCode();
	result = 31 * result + (message != null ? message.hashCode() : 0);
	result = 31 * result + (iconType != null ? iconType.hashCode() : 0);
	return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
	super.writeToParcel(dest, flags);
	// The write order matches the read order in the Parcel constructor above.
	dest.writeString(message);
	ParcelUtils.writeEnum(iconType, dest);
    }
}
