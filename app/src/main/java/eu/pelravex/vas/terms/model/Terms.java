/*
 * A Parcelable list of terms entries built on ArticlesBase. Each entry adds a selected flag that
 * defaults to true and is written after the base fields. Both classes define equality as an exact
 * class match plus the base class's comparison, so the selected flag affects neither equals nor
 * hashCode. setEntries is tagged to map the Entries table to SingleTerms objects.
 */
package eu.pelravex.vas.terms.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.articles.model.ArticlesBase;
import eu.pelravex.vas.model.convert.DataTableMethod;

import java.util.List;

public class Terms extends ArticlesBase<Terms.SingleTerms> {

	public static class SingleTerms extends ArticlesBase.Entry {

		public static final Parcelable.Creator<SingleTerms> CREATOR = new GenericParcelableCreator<>(SingleTerms.class);

		public SingleTerms() {
		}

		public SingleTerms(Parcel parcel) {
			super(parcel);
			// The flag is read after the base fields, matching the order in writeToParcel;
			// changing one side without the other corrupts parcels.
			this.selected = ParcelUtils.readBoolean(parcel);
		}

		private boolean selected = true; // default is selected

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			// The check requires the exact same class, so a subclass instance is never equal to a
			// SingleTerms.
			if (o == null || getClass() != o.getClass()) {
				return false;
			}

			SingleTerms that = (SingleTerms) o;

			// selected is left out of the comparison, so two entries that differ only in selection
			// are equal.
			return equalsEntry(that);

		}

		public boolean isSelected() {
			return selected;
		}

		@Override
		public int hashCode() {
			return computeHashCode();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			ParcelUtils.writeBoolean(this.selected, dest);
		}
	}

	public Terms() {
	}

	public Terms(Parcel parcel) {
		// Entries are restored through SingleTerms.CREATOR, so each one gets its selected flag
		// back.
		super(parcel, SingleTerms.CREATOR);
	}

	public static final Parcelable.Creator<Terms> CREATOR = new GenericParcelableCreator<>(Terms.class);

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		return superEquals((ArticlesBase) o);
	}

	@Override
	public int hashCode() {
		return superHashCode();
	}

	@Override
	@DataTableMethod(type = SingleTerms.class, table = "Entries")
	public void setEntries(List<SingleTerms> list) {
		super.setEntries(list);
	}
}
