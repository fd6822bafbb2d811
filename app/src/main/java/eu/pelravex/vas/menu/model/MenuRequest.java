/*
 * Request body for the menu query, serialized under the root element rq. create builds one holding
 * a single data-source query of type Menu, whose parameter map carries the menu id and the
 * orientation.
 */
package eu.pelravex.vas.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.BaseSerializableQuery;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

/**
 * Request object for {@link MenuQuery}
 */
@Root(name = "rq")
public class MenuRequest extends Request {

    private static final String LANDSCAPE = "Landscape";
    private static final String MENU_ID = "MenuID";

    public static final Parcelable.Creator<MenuRequest> CREATOR = new GenericParcelableCreator<MenuRequest>(MenuRequest.class);

    @SuppressWarnings("unused")
    private MenuRequest() {
        super();
    }

    public MenuRequest(Parcel in) {
        super(in);
    }

    private MenuRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    /**
     * Example: create("m1", true) gives one query whose parameters map MenuID to "m1" and
     * Landscape to true.
     */
    public static MenuRequest create(String menuId, boolean isLandscape) {
        return new MenuRequest(new GetDsQueryObject(new MapBuilder().put(MENU_ID, menuId).put(LANDSCAPE, isLandscape).getMap(),
                VasDataSourceType.Menu));
    }

}
