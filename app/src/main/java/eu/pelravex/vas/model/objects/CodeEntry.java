/*
 * Base for parcelable entries identified by a single Code column, giving subclasses null-tolerant
 * helpers to compare and hash that code.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.convert.Column;

public abstract class CodeEntry implements Parcelable
{
	@Column(name = "Code")
	private String code;

	protected CodeEntry()
	{
	}

	public CodeEntry(Parcel in)
	{
		code = in.readString();
	}

	protected CodeEntry(String code)
	{
		this.code = code;
	}

	public String getCode()
	{
		return code;
	}

	/**
	 * Two null codes count as equal. The argument itself must not be null, since its code field is
	 * read directly.
	 */
	protected boolean codeEquals(CodeEntry codeEntry)
	{
		return code != null ? code.equals(codeEntry.code) : codeEntry.code == null;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	protected int codeHashCode()
	{
		return code != null ? code.hashCode() : 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(code);
	}
}
