/*
 * An outgoing request, serialized as an "rq" root with header parameters under h and the queries
 * under cs. Each query is written as a post or getds element according to its class. Parameters
 * live in two maps: addParameter writes to both, addAdditionalParam and removeAdditionalParam
 * touch only the serialized map, and getParameter reads only the other one. A value added only as
 * an additional param is therefore sent but invisible to getParameter and getContextId. The
 * varargs constructor gathers each query's definition into ContextQueries, which answers whether
 * context or location is required, and collects related definition names into a set.
 */
package eu.pelravex.vas.communication.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.access.AuthLevelHolder;
import eu.pelravex.vas.app.context.CallRequirements;
import eu.pelravex.vas.cache.CacheEntry;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.AdditionalParamsHolder;
import eu.pelravex.vas.operations.AuthorizedQueriesProvider;
import eu.pelravex.vas.operations.ContextQueries;
import eu.pelravex.vas.operations.PostQueries;
import eu.pelravex.vas.parameters.Configurer;
import eu.pelravex.vas.parameters.Parameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;
import org.simpleframework.xml.ElementMap;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = Request.RQ)
@Order(elements = { "h", "cs" })
public class Request implements Parcelable, CallRequirements, CacheEntry, Parameters, AdditionalParamsHolder,
		AuthorizedQueriesProvider {
	public static final String RQ = "rq";
	@SuppressWarnings("boxing")
	public static final Parcelable.Creator<Request> CREATOR = new GenericParcelableCreator<Request>(Request.class);

	/**
	 * non-serialized parameters.
	 */
	private Map<String, Object> parameters;

	/**
	 * serialized parameters.
	 */
	@ElementMap(required = false, key = "n", entry = "p", value = "v", inline = true)
	@Path("h") private Map<String, Object> serializedParameters;

	// The union picks the element name from each query's class when writing, and the class from
	// the element name when reading.
	@ElementListUnion({ @ElementList(inline = true, entry = PostQueryObject.POST, type = PostQueryObject.class),
			@ElementList(inline = true, entry = GetDsQueryObject.GETDS, type = GetDsQueryObject.class) })
	@Path("cs")
	private List<BaseSerializableQuery> xmlQueries = new ArrayList<BaseSerializableQuery>();
	// Neither this field nor relatedRequests is annotated, so both exist only in memory and in the
	// Parcel, not in the XML.
	private ContextQueries contextQueries;
	private Collection<String> relatedRequests;

	@SuppressWarnings("unchecked")
	protected Request(Parcel in) {
		// Reads in exactly the order writeToParcel writes. relatedRequests comes back as an
		// ArrayList rather than the HashSet the varargs constructor builds.
		parameters = ParcelUtils.readBundleMap(in);
		serializedParameters = ParcelUtils.readBundleMap(in);
		xmlQueries = ParcelUtils.readList(in, BaseSerializableQuery.SERIALIZABLE_QUERY_CREATOR);
		contextQueries = in.readParcelable(ContextQueries.class.getClassLoader());
		List<String> tmp = new ArrayList<String>(); 
		in.readStringList(tmp);
		relatedRequests = tmp;
	}

	public Request(BaseSerializableQuery... queries) {
		parameters = new HashMap<String, Object>(2);
		serializedParameters = new HashMap<String, Object>(3);
		// Arrays.asList gives a fixed-size list backed by the varargs array, so adding or removing
		// queries throws UnsupportedOperationException.
		xmlQueries = Arrays.asList(queries);
		List<RelatedDefinitionsSource> list = new ArrayList<RelatedDefinitionsSource>();
		contextQueries = new ContextQueries(list);
		relatedRequests = new HashSet<String>();
		for (BaseSerializableQuery sa : xmlQueries) {
			RelatedDefinitionsSource queryDefinition = sa.getQueryDefinition();
			list.add(queryDefinition);
			// The HashSet removes related names shared by several queries; for example, two
			// queries that both list "A" yield a single "A".
			relatedRequests.addAll(queryDefinition.getRelatedDefinitions());
		}
	}

	protected static GetDsQueryObject getGetDsQueryWithParams(Configurer configurer,VasDataSourceType vasDataSourceType) {
		return getQueryWithParams(configurer, new GetDsQueryObject(vasDataSourceType));
	}

	 protected static PostQueryObject getPostQueryWithParams(Configurer configurer,PostQueries postQueries) {
		return getQueryWithParams(configurer,new PostQueryObject(postQueries));
	}

	// The configurer changes the query in place, and the same instance is returned so it can be
	// passed straight to the constructor.
	protected static <T extends BaseSerializableQuery> T getQueryWithParams(Configurer configurer, T query) {
		configurer.configure(query);
		return query;
	}

	@Override
	public void addAdditionalParam(String name, Object value) {
		serializedParameters.put(name, value);
	}

	@Override
	public Parameters addParameter(String name, Object value) {
		parameters.put(name, value);
		// Written to both maps so the value is sent in the h header and can also be read back with
		// getParameter.
		serializedParameters.put(name, value);
		return this;
	}
	  
	@Override
	public boolean contains(String name) {
		// Matches by action name, which for a getds query is its definition id.
		return getQuery(name) != null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		Request request = (Request) o;

		if (parameters != null ? !parameters.equals(request.parameters) : request.parameters != null)
			return false;
		if (xmlQueries != null ? !xmlQueries.equals(request.xmlQueries) : request.xmlQueries != null)
			return false;

		return true;
	}

	@Override
	public Collection<? extends AuthLevelHolder> getAuthorizedQueries() {
		return xmlQueries;
	}

	@Override
	public String getContextId() {
		// Reads only the non-serialized map, so an EACtx set through addAdditionalParam alone is
		// not returned here.
		return (String) getParameter("EACtx");
	}

	@Override
	public Object getParameter(String name) {
		return parameters.get(name);
	}

	public BaseSerializableQuery getQuery(String name) {
		for (BaseSerializableQuery query : xmlQueries) {
			// Returns the first query in list order whose action name matches.
			if (query.getActionName().equals(name)) {
				return query;
			}
		}
		return null;
	}

	@Override
	public Collection<String> getRelatedRequests() {
		return relatedRequests;
	}

	protected Object getSerializedParam(String name) {
		return serializedParameters.get(name);
	}

	protected List<BaseSerializableQuery> getXmlQueries() {
		return xmlQueries;
	}
 

	@Override
	public int hashCode() {
		int result = parameters != null ? parameters.hashCode() : 0;
		result = 31 * result + (xmlQueries != null ? xmlQueries.hashCode() : 0);
		return result;
	}

	@Override
	public boolean isContextRequired() {
		return contextQueries.isContextRequired();
	}

	@Override
	public boolean isLocationRequired() {
		return contextQueries.isLocationRequired();
	}

	@Override
	public void removeAdditionalParam(String name) {
		serializedParameters.remove(name);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeBundleMap(parameters, dest);
		ParcelUtils.writeBundleMap(serializedParameters, dest);
		// writeTypedList calls each query's writeToParcel, which writes its type tag before its
		// fields.
		dest.writeTypedList(xmlQueries);
		dest.writeParcelable(contextQueries, 0);
		// The set is copied into a list because Parcel.writeStringList takes a List.
		List<String> tmp = new ArrayList<String>();
		tmp.addAll(relatedRequests);
		dest.writeStringList(tmp);
	}
}
