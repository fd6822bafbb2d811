/*
 * Dialog box parameters, with the title and buttons kept by the base class, extended with the
 * terms to show. The class is parcelable, and its equality and hash code cover both the base
 * fields and the terms.
 */
package eu.pelravex.vas.terms;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.messagebox.BaseDialogBoxParam;
import eu.pelravex.vas.model.objects.MessageBoxButtons;
import eu.pelravex.vas.terms.model.Terms;

public class SimpleTermsBoxParam extends BaseDialogBoxParam implements TermsBoxParam
{

  public static final Parcelable.Creator<SimpleTermsBoxParam> CREATOR = new GenericParcelableCreator<SimpleTermsBoxParam>(SimpleTermsBoxParam.class);

  private Terms terms;

  protected SimpleTermsBoxParam(Parcel in)
  {
    super(in);
    // The read order must match writeToParcel, base fields first and then terms; the Terms class
    // loader lets the nested parcelable be instantiated.
    this.terms = in.readParcelable(Terms.class.getClassLoader());
  }

  public SimpleTermsBoxParam(String title, MessageBoxButtons buttons, Terms terms)
  {
    super(title, buttons);
    this.terms = terms;
  }

  @Override
  public Terms getTerms()
  {
    return terms;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    if (!super.equals(o))
      return false;

    SimpleTermsBoxParam that = (SimpleTermsBoxParam) o;

    // Two null terms count as equal; a null and a non-null terms count as different.
    if (terms != null ? !terms.equals(that.terms) : that.terms != null)
      return false;

    return true;
  }

  @Override
  public int hashCode()
  {
    int result = super.hashCode();
    // Combines the base hash with a multiplier of 31; null terms contribute 0.
    result = 31 * result + (terms != null ? terms.hashCode() : 0);
    return result;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    super.writeToParcel(dest, flags);
    // Written after the base fields, matching the read order in the Parcel constructor.
    dest.writeParcelable(terms, flags);
  }
}
