/*
 * Describes one action from a response header: an ActionType plus an optional parameter map. In
 * XML the type is in "at" and the parameters are "e" entries with "n"/"v" children under "ap/dic".
 * Parcelling goes through the ParcelUtils enum and bundle-map helpers. equals and hashCode compare
 * both the type and the parameters.
 */
package eu.pelravex.vas.communication.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.actions.ActionDescriptor;
import eu.pelravex.vas.actions.ActionType;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementMap;
import org.simpleframework.xml.Path;

public class SingleAction implements Parcelable, ActionDescriptor {

    public static final Parcelable.Creator<SingleAction> CREATOR = new GenericParcelableCreator<SingleAction>(SingleAction.class);

    @Element(name = "at")
    private ActionType type;

    /**
     * Optional, so it can be null. equals and hashCode both treat null explicitly.
     */
    @ElementMap(required = false, inline = true, key = "n", value = "v", entry = "e")
    @Path("ap/dic")
    private Map<String, Object> parameters;

    public SingleAction() {
    }

    /**
     * Reads the type and then the parameters, the same order that writeToParcel writes them.
     */
    public SingleAction(Parcel source) {
        type = ParcelUtils.readEnum(ActionType.class, source);
        parameters = ParcelUtils.readBundleMap(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ActionType getActionType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        // When both references are the same object, the comparison is skipped and the final true
        // is returned.
        if (this != o) {
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            SingleAction that = (SingleAction) o;

            // Two null maps count as equal, but a null map never equals an empty one.
            if (parameters != null ? !parameters.equals(that.parameters) : that.parameters != null) {
                return false;
            }
            if (type != that.type) {
                return false;
            }

            return true;
        }
        return true;
    }

    @Override
    public Map<String, Object> getParams() {
        return parameters;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, with 0 for null, so equal actions hash alike. For
        // example, a null type and null parameters give 31*0+0 = 0.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (parameters != null ? parameters.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeEnum(type, dest);
        ParcelUtils.writeBundleMap(parameters, dest);
    }

}
