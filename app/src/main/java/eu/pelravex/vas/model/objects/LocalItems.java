/*
 * Holds a batch of locally stored items together with their categories, per-item attributes and
 * sync entries, each list bound to a named data table by its annotation. The setup method, marked
 * to run after filling, links every item to its category by id, copies a sync timestamp onto it,
 * moves each attribute into its item's list, then empties the flat attribute list. Items serve the
 * sync batch contract through addValue and getValue, and sync entries through addSyncEntry and
 * getSyncEntries. Parceling carries categories, items and sync entries in a fixed order, while
 * attributes travel inside each item's own parcel.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.sections.SectionKeyed;
import eu.pelravex.vas.labeled.LabeledItem;
import eu.pelravex.vas.localitems.sync.Expirable;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.PostFill;
import eu.pelravex.vas.sync.SyncBatch;
import eu.pelravex.vas.sync.SyncEntry;

import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LocalItems extends DataObject implements SyncBatch<LocalItems.Item> {
	public static final Parcelable.Creator<LocalItems> CREATOR = new GenericParcelableCreator<LocalItems>(LocalItems.class);
	static final String ITEM_ATTRIBUTES = "ItemAttributes";
	static final String ITEMS = "Items";
	static final String CATEGORIES = "Categories";
	static final String SYNC_INFO = "SyncInfo";

	@DataTableField(type = Category.class, table = CATEGORIES)
	private List<Category> categories = new LinkedList<Category>();

	@DataTableField(type = Item.class, table = ITEMS)
	private List<Item> items = new LinkedList<Item>();

	/**
	 * Only a staging list: setup moves its entries into their items and then clears it, so it is
	 * empty afterwards.
	 */
	@DataTableField(type = ItemAttribute.class, table = ITEM_ATTRIBUTES)
	private List<ItemAttribute> itemAttributes = new LinkedList<ItemAttribute>();

	@DataTableField(type = SyncEntry.class, table = SYNC_INFO)
	private List<SyncEntry> syncEntries = new LinkedList<SyncEntry>();

	public LocalItems() {
		super();
	}

	/**
	 * Reads the lists in the same order writeToParcel writes them; changing one side without the
	 * other shifts every later read. itemAttributes keeps its empty initial list here.
	 */
	public LocalItems(Parcel parcel) {
		super(parcel);
		categories = ParcelUtils.readList(parcel, Category.CREATOR);
		items = ParcelUtils.readList(parcel, Item.CREATOR);
		syncEntries = ParcelUtils.readList(parcel, SyncEntry.CREATOR);
	}

	@Override
	public void addSyncEntry(SyncEntry entry) {
		syncEntries.add(entry);
	}

	@Override
	public void addValue(Item value) {
		items.add(value);
	}

	/**
	 * Item images come first, then one entry per category, so a batch with 3 items and 2
	 * categories yields 5 strings in that order; a null image is added as it is.
	 */
	public List<String> getAllImages() {
		List<String> result = new LinkedList<String>();
		fillItemImages(result);
		fillCategoriesImages(result);
		return result;
	}

	@Override
	public Collection<SyncEntry> getSyncEntries() {
		return syncEntries;
	}

	/**
	 * Linear search over items; returns null when no item has this id.
	 */
	@Override
	public Item getValue(long id) {
		return findElement(id, items);
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeTypedList(categories);
		parcel.writeTypedList(items);
		parcel.writeTypedList(syncEntries);
	}

	private void fillCategoriesImages(List<String> result) {
		for (Category category : categories) {
			result.add(category.getIdentifier());
		}

	}

	private void fillItemImages(List<String> result) {
		for (Item item : items) {
			result.add(item.getStaticImage());
		}

	}

	/**
	 * Returns the first element whose id matches, scanning in list order, or null if none; if two
	 * elements share an id the later one is never found.
	 */
	private <E extends IdHolder> E findElement(long id, List<E> elements) {
		for (E element : elements) {
			if (element.getId() == id) {
				return element;
			}
		}

		return null;
	}

	/**
	 * Falls back to the current time when no sync entry carries this item id, so such an item is
	 * stamped with the moment setup runs.
	 */
	private Calendar findTimestamp(long itemId) {
		for (SyncEntry entry : syncEntries) {
			if (entry.getId() == itemId) {
				return entry.getTimestamp();
			}
		}

		return Calendar.getInstance();
	}

	// Links items to their categories, sync timestamps and attributes once all tables are filled.
	@PostFill
	void setup() {
		// Each findElement call scans a whole list, so this loop costs about items times
		// categories comparisons.
		for (Item item : items) {
			Category category = findElement(item.getCategoryId(), categories);
			// An item whose category id matches no category keeps its raw categoryId and a null
			// category.
			if (category != null) {
				item.setCategory(category);
			}
			item.syncTimestamp = findTimestamp(item.getId());
		}

		for (ItemAttribute attribute : itemAttributes) {
			Item item = findElement(attribute.getItemId(), items);
			// Attributes whose item id matches no item are not attached, and they are lost when
			// the list is cleared below.
			if (item != null) {
				item.attributes.add(attribute);
			}
		}
		// Clearing after the loop means a second call finds nothing to attach, so attributes are
		// not added to their items twice.
		itemAttributes.clear();
	}

	/**
	 * Lets findElement search both items and categories by their ids.
	 */
	private interface IdHolder {
		public long getId();
	}

	/**
	 * One local item with validity and visibility dates; getExpiryDate reports nextSyncTime as its
	 * expiry.
	 */
	public static class Item extends ItemWithIdName implements Expirable, IdHolder {
		public static final Parcelable.Creator<Item> CREATOR = new GenericParcelableCreator<Item>(Item.class);
		@Column(name = "CategoryID")
		private long categoryId;
		@Column(name = "AppID")
		private String appId;
		@Column(name = "NextSyncTime")
		private Calendar nextSyncTime;
		@Column(name = "VisibleTo")
		private Calendar visibleTo;
		@Column(name = "ValidTo")
		private Calendar validTo;
		@Column(name = "ValidFrom")
		private Calendar validFrom;
		@Column(name = "StaticImage")
		private String staticImage;

		/**
		 * Not a table column: set by setup from the batch's sync entries, or taken from the
		 * constructor or the parcel.
		 */
		private Calendar syncTimestamp;

		/**
		 * Starts as an empty list in both non-parcel constructors and is filled by setup or
		 * addAttribute.
		 */
		private List<ItemAttribute> attributes;

		private boolean removed;

		/**
		 * Resolved object for categoryId; stays null until setup or setCategory supplies one.
		 */
		private Category category;

		public Item(long id, String name, long categoryId, String appId, Calendar nextSyncTime,
				Calendar visibleTo, Calendar validTo, Calendar validFrom, String staticImage, Calendar syncTimestamp, boolean removed) {
			super(name, id);
			initFields(categoryId, appId, nextSyncTime, visibleTo, validTo, validFrom, staticImage, syncTimestamp, removed);
			initAttributes();
		}

		public Item() {
			super();
			initAttributes();
			removed = false;
		}

		/**
		 * Read order must match writeToParcel exactly: the super fields, categoryId, appId,
		 * nextSyncTime, visibleTo, validTo, validFrom, staticImage, syncTimestamp, removed,
		 * attributes, category.
		 */
		public Item(Parcel in) {
			super(in);
			initFields(in.readLong(), in.readString(), ParcelUtils.<Calendar> readObject(in), ParcelUtils.<Calendar> readObject(in), ParcelUtils
					.<Calendar> readObject(in), ParcelUtils.<Calendar> readObject(in), in.readString(), ParcelUtils.<Calendar> readObject(in),
					ParcelUtils.readBoolean(in));
			attributes = ParcelUtils.readList(in, ItemAttribute.CREATOR);
			category = in.readParcelable(Category.class.getClassLoader());
		}

		private void initAttributes() {
			attributes = new LinkedList<ItemAttribute>();
		}

		private void initFields(long categoryId, String appId, Calendar nextSyncTime, Calendar visibleTo, Calendar validTo, Calendar validFrom,
				String staticImage, Calendar syncTimestamp, boolean removed) {
			this.categoryId = categoryId;
			this.appId = appId;
			this.nextSyncTime = nextSyncTime;
			this.visibleTo = visibleTo;
			this.validTo = validTo;
			this.validFrom = validFrom;
			this.staticImage = staticImage;
			this.syncTimestamp = syncTimestamp;
			this.removed = removed;
		}

		@Override
		public Calendar getExpiryDate() {
			return nextSyncTime;
		}

		/**
		 * Keeps categoryId in step with the object; passing null clears the object but leaves the
		 * old id, so an id of 7 stays 7.
		 */
		public void setCategory(Category category) {
			this.category = category;
			if (category != null) {
				categoryId = category.getId();
			}
		}

		/**
		 * Also stamps the attribute with this item's id, so its itemId matches the item that now
		 * owns it.
		 */
		public void addAttribute(ItemAttribute attr) {
			attributes.add(attr);
			attr.setItemId(getId());
		}

		public Category getCategory() {
			return category;
		}

		public long getCategoryId() {
			return categoryId;
		}

		public String getAppId() {
			return appId;
		}

		public Calendar getVisibleTo() {
			return visibleTo;
		}

		public String getStaticImage() {
			return staticImage;
		}

		public List<ItemAttribute> getAttributes() {
			return attributes;
		}

		public Calendar getSyncTimestamp() {
			return syncTimestamp;
		}

		public boolean isRemoved() {
			return removed;
		}

		public Calendar getValidTo() {
			return validTo;
		}

		public Calendar getValidFrom() {
			return validFrom;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeLong(categoryId);
			dest.writeString(appId);
			ParcelUtils.writeObject(nextSyncTime, dest);
			ParcelUtils.writeObject(visibleTo, dest);
			ParcelUtils.writeObject(validTo, dest);
			ParcelUtils.writeObject(validFrom, dest);
			dest.writeString(staticImage);
			ParcelUtils.writeObject(syncTimestamp, dest);

			// Booleans and Calendars go through ParcelUtils here and in Item(Parcel), and both
			// sides must use the same helpers.
			ParcelUtils.writeBoolean(removed, dest);
			dest.writeTypedList(attributes);
			dest.writeParcelable(category, flags);
		}
	}

	/**
	 * Adds a code column to the id, name and icon of its superclass; the code is written after the
	 * superclass fields and read back in that same position.
	 */
	public static class Category extends ItemNameIconRequiredId implements IdHolder {
		public static final Parcelable.Creator<Category> CREATOR = new GenericParcelableCreator<Category>(Category.class);
		@Column(name = "Code")
		private String code;

		public Category(long id, String name, String icon, String code) {
			super(id, name, icon);
			this.code = code;
		}

		public Category() {
			super();
		}

		public Category(Parcel parcel) {
			super(parcel);
			code = parcel.readString();
		}

		public String getCode() {
			return code;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeString(code);
		}
	}

	/**
	 * Attribute row tied to an item by itemId; its type serves as the section key and its
	 * parameter map as the labeled attributes.
	 */
	public static class ItemAttribute extends CodeEntry implements LabeledItem, SectionKeyed {
		public static final Parcelable.Creator<ItemAttribute> CREATOR = new GenericParcelableCreator<ItemAttribute>(ItemAttribute.class);
		@Column(name = "ItemID")
		private long itemId;
		@Column(name = "Type")
		private String type;
		@Column(name = "Name")
		private String name;
		@Column(name = "Params")
		private Map<String, Object> parameters;

		/**
		 * The string goes to the superclass constructor, while itemUniqueID becomes the numeric
		 * itemId that setup uses to find the owning item.
		 */
		public ItemAttribute(String itemID, long itemUniqueID, String type, String name, Map<String, Object> parameters) {
			super(itemID);
			initFields(itemUniqueID, type, name, parameters);
		}

		public ItemAttribute() {
			super();
		}

		/**
		 * Reads itemId, type, name and then the parameter map, the order writeToParcel uses.
		 */
		public ItemAttribute(Parcel in) {
			super(in);
			initFields(in.readLong(), in.readString(), in.readString(), ParcelUtils.readBundleMap(in));
		}

		private void initFields(long itemId, String type, String name, Map<String, Object> parameters) {
			this.itemId = itemId;
			this.type = type;
			this.name = name;
			this.parameters = parameters;
		}

		public long getItemId() {
			return itemId;
		}

		public void setItemId(long itemId) {
			this.itemId = itemId;
		}

		@Override
		public Map<String, Object> getAttributes() {
			return parameters;
		}

		@Override
		public String getKey() {
			return type;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeLong(itemId);
			dest.writeString(type);
			dest.writeString(name);
			ParcelUtils.writeBundleMap(parameters, dest);
		}
	}
}
