/*
 * Network query that loads a dynamic form by code. The constructor wraps the code in a
 * DynamicFormRequest bound to FormService, and runQuery passes that request to loadDynamicForm,
 * returning a DynamicFormResult.
 */
package eu.pelravex.vas.form.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class DynamicFormQuery
		extends
		BaseNetworkQuery<DynamicFormResult, FormService, DynamicFormRequest> {

	public DynamicFormQuery(String formCode) {
		super(FormService.class,
				new DynamicFormRequest(formCode));
	}

	/**
	 * Restores the service and request through the base class; used by CREATOR.
	 */
	public DynamicFormQuery(Parcel src) {
		super(src);
	}

	public static final Parcelable.Creator<DynamicFormQuery> CREATOR = new GenericParcelableCreator<DynamicFormQuery>(
			DynamicFormQuery.class);

	@Override
	protected DynamicFormResult runQuery(FormService service,
			DynamicFormRequest request) {
		return service.loadDynamicForm(request);
	}
}
