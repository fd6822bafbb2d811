/*
 * Abstract base for a selectable order method holding a code, name and price description, read
 * from columns or from a parcel in that order. As an OrderChoice it shows the price description as
 * its label and reports the code, through getCodeValue, as its value.
 */
package eu.pelravex.vas.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.order.OrderChoice;

public abstract class OrderMethod implements Parcelable, OrderChoice
{
	@Column(name = "Code")
	private String code;
	@Column(name = "Name")
	private String name;
	@Column(name = "PriceDesc")
	private String priceDesc;

	public OrderMethod(Parcel in)
	{
		this.code = in.readString();
		this.name = in.readString();
		this.priceDesc = in.readString();
	}

	public OrderMethod()
	{
	}

	@Override
	public String getLabel()
	{
		return getPriceDesc();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public String getName()
	{
		return name;
	}

	public String getCodeValue()
	{
		return getCode();
	}

	public String getCode()
	{
		return code;
	}

	public String getPriceDesc()
	{
		return priceDesc;
	}

	@Override
	public String getValue()
	{
		// Goes through getCodeValue, so a subclass that overrides it also changes the value
		// reported here.
		return getCodeValue();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.code);
		dest.writeString(this.name);
		dest.writeString(this.priceDesc);
	}
}
