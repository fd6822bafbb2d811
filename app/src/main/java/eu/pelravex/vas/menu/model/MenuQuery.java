/*
 * Network query that fetches a Menu by posting a MenuRequest through MenuService and returning the
 * resulting MenuResult.
 */
package eu.pelravex.vas.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.BaseNetworkQuery;

/**
 * Class to query server for menu object.
 */
public class MenuQuery extends BaseNetworkQuery<MenuResult, MenuService, MenuRequest> {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MenuQuery> CREATOR = new GenericParcelableCreator<MenuQuery>(MenuQuery.class);

    protected MenuQuery(Parcel in) {
        super(in);
    }

    public MenuQuery(MenuRequest request) {
        // The last argument is one hour in milliseconds: 1 * 60 * 60 * 1000 = 3,600,000.
        super(MenuService.class, request, 1 * 60 * 60 * 1000L);
    }

    @Override
    protected MenuResult runQuery(MenuService service, MenuRequest input) {
        // Called with the base query's service and request; the server's MenuResult is returned
        // unchanged.
        return service.fetchMenu(input);
    }
}
