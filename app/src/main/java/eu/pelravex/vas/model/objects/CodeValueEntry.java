/*
 * Adds a Value column string to a code entry and carries it through a Parcel after the inherited
 * fields.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;

import eu.pelravex.vas.model.convert.Column;

/**
 * A code with its value, as in the "Code" and "Value" columns of the settings tables.
 */
public class CodeValueEntry extends CodeEntry
{
	@Column(name = "Value")
	private String value;

	public CodeValueEntry()
	{
	}

	public CodeValueEntry(Parcel in)
	{
		super(in);
		// The value is read after the parent's fields, in the order writeToParcel writes them;
		// changing one order without the other misreads the parcel.
		value = in.readString();
	}

	public String getValue()
	{
		return value;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeString(value);
	}
}
