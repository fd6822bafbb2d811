/*
 * Query result holding a single DynamicForm. It adds no state of its own, so both constructors
 * defer to SingleQueryResult.
 */
package eu.pelravex.vas.form.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class DynamicFormResult extends
		SingleQueryResult<DynamicForm> {
	
	public DynamicFormResult() {
		super();
	}

	public DynamicFormResult(Parcel src) {
		super(src);
	}

	public static final Parcelable.Creator<DynamicFormResult> CREATOR = new GenericParcelableCreator<DynamicFormResult>(DynamicFormResult.class);

}
