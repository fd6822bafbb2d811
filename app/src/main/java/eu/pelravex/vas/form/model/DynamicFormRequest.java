/*
 * Request, serialised as the XML root element rq, that asks the DynamicForm data source for one
 * form. The form code is sent as the only entry of the parameter map, keyed FormCode.
 */
package eu.pelravex.vas.form.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name="rq")
public class DynamicFormRequest extends Request {
	private static final String FORM_CODE = "FormCode";

	/**
	 * Restores all state through the base Request; this class adds no fields of its own.
	 */
	public DynamicFormRequest(Parcel src) {
		super(src);
	}

	public DynamicFormRequest(String code) {
		super(new GetDsQueryObject(new MapBuilder().put(FORM_CODE, code).getMap(),
				VasDataSourceType.DynamicForm));
	}

	public static final Parcelable.Creator<DynamicFormRequest> CREATOR = new GenericParcelableCreator<DynamicFormRequest>(DynamicFormRequest.class);

}
