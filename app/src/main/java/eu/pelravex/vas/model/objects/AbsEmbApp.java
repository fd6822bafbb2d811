/*
 * Parcelable list model for an embedded app: it adds an "ID" column value to the name and icon
 * fields of its base class and writes it to the parcel after the inherited fields.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.convert.Column;

public class AbsEmbApp extends ItemWithNameIcon {
    @Column(name = "ID")
    private String id;
    public static final Parcelable.Creator<AbsEmbApp> CREATOR = new GenericParcelableCreator<>(AbsEmbApp.class);

    public AbsEmbApp() {
        super();
    }

    public AbsEmbApp(Parcel in) {
        super(in);
        // Must be read after super(in), matching writeToParcel, which writes id after the
        // inherited fields.
        this.id = in.readString();
    }

    public String getAppId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(id);
    }
}
