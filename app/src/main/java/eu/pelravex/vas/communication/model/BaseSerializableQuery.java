/*
 * Base for request queries that Simple XML serializes and Android passes between components as
 * Parcelables. Each query holds an id taken from its definition's name, a parameter map and the
 * definition itself. writeToParcel writes a type tag (GETDS or POST) before the shared fields, and
 * subclasses append their own fields after calling super. Equality and hashing at this level look
 * only at the parameter map.
 */
package eu.pelravex.vas.communication.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.access.AuthorizationLevel;
import eu.pelravex.vas.access.AuthLevelHolder;
import eu.pelravex.vas.parameters.Parameters;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementMap;
import org.simpleframework.xml.Path;

public abstract class BaseSerializableQuery implements Parcelable, AuthLevelHolder, Parameters {
	/**
	 * Request uses this creator to read its query list. The Parcel constructor below does not read
	 * the type tag, so the tag has to be consumed before that constructor runs.
	 */
	static final Parcelable.Creator<BaseSerializableQuery> SERIALIZABLE_QUERY_CREATOR = new BaseSerializableQueryCreator();

	@Element
	private String id;
	@ElementMap(required = false, key = "n", entry = "p", value = "v", inline = true)
	@Path("ps") private Map<String, Object> parameters;
	/**
	 * Not annotated, so it travels only through the Parcel and never appears in the XML.
	 */
	private RelatedDefinitionsSource queryDefinition;

	/**
	 * Reads fields in the same order writeToParcel writes them after the tag: id, parameters,
	 * definition.
	 */
	protected BaseSerializableQuery(Parcel in) {
		id = in.readString();
		parameters = ParcelUtils.readBundleMap(in);
		queryDefinition = (RelatedDefinitionsSource) ParcelUtils.readObject(in);
	}

	protected BaseSerializableQuery(RelatedDefinitionsSource queryDefinition) {
		this(queryDefinition, new HashMap<String, Object>());
	}

	protected BaseSerializableQuery(RelatedDefinitionsSource queryDefinition, Map<String, Object> parameters) {
		this.queryDefinition = queryDefinition;
		// The id defaults to the definition's name; setId can override it later.
		this.id = queryDefinition.getName();
		this.parameters = parameters;
	}

	@Override
	public Parameters addParameter(String name, Object value) {
		parameters.put(name, value);
		return this;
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

		BaseSerializableQuery that = (BaseSerializableQuery) o;

		// Only parameters are compared, so two queries with equal maps are equal here whatever
		// their id or definition.
		return !(parameters != null ? !parameters.equals(that.parameters) : that.parameters != null);
	}

	public abstract String getActionName();

	@Override
	public Object getParameter(String name) {
		return parameters.get(name);
	}

	public Map<String, Object> getParameters() {
		return parameters;
	}

	public RelatedDefinitionsSource getQueryDefinition() {
		return queryDefinition;
	}

	public String getQueryId() {
		return id;
	}

	@Override
	public Collection<AuthorizationLevel> getSupportedAuthLevels() {
		return queryDefinition.getSupportedAuthLevels();
	}

	@Override
	public int hashCode() {
		return parameters != null ? parameters.hashCode(): 0;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only GetDsQueryObject is tagged GETDS; every other subclass is tagged POST.
		dest.writeString(getClass() == GetDsQueryObject.class ? GetDsQueryObject.GETDS : PostQueryObject.POST);
		dest.writeString(id);
		ParcelUtils.writeBundleMap(parameters, dest);
		ParcelUtils.writeObject(queryDefinition, dest);
	}
}
