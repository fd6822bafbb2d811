/*
 * Per-query status from a response: the query id, an integer status and an optional result value.
 * These map to the XML elements id, s and v. They are parceled in that same order, and toString
 * turns the object back into XML through XmlUtils.
 */
package eu.pelravex.vas.communication.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.XmlUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

@Order(elements = { "id", "s", "v" })
public class QueryStatus implements Parcelable {
	@SuppressWarnings("boxing")
	public static final Parcelable.Creator<QueryStatus> CREATOR = new GenericParcelableCreator<QueryStatus>(QueryStatus.class);

	@Element(name = "id")
	private String queryId;

	@Element(name = "s")
	private int statusValue;

	// The element is optional, so a status without v leaves queryResult null. ListResponse later
	// replaces a list value here with a map.
	@Element(name = "v", required = false)
	private Object queryResult;

	public QueryStatus() { }

	public QueryStatus(Parcel in) {
		queryId = in.readString();
		statusValue = in.readInt();
		// Read with ParcelUtils to match the ParcelUtils.writeObject call in writeToParcel.
		queryResult = ParcelUtils.readObject(in);
	}

	public QueryStatus(String queryId, int statusValue, Object queryResult) {
		this.queryId = queryId;
		this.statusValue = statusValue;
		this.queryResult = queryResult;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getQueryId() {
		return queryId;
	}

	public Object getQueryResult() {
		return queryResult;
	}

	public int getStatusValue() {
		return statusValue;
	}

	@Override
	public String toString() {
		return XmlUtils.serialize(this);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(queryId);
		dest.writeInt(statusValue);
		ParcelUtils.writeObject(queryResult,dest);
	}
}
