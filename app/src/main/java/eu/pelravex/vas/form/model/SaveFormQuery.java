/*
 * Network query that submits an already built SaveFormRequest to FormService.saveForm and yields a
 * SingleQueryResponse. Unlike DynamicFormQuery, it takes a complete request rather than a form
 * code.
 */
package eu.pelravex.vas.form.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class SaveFormQuery
		extends
		BaseNetworkQuery<SingleQueryResponse, FormService, SaveFormRequest> {

	public SaveFormQuery(SaveFormRequest request) {
		super(FormService.class, request);
	}

	/**
	 * Restores the service and request through the base class; used by CREATOR.
	 */
	public SaveFormQuery(Parcel src) {
		super(src);
	}

	public static final Parcelable.Creator<SaveFormQuery> CREATOR = new GenericParcelableCreator<SaveFormQuery>(
			SaveFormQuery.class);

	@Override
	protected SingleQueryResponse runQuery(FormService service,
			SaveFormRequest request) {
		return service.saveForm(request);
	}
}
