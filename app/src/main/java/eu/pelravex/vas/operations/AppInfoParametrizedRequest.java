/*
 * Base class for requests serialized under the root element rq. It can also be rebuilt from a
 * Parcel. Its static helpers collect client descriptors from string resources, the package
 * manager, Build fields and the stored installation code. putParameters assembles them into a
 * MapBuilder that subclasses can extend, and it falls back to fixed values when the installation
 * code or language is empty.
 */
package eu.pelravex.vas.operations;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.access.InstallationCodeStore;
import eu.pelravex.vas.communication.model.BaseSerializableQuery;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.utils.ResourceUtils;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class AppInfoParametrizedRequest extends Request {
    private static final String APP_NAME_PARAM = "AppName";
    private static final String PLATFORM_CODE_PARAM = "PlatformCode";
    private static final String APP_VER_PARAM = "AppVer";
    private static final String MANUFACTURER_PARAM = "Manufacturer";
    private static final String MODEL_PARAM = "Model";
    private static final String FIRMWARE_PARAM = "Firmware";
    private static final String INSTALLATION_CODE_PARAM = "InstallationCode";
    private static final String LANGUAGE_PARAM = "Language";
    private static final String ANONYMOUS_INSTALL_ID = "YOUR_ANONYMOUS_INSTALLATION_CODE";
    private static final String DEFAULT_LANGUAGE_CODE = "en";
    /**
     * Read once when the class is initialized, and reused by every call to putParameters.
     */
    private static final String FIRMWARE = Build.VERSION.RELEASE;
    public static final Parcelable.Creator<AppInfoParametrizedRequest> CREATOR = new GenericParcelableCreator<>(AppInfoParametrizedRequest.class);

    protected AppInfoParametrizedRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    public AppInfoParametrizedRequest(Parcel source) {
        super(source);
    }

    public static String getAppName() {
        return ResourceUtils.getString(AppResourceIds.StringIds.vas_app_name);
    }

    public static String getLanguage() {
        return ResourceUtils.getString(AppResourceIds.StringIds.language_code);
    }

    public static String getPlatformCode() {
        return ResourceUtils.getString(AppResourceIds.StringIds.platform_code);
    }

    /**
     * Reads versionName from the package manager for the app's own package, using the application
     * context held by VasContext.
     */
    public static String getVersion() {
        String version = "";

        try {
            Context applicationContext = VasContext.getInstance().getApplicationContext();
            String packageName = applicationContext.getPackageName();
            PackageInfo info = applicationContext.getPackageManager().getPackageInfo(packageName, 0);
            // If NameNotFoundException is thrown, this assignment is skipped and the initial value
            // is returned. versionName itself may be null.
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return version;
    }

    /**
     * Returns a builder rather than a finished map, so callers can add more entries before
     * building. Each call reads the installation code, resources and package info again.
     */
    protected static MapBuilder<String, Object> putParameters() {
        String installationCode = InstallationCodeStore.getInstance().getInstallationCode();
        // A null or empty stored code is replaced by the anonymous placeholder, so the
        // InstallationCode entry is always present.
        if(TextUtils.isEmpty(installationCode)) {
            installationCode = "YOUR_ANONYMOUS_INSTALLATION_CODE";
        }

        String lang = getLanguage();
        // Language falls back to "en" only when the resource string is empty. Manufacturer and
        // Model come straight from android.os.Build.
        return new MapBuilder<String, Object>().put("InstallationCode", installationCode)
                .put("AppName", getAppName())
                .put("PlatformCode", getPlatformCode())
                .put("AppVer", getVersion())
                .put("Manufacturer", Build.MANUFACTURER)
                .put("Model", Build.MODEL)
                .put("Firmware", FIRMWARE)
                .put("Language", StringUtils.isNotEmpty(lang)?lang:"en");
    }
}
