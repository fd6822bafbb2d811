/*
 * Response to the form query: a list response from which the terms and the dynamic form are picked
 * out by data source type.
 */
package eu.pelravex.vas.outeraccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.ListResponse;
import eu.pelravex.vas.form.model.DynamicForm;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.terms.model.Terms;

public class OuterAccountLinkingFormResult extends ListResponse {
    public static final Parcelable.Creator<OuterAccountLinkingFormResult> CREATOR = new GenericParcelableCreator<>(OuterAccountLinkingFormResult.class);

    public OuterAccountLinkingFormResult() {
    }

    public OuterAccountLinkingFormResult(Parcel in) {
        super(in);
    }

    public Terms getTerms() {
        // Casts the entry stored under the Terms type; a ClassCastException follows if that entry
        // is of another class.
        return (Terms) getDataObject(VasDataSourceType.Terms);
    }

    public DynamicForm getDynamicForm() {
        // Same lookup-and-cast pattern, for the DynamicForm entry.
        return (DynamicForm) getDataObject(VasDataSourceType.DynamicForm);
    }
}
