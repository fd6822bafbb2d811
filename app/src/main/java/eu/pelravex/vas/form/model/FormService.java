package eu.pelravex.vas.form.model;

import eu.pelravex.vas.communication.model.SingleQueryResponse;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Interface containing all methods needed to get dynamic Forms. Request methods take its input arguments in object fields and returns result content also
 * in dto objects.
 */

public interface FormService {
	/**
	 * Loads dynamic form.
	 *
	 * @param formRequest - request containing info about query name and params
	 * @return <code>DynamicFormResult</code>
	 */
	@POST("/")
	DynamicFormResult loadDynamicForm(@Body DynamicFormRequest formRequest);

	/**
	 * Saves dynamic form data.
	 *
	 * @param saveFormRequest - request containing form code and filled data
	 * @return <code>SingleQueryResponse</code>
	 */
	@POST("/")
	SingleQueryResponse saveForm(@Body SaveFormRequest saveFormRequest);
}
