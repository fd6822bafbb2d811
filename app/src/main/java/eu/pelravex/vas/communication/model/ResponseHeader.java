/*
 * Holds the numeric status and an optional list of actions for a response header. Simple XML maps
 * them from "s" and from "a" entries under "as", and the header is also passed as a Parcelable.
 * The parcel constructor reads fields in the same order that writeToParcel writes them.
 */
package eu.pelravex.vas.communication.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.XmlUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Path;

@Order(elements = {"s", "as"})
public class ResponseHeader implements Parcelable {

    public ResponseHeader() {
    }

    // Leaves actions null. getActions then returns null, and Response.getActions turns that into
    // an empty list.
    public ResponseHeader(int status) {
        this(status, null);
    }

    ResponseHeader(int status, List<SingleAction> actions) {
        this.responseStatus = status;
        this.actions = actions;
    }

    public ResponseHeader(Parcel source) {
        responseStatus = source.readInt();
        actions = ParcelUtils.readList(source, SingleAction.CREATOR);
    }

    public static final Parcelable.Creator<ResponseHeader> CREATOR = new GenericParcelableCreator<ResponseHeader>(ResponseHeader.class);

    @Element(name = "s")
    private int responseStatus;

    // Optional in XML. When it is null, callers such as Response.getActions must check for null
    // before iterating.
    @ElementList(required = false, inline = true, type = SingleAction.class, entry = "a")
    @Path("as")
    private List<SingleAction> actions;

    public int getStatus() {
        return responseStatus;
    }

    public void setStatus(int status) {
        this.responseStatus = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<SingleAction> getActions() {
        return actions;
    }

    @Override
    public String toString() {
        return XmlUtils.serialize(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(responseStatus);
        dest.writeTypedList(actions);
    }

}
