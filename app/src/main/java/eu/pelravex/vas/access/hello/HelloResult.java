/*
 * Reads HELLO response fields by name from the result map inherited from RegisterResult: the
 * installation code, the update text and URI, and a registered flag. The values are held as
 * strings, so the flag is written and parsed through XmlDataType.BOOL.
 */
package eu.pelravex.vas.access.hello;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.access.register.model.RegisterResult;
import eu.pelravex.vas.model.XmlDataType;

import java.util.Map;

public class HelloResult extends RegisterResult {

    public static final Parcelable.Creator<HelloResult> CREATOR = new GenericParcelableCreator<HelloResult>(HelloResult.class);

    public HelloResult() {
    }

    public HelloResult(Parcel source) {
        super(source);
    }

    public String getInstallationCode() {
        return (String) getResult().get("InstallationCode");
    }

    public void setRegistered(boolean isRegistered) {
        Map<String, Object> elements = (Map) getResult();
        // With no result map, the call does nothing.
        if (elements != null) {
            elements.put("Registered", XmlDataType.BOOL.getValidFormat(isRegistered));
        }
    }

    public String getInfo() {
        return (String) getResult().get("Info");
    }

    public String getUri() {
        return (String) getResult().get("URI");
    }

    public boolean isRegistered() {
        // A missing Registered entry counts as not registered.
        String registered = (String) getResult().get("Registered");
        return (Boolean) ((registered == null) ? false : XmlDataType.BOOL.getValue(registered));
    }

}
