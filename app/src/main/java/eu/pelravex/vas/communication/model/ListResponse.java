/*
 * A response whose first query result arrives from XML as a list of DataObjects. After reading,
 * Simple XML calls fillMap (@Commit), which swaps that list for an EnumMap keyed by each object's
 * data source type. getDataObject and putDataObject then read and write that map. When two objects
 * share a type, the later one replaces the earlier.
 */
package eu.pelravex.vas.communication.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.model.objects.DataObject;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.core.Commit;

public class ListResponse extends SingleQueryResponse {

	@SuppressWarnings("boxing")
	public static final Parcelable.Creator<ListResponse> CREATOR = new GenericParcelableCreator<ListResponse>(ListResponse.class);

	public ListResponse() { }

	public ListResponse(Parcel in) {
		super(in);
	}

	private Map<VasDataSourceType, DataObject> getQueryStatusMap() {
		// The unchecked cast assumes the first result is the map that fillMap installed.
		return (Map<VasDataSourceType, DataObject>)getFirstQueryResult();
	}

	@SuppressWarnings("unchecked")
	protected <T> T getDataObject(VasDataSourceType dsType) {
		return (T) getQueryStatusMap().get(dsType);
	}

	protected void putDataObject(DataObject dataObject, VasDataSourceType dsType) {
		getQueryStatusMap().put(dsType, dataObject);
	}

	@Commit
	void fillMap() {
		List<QueryStatus> list = getQueryStatusList();
		if (!list.isEmpty()) {
			QueryStatus queryStatus = list.get(0);
			List<DataObject> dol = (List<DataObject>) queryStatus.getQueryResult();
			Map<VasDataSourceType, DataObject> map = new EnumMap<VasDataSourceType, DataObject>(VasDataSourceType.class);
			// A missing result list still produces an empty map, so later lookups return null
			// instead of failing on the cast.
			if (dol != null) {
				for (DataObject dataObject : dol) {
					map.put(dataObject.getDataSourceType(), dataObject);
				}
			}
			// The status is rebuilt with the same id and status value because QueryStatus has no
			// setter for its result.
			list.set(0, new QueryStatus(queryStatus.getQueryId(), queryStatus.getStatusValue(), map));
		}
	}
}
