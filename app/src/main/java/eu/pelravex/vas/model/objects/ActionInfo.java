/*
 * Wraps one action description, an action type plus a parameter map, as the single Info row so it
 * can travel as a data object. Info implements ActionDescriptor and exposes the type and the
 * parameters. Equality and hashing of the outer object delegate entirely to Info, which compares
 * the type and the parameter map. Both levels are Parcelable, and the outer one writes its
 * pagination fields before the nested Info.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.ActionDescriptor;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.EnumConverter;
import eu.pelravex.vas.model.convert.FieldType;

import java.util.Map;

public class ActionInfo extends DataObject
{
	public static final String INFO = "Info";
	public static final Creator<ActionInfo> CREATOR = new GenericParcelableCreator<ActionInfo>(ActionInfo.class);

	@DataTableField(type = Info.class, table = INFO, fieldType = FieldType.SINGLE)
	private Info info;

	public ActionInfo()
	{
	}

	/**
	 * Builds the Info directly from the given values; the parameter map is stored as passed, not
	 * copied.
	 */
	public ActionInfo(ActionType type, Map<String, Object> params)
	{
		info = new Info(type, params);
	}

	public ActionInfo(Parcel in)
	{
		super(in);
		info = in.readParcelable(Info.class.getClassLoader());
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		ActionInfo that = (ActionInfo) o;

		// Two instances are equal when both infos are null or the infos are equal; the pagination
		// fields inherited from DataObject are ignored.
		return !(info != null ? !info.equals(that.info) : that.info != null);

	}

	public Info getInfo()
	{
		return info;
	}

	@Override
	public int hashCode()
	{
		// Matches equals: a null info hashes to 0, so two empty instances hash alike.
		return info != null ? info.hashCode() : 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeParcelable(info, flags);
	}

	public static class Info implements Parcelable, ActionDescriptor
	{
		public static final Creator<Info> CREATOR = new GenericParcelableCreator<ActionInfo.Info>(Info.class);

		/**
		 * Converted by EnumConverter; the parameters are mapped from the Parameters column as a
		 * string-keyed map.
		 */
		@Column(name = "Type", converter = EnumConverter.class)
		private ActionType type;

		@Column(name = "Parameters")
		private Map<String, Object> parameters;

		public Info()
		{
		}

		public Info(ActionType type, Map<String, Object> parameters)
		{
			this.type = type;
			this.parameters = parameters;
		}

		/**
		 * Reads the type, then the parameters, which is the order writeToParcel uses.
		 */
		public Info(Parcel in)
		{
			type = ParcelUtils.readEnum(ActionType.class, in);
			parameters = ParcelUtils.readBundleMap(in);
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public ActionType getActionType()
		{
			return type;
		}

		@Override
		public boolean equals(Object o)
		{
			if (this == o)
				return true;
			if (o == null || getClass() != o.getClass())
				return false;

			Info info = (Info) o;

			//noinspection SimplifiableIfStatement
			if (parameters != null ? !parameters.equals(info.parameters) : info.parameters != null)
				return false;
			return type == info.type;

		}

		@Override
		public Map<String, Object> getParams()
		{
			return parameters;
		}

		@Override
		public int hashCode()
		{
			// Combines both fields with the multiplier 31. For example, when type and parameters
			// are both null the result is 0, which stays consistent with equals treating them as
			// equal.
			int result = type != null ? type.hashCode() : 0;
			result = 31 * result + (parameters != null ? parameters.hashCode() : 0);
			return result;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			ParcelUtils.writeEnum(type, dest);
			ParcelUtils.writeBundleMap(parameters, dest);
		}
	}

}
