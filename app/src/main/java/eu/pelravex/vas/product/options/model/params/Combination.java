/*
 * Holds one priced combination of option codes by adding a list of codes to the shared gross and
 * net price pair. In a Parcel the parent's prices come first and the code list follows, and the
 * Parcel constructor reads them back in that order.
 */
package eu.pelravex.vas.product.options.model.params;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.convert.Column;

import java.util.ArrayList;
import java.util.List;

public class Combination extends PriceEntry {

	@Column(name = "OptionCodes")
	private List<String> optionCodes;

	public Combination() {
	}

	/**
	 * The super call must run before the code list is read, because it takes the two prices in the
	 * same order writeToParcel wrote them. readStringList then fills the new ArrayList created
	 * here.
	 */
	public Combination(Parcel in) {
		super(in);
		optionCodes = new ArrayList<String>();
		in.readStringList(optionCodes);
	}

	public List<String> getOptionCodes() {
		return optionCodes;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		// super.equals compares gross and net prices, so two combinations are equal only when both
		// prices and the codes match. List equality also needs the codes in the same order.
		if (!super.equals(o)) {
			return false;
		}
		Combination that = (Combination) o;
		if (optionCodes != null ? !optionCodes.equals(that.optionCodes) : that.optionCodes != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (optionCodes != null ? optionCodes.hashCode() : 0);
		return result;
	}

	public static final Parcelable.Creator<Combination> CREATOR = new CombinationCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeStringList(optionCodes);
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
