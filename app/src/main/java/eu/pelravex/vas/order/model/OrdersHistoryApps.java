/*
 * Holds the list of apps shown in order history, filled from the Apps table and parcelled after
 * the base DataObject data. Each App adds a string id to a named item with an icon, and two apps
 * are equal only when their ids match and their icon and name match.
 */
package eu.pelravex.vas.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.objects.DataObject;
import eu.pelravex.vas.model.objects.ItemWithNameIcon;

import java.util.List;

public class OrdersHistoryApps extends DataObject
{
	public final static Parcelable.Creator<OrdersHistoryApps> CREATOR = new GenericParcelableCreator<OrdersHistoryApps>(OrdersHistoryApps.class);
	@DataTableField(type = App.class, table = "Apps")
	private List<App> apps;

	public OrdersHistoryApps(Parcel in)
	{
		super(in);
		// Must read the layout that writeTypedList produces in writeToParcel, right after the base
		// data.
		apps = ParcelUtils.readList(in, App.CREATOR);
	}

	public OrdersHistoryApps()
	{
	}

	public List<App> getApps()
	{
		return apps;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeTypedList(this.apps);
	}

	public static class App extends ItemWithNameIcon
	{
		public static final Parcelable.Creator<App> CREATOR = new GenericParcelableCreator<App>(App.class);

		@Column(name = "ID")
		private String id;

		public App(Parcel in)
		{
			super(in);
			id = in.readString();
		}

		public App()
		{
		}

		@Override
		public boolean equals(Object o)
		{
			if (this == o)
			{
				return true;
			}
			if (o == null || getClass() != o.getClass())
			{
				return false;
			}

			App app = (App) o;

			// Null-safe id check: two null ids match, a null and a non-null id do not.
			if (id != null ? !id.equals(app.id) : app.id != null)
			{
				return false;
			}
			if (!super.isIconAndNameEqual(app))
			{
				return false;
			}
			return true;
		}

		@Override
		public int hashCode()
		{
			int result = super.computeHashCode();
			// Mixes the id into the base hash with the usual 31 multiplier; equals and hashCode
			// must keep using the same fields so equal apps get equal hashes.
			result = 31 * result + (id != null ? id.hashCode() : 0);
			return result;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			super.writeToParcel(dest, flags);
			dest.writeString(this.id);
		}
	}
}
