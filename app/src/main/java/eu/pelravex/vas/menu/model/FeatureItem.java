/*
 * Base for menu entries holding a title and normal and pressed icon strings, filled from columns
 * or a Parcel. Subclasses call super both in their Parcel constructor and in writeToParcel, so
 * these three strings always come first in the parcel.
 */
package eu.pelravex.vas.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.convert.Column;

public abstract class FeatureItem implements Parcelable {

    @Column(name = "Title")
    private String title;

    @Column(name = "Icon")
    private String icon;

    @Column(name = "IconPressed")
    private String iconPressed;

    public FeatureItem() {
    }

    protected FeatureItem(Parcel in) {
        // Reads in the order writeToParcel writes: title, icon, iconPressed.
        title = in.readString();
        icon = in.readString();
        iconPressed = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIconPressed() {
        return iconPressed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(iconPressed);
    }

}
