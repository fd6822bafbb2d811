/*
 * Response to an EmbAppPackageRequest. Each getter looks up a query result by the data-source type
 * the request asked for and casts it to its model class.
 */
package eu.pelravex.vas.apps.launcher.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.Response;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.model.objects.EmbAppInfoWrapper;
import eu.pelravex.vas.model.objects.EmbAppSettings;
import eu.pelravex.vas.model.objects.EmbAppUserSettings;

/**
 * Response containing the embedded app's info, its settings and its user settings.
 */
public class EmbAppPackageResult extends Response {

    public static final Parcelable.Creator<EmbAppPackageResult> CREATOR = new GenericParcelableCreator<EmbAppPackageResult>(EmbAppPackageResult.class);

    public EmbAppPackageResult(Parcel parcel) {
        super(parcel);
    }

    public EmbAppPackageResult() {

    }

    /**
     * Each getter casts an untyped result. A null passes through as null, while a result of
     * another class fails with ClassCastException.
     */
    public EmbAppInfoWrapper getAppInfoWrapper() {
        return (EmbAppInfoWrapper) getQueryResult(VasDataSourceType.EmbAppInfo);
    }

    /**
     * Keyed by EmbAppSettings, which matches the second query the request creates.
     */
    public EmbAppSettings getAppSettings() {
        return (EmbAppSettings) getQueryResult(VasDataSourceType.EmbAppSettings);
    }

    public EmbAppUserSettings getUserSettings() {
        return (EmbAppUserSettings) getQueryResult(VasDataSourceType.EmbAppUserSettings);
    }
}
