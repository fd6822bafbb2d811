/*
 * Single-query result for a simplified products list that also carries an eaContext string, which
 * SimplifiedProductsListQuery sets after fetching.
 */
package eu.pelravex.vas.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class SimplifiedProductsListResult extends SingleQueryResult<SimplifiedProductsList>
{
	public static final Parcelable.Creator<SimplifiedProductsListResult> CREATOR = new GenericParcelableCreator<>(SimplifiedProductsListResult.class);
	private String eaContext;

	public SimplifiedProductsListResult(Parcel in)
	{
		super(in);
		eaContext = in.readString();
	}

	public SimplifiedProductsListResult()
	{
	}

	public String getEaContext()
	{
		return eaContext;
	}

	public void setEaContext(String eaContext)
	{
		this.eaContext = eaContext;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// eaContext is written after the superclass fields and read back in the same order by the
		// Parcel constructor; reordering either side breaks unparceling.
		super.writeToParcel(dest, flags);
		dest.writeString(eaContext);
	}
}
