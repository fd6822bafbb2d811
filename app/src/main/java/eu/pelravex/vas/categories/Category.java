/*
 * Holds a category's id, name and description and carries them across Parcels as a long followed
 * by two strings. Identity is by id alone: equals and hashCode ignore name and description, so two
 * categories with the same id are interchangeable in collections such as the stack in
 * CategoriesPath.
 */
package eu.pelravex.vas.categories;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;

public class Category implements Parcelable {

	public static final Parcelable.Creator<Category> CREATOR = new GenericParcelableCreator<Category>(Category.class);
	private String description;
	private long id;
	private String name;

	public Category(long id, String name, String description) {
		assign(id, name, description);
	}

	public Category(Parcel in) {
		readFromParcel(in);
	}

	/**
	 * A null boxed id becomes -1, the id that CategoriesPath.navigate treats as the root.
	 */
	public Category(Long id, String name, String description) {
		assign((id == null ? -1L : id.longValue()), name, description);
	}

	private void assign(long id2, String name2, String description2) {
		this.id = id2;
		this.name = name2;
		this.description = description2;
	}

	/**
	 * Reads fields in the same order writeToParcel writes them, so the two methods must change
	 * together.
	 */
	private void readFromParcel(Parcel in) {
		assign(in.readLong(), in.readString(), in.readString());
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Category other = (Category) obj;
		if (id == 0) {
			if (other.id != 0) {
				return false;
			}
		} else if (id != other.id) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The long id is cast to int, so only its low 32 bits count; id 5 gives 31 * 1 + 5 = 36.
		result = prime * result + (int) id;
		return result;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeLong(id);
		out.writeString(name);
		out.writeString(description);
	}
}
