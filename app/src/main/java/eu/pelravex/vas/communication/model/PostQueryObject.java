/*
 * A query for a post action, serialized under a "post" root with id, n (the action name) and
 * parameters, in that order. The action name is copied from the PostQueries name. It is also
 * compared in equals and hashCode and appended to the Parcel after the base fields.
 */
package eu.pelravex.vas.communication.model;

import android.os.Parcel;

import eu.pelravex.vas.operations.PostQueries;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = PostQueryObject.POST)
@Order(elements = { "id", "n", "ps" })
public class PostQueryObject extends BaseSerializableQuery {
	static final String POST = "post";

	@Element(name = "n")
	private String actionName;


	public PostQueryObject(Parcel in) {
		super(in);
		actionName = in.readString();
	}
	 
	public PostQueryObject(PostQueries queries) {
		super(queries);
		actionName = queries.getName();
	}

	public PostQueryObject(Map<String, Object> parameters, PostQueries queries) {
		super(queries, parameters);
		actionName = queries.getName();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		PostQueryObject that = (PostQueryObject) o;

		// Adds the action name, compared null-safely, to the base parameter-map comparison.
		return !(actionName != null ? !actionName.equals(that.actionName) : that.actionName != null);

	}

	@Override
	public String getActionName() {
		return actionName;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (actionName != null ? actionName.hashCode() : 0);
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Must stay after super.writeToParcel, because the Parcel constructor reads actionName
		// after the base fields.
		dest.writeString(actionName);
	}
}
