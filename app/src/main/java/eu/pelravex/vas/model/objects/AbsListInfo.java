/*
 * Holds the list configuration that comes with a list result: the sort modes, a display-settings
 * object whose type the subclass chooses, and a filter that says which search modes are enabled,
 * disabled or required. The annotations map the sort modes and the filter from named tables, and
 * map the fields inside them from named columns. Every class here is Parcelable, and each one
 * reads its fields back in the same order it writes them. Sort selection is stored as the selected
 * flag on each SortMode, and setCheckedSortMode rewrites that flag across the whole list.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.FieldType;
import eu.pelravex.vas.model.convert.ValueConverter;
import eu.pelravex.vas.utils.EnumValueLookup;

import java.lang.reflect.Field;
import java.util.List;

public abstract class AbsListInfo<LI extends AbsListInfo.AbsLevelInfo> extends DataObject
{
	public static final String LEVEL_INFO = "LevelInfo";
	public static final String FILTER = "Filter";

	@DataTableField(type = SortMode.class, table = "SortModes")
	private List<SortMode> sortModes;

	/**
	 * Carries no table annotation here, so it is set through setLevelInfo or arrives from a
	 * parcel, where it is read with the class loader of the concrete level-info class.
	 */
	private LI levelInfo;
	@DataTableField(type = Filter.class, fieldType = FieldType.SINGLE, table = "Filter")
	private Filter filter;

	protected AbsListInfo()
	{
	}

	/**
	 * Reads in the order writeToParcel writes: the superclass pagination fields, then level info,
	 * filter and sort modes. lic supplies the class loader so the concrete level-info subclass can
	 * be recreated.
	 */
	protected AbsListInfo(Parcel in, Class<LI> lic)
	{
		super(in);
		levelInfo = in.readParcelable(lic.getClassLoader());
		filter = in.readParcelable(Filter.class.getClassLoader());
		sortModes = ParcelUtils.readList(in, SortMode.CREATOR);
	}

	/**
	 * Returns the first mode whose selected flag is set, or null if no mode is selected.
	 */
	public SortMode getCheckedSortMode()
	{
		for (SortMode s : sortModes)
		{
			if (s.isSelected())
				return s;
		}
		return null;
	}

	public Filter getFilter()
	{
		return filter;
	}

	public LI getLevelInfo()
	{
		return levelInfo;
	}

	protected void setLevelInfo(LI levelInfo)
	{
		this.levelInfo = levelInfo;
	}

	public List<SortMode> getSortModes()
	{
		return sortModes;
	}

	/**
	 * True only when there is at least one sort mode and one of them is selected. The emptiness
	 * check runs before getCheckedSortMode iterates the list.
	 */
	public boolean isSortModeEnabled()
	{
		return !CollectionUtils.isEmpty(sortModes) && getCheckedSortMode() != null;
	}

	/**
	 * Selects the sort mode with the given id; if none matches, the previously selected mode
	 * is kept and its id is returned.
	 */
	public long setCheckedSortMode(long sortValue)
	{
		// g records whether any mode matched sortValue. other remembers the last mode that was
		// selected before this call, so a miss can restore it.
		boolean g = false;
		SortMode other = null;

		for (SortMode s : sortModes)
		{
			if (s.isSelected())
				other = s;

			boolean sel = (s.getId() == sortValue);
			g |= sel;
			// Every mode's flag is overwritten, which clears any earlier selection; modes that
			// share the requested id would all end up selected.
			s.setSelected(sel);
		}

		// Example with ids 1, 2 and 3, where 2 is selected: a call with 3 selects only 3 and
		// returns 3. A call with 5 first clears all three, then reselects 2 here and returns 2. If
		// nothing matched and nothing had been selected, every mode stays cleared and 5 is
		// returned unchanged.
		if (!g && other != null)
		{
			other.setSelected(true);
			sortValue = other.getId();
		}

		return sortValue;
	}

	void setSortModes(List<SortMode> sortModes)
	{
		this.sortModes = sortModes;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeParcelable(levelInfo, flags);
		dest.writeParcelable(filter, flags);
		dest.writeTypedList(sortModes);
	}

	/**
	 * A sort option whose id and name come from the superclass, plus a selected flag mapped from
	 * the Default column.
	 */
	public static class SortMode extends ItemWithIdName
	{
		public static final Creator<SortMode> CREATOR = new GenericParcelableCreator<AbsListInfo.SortMode>(SortMode.class);

		@Column(name = "Default")
		private boolean selected;

		public SortMode()
		{
		}

		public SortMode(long id, String name)
		{
			this(id, name, false);
		}

		public SortMode(long id, String name, boolean selected)
		{
			super(name, id);
			this.selected = selected;
		}

		public SortMode(Parcel in)
		{
			super(in);
			selected = ParcelUtils.readBoolean(in);
		}

		public void setSelected(boolean selected)
		{
			this.selected = selected;
		}

		public boolean isSelected()
		{
			return selected;
		}

		@Override
		public boolean equals(Object o)
		{
			if (this == o)
				return true;
			if (o == null || getClass() != o.getClass())
				return false;

			SortMode sortMode = (SortMode) o;

			// Selection is part of both equality and the hash, so toggling a mode changes how it
			// compares and where it falls in hashed collections.
			return isIdAndNameEqual(sortMode) && selected == sortMode.selected;
		}

		@Override
		public int hashCode()
		{
			int result = computeHashCode();
			result = 31 * result + (selected ? 1 : 0);
			return result;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			super.writeToParcel(dest, flags);
			ParcelUtils.writeBoolean(selected, dest);
		}
	}

	/**
	 * Display settings for one list level; the view type is exposed only to subclasses.
	 */
	public static class AbsLevelInfo extends ItemWithName
	{

		public static final Creator<AbsLevelInfo> CREATOR = new GenericParcelableCreator<AbsListInfo.AbsLevelInfo>(AbsLevelInfo.class);
		@Column(name = "ViewType")
		private String viewType;
		@Column(name = "ShowItemImages")
		private boolean showItemImages;
		@Column(name = "ShowCategoryImages")
		private boolean showCategoryImages;

		public AbsLevelInfo()
		{
		}

		public AbsLevelInfo(Parcel in)
		{
			super(in);
			viewType = in.readString();
			showItemImages = ParcelUtils.readBoolean(in);
			showCategoryImages = ParcelUtils.readBoolean(in);
		}

		protected String getViewType()
		{
			return viewType;
		}

		public boolean isShowItemImages()
		{
			return showItemImages;
		}

		public boolean isShowCategoryImages()
		{
			return showCategoryImages;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			super.writeToParcel(dest, flags);
			dest.writeString(viewType);
			ParcelUtils.writeBoolean(showItemImages, dest);
			ParcelUtils.writeBoolean(showCategoryImages, dest);
		}

	}

	/**
	 * Availability of text, geo and advanced filtering, each converted from an integer column by
	 * StatusConverter, plus an optional advanced filter id.
	 */
	public static class Filter implements Parcelable
	{
		public static final Creator<Filter> CREATOR = new GenericParcelableCreator<AbsListInfo.Filter>(Filter.class);

		@Column(name = "TextMode", converter = StatusConverter.class)
		private Status textMode;

		@Column(name = "GeoMode", converter = StatusConverter.class)
		private Status geoMode;

		@Column(name = "AdvMode", converter = StatusConverter.class)
		private Status advMode;

		@Column(name = "AdvFilterID")
		private Long advFilterId;

		public Filter()
		{
		}

		/**
		 * Field order must mirror writeToParcel: the three statuses first, then the id, which
		 * writeValue stores so that a null id survives the round trip.
		 */
		public Filter(Parcel in)
		{
			textMode = ParcelUtils.readEnum(Status.class, in);
			geoMode = ParcelUtils.readEnum(Status.class, in);
			advMode = ParcelUtils.readEnum(Status.class, in);
			advFilterId = (Long) in.readValue(Integer.class.getClassLoader());
		}

		public Status getTextMode()
		{
			return textMode;
		}

		public Status getGeoMode()
		{
			return geoMode;
		}

		public Long getAdvFilterId()
		{
			return advFilterId;
		}

		public Status getAdvMode()
		{
			return advMode;
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			ParcelUtils.writeEnum(textMode, dest);
			ParcelUtils.writeEnum(geoMode, dest);
			ParcelUtils.writeEnum(advMode, dest);
			dest.writeValue(advFilterId);
		}

		/**
		 * Maps integers to Status through each constant's value and passes DISABLED to the lookup
		 * as its default argument.
		 */
		public static class StatusConverter implements ValueConverter<AbsListInfo.Filter.Status, Integer>
		{

			public static Status fromValue(Integer value)
			{
				return EnumValueLookup.findEnumByValue(value, Status.values(), Status.DISABLED);
			}

			@Override
			public Status toLocal(Integer value, Field field)
			{
				return fromValue(value);
			}

			@Override
			public Integer toRemote(Status value)
			{
				return value.getValue();
			}

		}

		/**
		 * The codes are ENABLED 0, DISABLED -1 and REQUIRED 1. Only DISABLED overrides isEnabled
		 * to return false, so REQUIRED also counts as enabled.
		 */
		public static enum Status implements EnumValueLookup.ValueProvider<Integer>
		{
			ENABLED(0), DISABLED(-1)
			{
				@Override
				public boolean isEnabled()
				{
					return false;
				}
			},
			REQUIRED(1);

			private int value;

			private Status(int value)
			{
				this.value = value;
			}

			@Override
			public Integer getValue()
			{
				return value;
			}

			public boolean isEnabled()
			{
				return true;
			}
		}
	}
}
