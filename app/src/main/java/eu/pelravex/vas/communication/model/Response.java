/*
 * Models a server response that Simple XML reads from a "res" root, with header "h" and query
 * statuses under "rs", and that is passed around as a Parcelable. Callers look up per-query
 * results by id and check success through the header status. The header's actions are wrapped into
 * ActionParamPair objects on the first getActions call and cached. Only the header and the status
 * list are written to a parcel, so the action cache is rebuilt after unparceling.
 */
package eu.pelravex.vas.communication.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.style.Named;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.model.convert.XmlUtils;
import eu.pelravex.vas.operations.OperationResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * Odpowiedź serwera: nagłówek oraz lista {@link QueryStatus}.
 */
@Root(name = "res")
@Order(elements = {"h", "rs"})
public class Response implements Parcelable, OperationResult {
    // isSuccess treats only this header status value as success; any other value means failure.
    private static final int STATUS_SUCCESS = 0;

    public static final Parcelable.Creator<Response> CREATOR = new GenericParcelableCreator<Response>(Response.class);

    @Element(name = "h")
    private ResponseHeader responseHeader;

    // Cache filled by getActions. It has no XML annotation and is not parcelled, so it starts null
    // after either route.
    private List<TypedActionResult> dynamicActions;

    // Defaults to an empty list so that addQueryStatus works on a newly constructed instance.
    @ElementList(entry = "r", required = false, inline = true)
    @Path("rs")
    private List<QueryStatus> queryStatusList = new ArrayList<QueryStatus>(0);

    public Response() {
    }

    // Reads in the same order that writeToParcel writes: header first, then the typed status list.
    public Response(Parcel source) {
        responseHeader = source.readParcelable(ResponseHeader.class.getClassLoader());
        queryStatusList = ParcelUtils.readList(source, QueryStatus.CREATOR);
    }

    protected void addQueryStatus(QueryStatus queryStatus) {
        queryStatusList.add(queryStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Collection<? extends TypedActionResult> getActions() {
        // Built only once, so later changes to the header's action list are not reflected. A null
        // action list yields an empty collection.
        if (dynamicActions == null) {
            dynamicActions = new ArrayList<TypedActionResult>();
            List<SingleAction> headerActions = responseHeader.getActions();
            if (headerActions != null) {
                for (SingleAction action : headerActions) {
                    dynamicActions.add(new ActionParamPair(action));
                }
            }
        }
        return dynamicActions;
    }

    protected ResponseHeader getHeader() {
        return responseHeader;
    }

    protected <T> T getQueryResult(Named queryParam) {
        return getQueryResult(queryParam.getName());
    }

    // Uses the substring match of getQueryStatus. The unchecked cast to T is not checked here and
    // fails at the caller if the result has another type.
    protected <T> T getQueryResult(String queryId) {
        QueryStatus queryStatus = getQueryStatus(queryId);
        return queryStatus != null ? (T) queryStatus.getQueryResult() : null;
    }

    // Needs an exact id match. With ids "a1" then "a" in the list, getQueryStatus("a") returns the
    // "a1" entry, while this method returns the "a" entry.
    public <T> T getQueryResultForId(String id) {
        for (QueryStatus status : getQueryStatusList()) {
            if (status.getQueryId().equals(id)) {
                return (T) status.getQueryResult();
            }
        }
        return null;
    }

    // Returns the first status in list order whose id contains queryId, or null if none does.
    protected QueryStatus getQueryStatus(String queryId) {
        for (QueryStatus status : getQueryStatusList()) {
            if (status.getQueryId().contains(queryId)) {
                return status;
            }
        }
        return null;
    }

    protected List<QueryStatus> getQueryStatusList() {
        return queryStatusList;
    }

    @Override
    public boolean isSuccess() {
        return responseHeader.getStatus() == STATUS_SUCCESS;
    }

    @Override
    public String toString() {
        return XmlUtils.serialize(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(responseHeader, flags);
        dest.writeTypedList(queryStatusList);
    }
}
