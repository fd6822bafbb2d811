/*
 * Builds the request that saves a filled-in dynamic form. The form code and the values become
 * named parameters of a PostQueryObject tagged with PostQueries.SAVE_DYNAMIC_FORM, which is handed
 * to Request. The Parcel constructor and CREATOR let the request be rebuilt from a Parcel.
 */
package eu.pelravex.vas.form.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.PostQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.operations.PostQueries;

import org.simpleframework.xml.Root;

/**
 * Form save method request definition.
 */
@Root(name = "rq")
public class SaveFormRequest extends Request {

	/**
	 * Map keys under which the form code and the values are put into the query parameters.
	 */
	private static final String FORM_CODE = "FormCode";
	private static final String VALUES = "Values";

	public SaveFormRequest(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<SaveFormRequest> CREATOR = new GenericParcelableCreator<SaveFormRequest>(SaveFormRequest.class);

	public SaveFormRequest(FormRequestData data) {
		super(
				new PostQueryObject(
						new MapBuilder()
								.put(FORM_CODE, data.getFormCode())
								.put(VALUES, data.getValues())
								.getMap(),
						PostQueries.SAVE_DYNAMIC_FORM
				));
	}
}
