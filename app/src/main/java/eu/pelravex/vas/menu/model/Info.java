/*
 * Menu-wide display settings: a ratio, a same-orientation flag, a scrollable flag and a title.
 * They are filled from columns, the four-argument constructor or a Parcel.
 */
package eu.pelravex.vas.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.convert.Column;

public class Info implements Parcelable {

    /**
     * A dedicated InfoCreator, which calls the Parcel constructor.
     */
    public static final Parcelable.Creator<Info> CREATOR = new InfoCreator();

    @Column(name = "Ratio")
    private int ratio;

    @Column(name = "SameOrientation")
    private boolean sameOrientation;

    @Column(name = "Scrollable")
    private boolean scrollable;

    @Column(name = "Title")
    private String title;

    public Info() {
    }

    public Info(int ratio, boolean sameOrientation, boolean scrollable, String title) {
        this.ratio = ratio;
        this.sameOrientation = sameOrientation;
        this.scrollable = scrollable;
        this.title = title;
    }

    /**
     * Each boolean is stored as one byte, 1 for true and 0 for false; any other byte value reads
     * back as false.
     */
    public Info(Parcel in) {
        ratio = in.readInt();
        sameOrientation = in.readByte() == 1;
        scrollable = in.readByte() == 1;
        title = in.readString();

    }

    public int getRatio() {
        return ratio;
    }

    public boolean isSameOrientation() {
        return sameOrientation;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the Parcel constructor reads: ratio, sameOrientation, scrollable,
        // title.
        dest.writeInt(ratio);
        dest.writeByte((byte) (sameOrientation ? 1 : 0));
        dest.writeByte((byte) (scrollable ? 1 : 0));
        dest.writeString(title);
    }

}
