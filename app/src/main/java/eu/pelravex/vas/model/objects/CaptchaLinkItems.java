/*
 * Holds one Info record and a list of Item records, which the annotations tie to the "Info" and
 * "Items" tables, and carries them across a Parcel. The parcel layout is the DataObject fields,
 * then info, then items. Each nested class writes its fields in one fixed order and reads them
 * back in that order, so any change to a writer needs the same change to its reader.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.FieldType;

import java.util.List;

@SuppressWarnings("unused")
public class CaptchaLinkItems extends DataObject {
	public static final Creator<CaptchaLinkItems> CREATOR = new GenericParcelableCreator<CaptchaLinkItems>(CaptchaLinkItems.class);

	/**
	 * Marked SINGLE, unlike items, because this field holds one Info rather than a List.
	 */
	@DataTableField(type = Info.class, fieldType = FieldType.SINGLE, table = "Info")
	private Info info;

	@DataTableField(type = Item.class, table = "Items")
	private List<Item> items;

	public CaptchaLinkItems() {
	}

	/**
	 * Info is read before items, matching writeToParcel.
	 */
	public CaptchaLinkItems(Parcel in) {
		super(in);
		info = in.readParcelable(Info.class.getClassLoader());
		// ParcelUtils.readList with Item.CREATOR reads what writeTypedList writes below, so those
		// two calls must stay paired.
		items = ParcelUtils.readList(in, Item.CREATOR);
	}

	public Info getInfo() {
		return info;
	}

	public List<Item> getItems() {
		return items;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(info, flags);
		// writeTypedList writes each item through Item.writeToParcel.
		dest.writeTypedList(items);
	}

	public static class Item implements Parcelable {
		public static final Creator<Item> CREATOR = new GenericParcelableCreator<Item>(Item.class);

		@Column(name = "Code")
		private String code;

		@Column(name = "Image")
		private byte[] image;

		public Item() {
		}

		/**
		 * Code comes before image. createByteArray returns null when writeByteArray wrote null.
		 */
		public Item(Parcel in) {
			code = in.readString();
			image = in.createByteArray();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(code);
			// writeByteArray records the length before the bytes, so an empty image reads back as
			// an empty array, not null.
			dest.writeByteArray(image);
		}

	}

	/**
	 * Holds an id and a byte sequence from the "Sequence" column.
	 */
	public static class Info implements Parcelable {
		public static final Creator<Info> CREATOR = new GenericParcelableCreator<Info>(Info.class);

		@Column(name = "Sequence")
		private byte[] sequence;

		@Column(name = "ID")
		private String id;

		public Info() {
		}

		/**
		 * The id is read before sequence, the reverse of the field declaration order. It must
		 * match writeToParcel.
		 */
		public Info(Parcel in) {
			id = in.readString();
			sequence = in.createByteArray();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(id);
			dest.writeByteArray(sequence);
		}
	}
}
