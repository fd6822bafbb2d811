/*
 * Request, serialized under the XML root "rq", that bundles one data-source query each for the
 * embedded app's info, its settings and its user settings.
 */
package eu.pelravex.vas.apps.launcher.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.BaseSerializableQuery;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class EmbAppPackageRequest extends Request {

    public static final Parcelable.Creator<EmbAppPackageRequest> CREATOR = new GenericParcelableCreator<EmbAppPackageRequest>(
            EmbAppPackageRequest.class);

    public EmbAppPackageRequest(Parcel parcel) {
        super(parcel);
    }

    private EmbAppPackageRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    /**
     * The varargs constructor is private, so this is the only way to build a fresh request. Its
     * three query types are the same ones that EmbAppPackageResult's getters read back.
     */
    public static EmbAppPackageRequest create() {
        return new EmbAppPackageRequest(new GetDsQueryObject(VasDataSourceType.EmbAppInfo),
                new GetDsQueryObject(VasDataSourceType.EmbAppSettings), new GetDsQueryObject(VasDataSourceType.EmbAppUserSettings));
    }

}
