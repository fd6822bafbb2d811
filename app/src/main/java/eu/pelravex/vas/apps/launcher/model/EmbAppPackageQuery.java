/*
 * Network query that posts an EmbAppPackageRequest through EmbAppPackageService and returns its
 * EmbAppPackageResult. The Parcel constructor and CREATOR let the query be rebuilt after it has
 * been parceled.
 */
package eu.pelravex.vas.apps.launcher.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class EmbAppPackageQuery extends BaseNetworkQuery<EmbAppPackageResult, EmbAppPackageService, EmbAppPackageRequest> {

    public static final Parcelable.Creator<EmbAppPackageQuery> CREATOR = new GenericParcelableCreator<EmbAppPackageQuery>(EmbAppPackageQuery.class);

    public EmbAppPackageQuery(Parcel parcel) {
        super(parcel);
    }

    /**
     * Builds the default request, which asks for all three embedded-app data sources.
     */
    public EmbAppPackageQuery() {
        super(EmbAppPackageService.class, EmbAppPackageRequest.create());
    }

    @Override
    protected EmbAppPackageResult runQuery(EmbAppPackageService service, EmbAppPackageRequest request) {
        return service.execute(request);
    }
}
