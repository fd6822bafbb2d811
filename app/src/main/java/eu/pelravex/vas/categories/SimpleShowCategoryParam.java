/*
 * Parcelable ShowCategoryParam that pairs an app id, handled by AppIdHolder, with a Category. Its
 * parcel layout is the superclass's fields followed by the category, and its equality adds the
 * category's id-based equality to the superclass check.
 */
package eu.pelravex.vas.categories;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.actions.AppIdHolder;

public class SimpleShowCategoryParam extends AppIdHolder implements ShowCategoryParam {

	private Category category;

	public static final Parcelable.Creator<SimpleShowCategoryParam> CREATOR = new GenericParcelableCreator<SimpleShowCategoryParam>(
			SimpleShowCategoryParam.class);

	public SimpleShowCategoryParam(Parcel in) {
		super(in);
		// Must come after super(in), because writeToParcel writes the category after the
		// superclass fields.
		category = in.readParcelable(Category.class.getClassLoader());
	}

	public SimpleShowCategoryParam(String appId, Category category) {
		super(appId);
		this.category = category;

	}

	@Override
	public Category getCategory() {
		return category;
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
		if (!super.equals(obj)) {
			return false;
		}
		SimpleShowCategoryParam other = (SimpleShowCategoryParam) obj;
		// Two null categories compare equal; otherwise Category.equals decides by id only, so a
		// differently named category with the same id still matches.
		if (category == null) {
			if (other.category != null) {
				return false;
			}
		} else if (!category.equals(other.category)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((category == null) ? 0 : category.hashCode());
		return result;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeParcelable(category, 0);
	}

}
