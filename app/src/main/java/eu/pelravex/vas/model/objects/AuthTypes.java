/*
 * Lists the authentication types on offer, read from the Types table. Each type has a name and
 * flags for whether it can be used to sign in and to register. The outer object parcels its
 * pagination fields, then the typed list, and each Auth parcels its own three fields.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;

import java.util.List;

public class AuthTypes extends DataObject
{
	public static final Creator<AuthTypes> CREATOR = new GenericParcelableCreator<AuthTypes>(AuthTypes.class);

	@DataTableField(table = "Types", type = Auth.class)
	private List<Auth> types;

	public AuthTypes()
	{
	}

	public AuthTypes(Parcel in)
	{
		super(in);
		types = ParcelUtils.readList(in, Auth.CREATOR);
	}

	public List<Auth> getTypes()
	{
		return types;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeTypedList(types);
	}

	public static class Auth implements Parcelable
	{
		public static final Creator<Auth> CREATOR = new GenericParcelableCreator<AuthTypes.Auth>(Auth.class);

		@Column(name = "Type")
		private String type;
		@Column(name = "Auth")
		private boolean auth;
		@Column(name = "Register")
		private boolean register;

		public Auth()
		{
		}

		/**
		 * Reads register before auth, matching writeToParcel; changing the order on only one side
		 * would swap the two flags after a round trip.
		 */
		public Auth(Parcel in)
		{
			type = in.readString();
			register = ParcelUtils.readBoolean(in);
			auth = ParcelUtils.readBoolean(in);
		}

		public String getType()
		{
			return type;
		}

		public boolean isRegister()
		{
			return register;
		}

		public boolean isAuth()
		{
			return auth;
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			dest.writeString(type);
			ParcelUtils.writeBoolean(register, dest);
			ParcelUtils.writeBoolean(auth, dest);
		}
	}
}
