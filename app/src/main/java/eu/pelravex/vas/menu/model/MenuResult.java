/*
 * Server result wrapping a single Menu, with a Parcel constructor and creator so it can be passed
 * through Parcels.
 */
package eu.pelravex.vas.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

/**
 * Class for result of menu object from server.
 */
public class MenuResult extends SingleQueryResult<Menu> {

    public static final Parcelable.Creator<MenuResult> CREATOR = new GenericParcelableCreator<MenuResult>(MenuResult.class);

    public MenuResult() {
        super();
    }

    public MenuResult(Parcel in) {
        super(in);
    }

}
