/*
 * Carries a dialog's tag text and its buttons, and can be sent through an Android Parcel so it
 * survives being passed between components. The Parcel constructor reads the same fields, in the
 * same order, that writeToParcel writes. SimpleMessageBoxParam builds on this by appending its own
 * fields after these two.
 */
package eu.pelravex.vas.messagebox;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.objects.MessageBoxButtons;

/**
 * Simple implementation of {@link DialogBoxParam} that holds the dialog title
 * and buttons.
 */
public class BaseDialogBoxParam implements DialogBoxParam {
    /**
     * Android rebuilds a Parcelable through the static CREATOR of its concrete class, so each
     * subclass declares its own.
     */
    public static final Parcelable.Creator<BaseDialogBoxParam> CREATOR = new GenericParcelableCreator<BaseDialogBoxParam>(BaseDialogBoxParam.class);

    private final MessageBoxButtons buttons;
    private final String tag;

    protected BaseDialogBoxParam(Parcel in) {
	// Reads the tag first and then the buttons, which is the order writeToParcel writes them; any
	// change here must be made in both places.
	this(in.readString(), in.<MessageBoxButtons> readParcelable(MessageBoxButtons.class.getClassLoader()));

    }

    public BaseDialogBoxParam(String tag, MessageBoxButtons buttons) {
	this.buttons = buttons;
	this.tag = tag;
    }

    @Override
    public String getTag() {
	return tag;
    }

    @Override
    public MessageBoxButtons getButtons() {
	return buttons;
    }

    @Override
    public int describeContents() {
	return 0;
    }

    @Override
    public boolean equals(Object o) {
	if (this == o)
	    return true;
	if (o == null || getClass() != o.getClass())
	    return false;

	BaseDialogBoxParam that = (BaseDialogBoxParam) o;

	// Both fields are compared null-safely, so two params whose tag and buttons are both null are
	// equal.
	if (buttons != null ? !buttons.equals(that.buttons) : that.buttons != null)
	    return false;
	if (tag != null ? !tag.equals(that.tag) : that.tag != null)
	    return false;

	return true;
    }

    @Override
    public int hashCode() {
	// Combines the same two fields as equals, so equal params get equal hash codes.
	int result = tag != null ? tag.hashCode() : 0;
	result = 31 * result + (buttons != null ? buttons.hashCode() : 0);
	return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
	dest.writeString(tag);
	dest.writeParcelable(buttons, 0);

    }

}
