/*
 * A query that asks for a data source. It serializes as a "getds" element holding id, did,
 * optional pgs and pgn, then the parameters, in that order. definitionId is copied from the
 * definition's name and doubles as the action name, so Request.getQuery looks it up by that name.
 * A page size or page number of zero is stored as null, which drops that element from the XML.
 * Parceled, it adds definitionId, pageSize and pageNumber after the base fields.
 */
package eu.pelravex.vas.communication.model;

import android.os.Parcel;

import eu.pelravex.vas.model.VasDataSourceType;

import java.util.HashMap;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

@Order(elements = { "id", "did", "pgs", "pgn", "ps" })
@Element(name = GetDsQueryObject.GETDS)
public class GetDsQueryObject extends BaseSerializableQuery {
	public static final String PGN = "pgn";
	public static final String PGS = "pgs";
	static final String GETDS = "getds";

	@Element(name = "did")
	private String definitionId;

	@Element(required = false, name = "pgs")
	private Integer pageSize;
	@Element(required = false, name = "pgn")
	private Integer pageNumber;

	public GetDsQueryObject(Parcel in) {
		super(in);
		definitionId = in.readString();
		// readSerializable gives back null when null was written, so missing pagination survives a
		// round trip through a Parcel.
		pageSize = (Integer) in.readSerializable();
		pageNumber = (Integer) in.readSerializable();
	}

	// Leaves pageSize and pageNumber null, so neither pgs nor pgn is serialized.
	public GetDsQueryObject(VasDataSourceType def) {
		this(new HashMap<String, Object>(), def);
	}

	public GetDsQueryObject(VasDataSourceType def, int pageSize, int pageNumber) {
		this(new HashMap<String, Object>(), def, pageSize, pageNumber);
	}

	public GetDsQueryObject(Map<String, Object> parameters, RelatedDefinitionsSource def) {
		super(def, parameters);
		definitionId = def.getName();
	}

	// The cast selects the RelatedDefinitionsSource overload; without it this constructor would
	// call itself.
	public GetDsQueryObject(Map<String, Object> parameters, VasDataSourceType def) {
		this(parameters, (RelatedDefinitionsSource)def);
	} 

	public GetDsQueryObject(Map<String, Object> parameters, VasDataSourceType def, int pageSize, int pageNumber) {
		this(parameters, def);
		setPagination(pageSize, pageNumber);
	}

	private void setPagination(int pageSize, int pageNumber) {
		// For example, setPagination(20, 0) sets pageSize to 20 and pageNumber to null, so only
		// pgs is written. A page number of 0 therefore can never be sent.
		this.pageSize = pageSize == 0 ? null : pageSize;
		this.pageNumber = pageNumber == 0 ? null : pageNumber;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		GetDsQueryObject that = (GetDsQueryObject) o;

		// Adds definitionId and both page fields to the base parameter-map comparison, using
		// null-safe checks.
		if (definitionId != null ? !definitionId.equals(that.definitionId) : that.definitionId != null)
			return false;
		if (pageNumber != null ? !pageNumber.equals(that.pageNumber) : that.pageNumber != null)
			return false;
		if (pageSize != null ? !pageSize.equals(that.pageSize) : that.pageSize != null)
			return false;

		return true;
	}

	@Override
	public String getActionName() {
		return definitionId;
	}

	public Integer getPageNumber() {
		return pageNumber;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	@Override
	public int hashCode() {
		// Mixes the same fields equals compares, each step multiplying by 31, so equal objects get
		// equal hashes.
		int result = super.hashCode();
		result = 31 * result + (definitionId != null ? definitionId.hashCode() : 0);
		result = 31 * result + (pageSize != null ? pageSize.hashCode() : 0);
		result = 31 * result + (pageNumber != null ? pageNumber.hashCode() : 0);
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order must match the Parcel constructor: base fields first, then definitionId,
		// pageSize and pageNumber.
		super.writeToParcel(dest, flags);
		dest.writeString(definitionId);
		dest.writeSerializable(pageSize);
		dest.writeSerializable(pageNumber);
	}
}
