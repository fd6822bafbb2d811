/*
 * Holds a form code and its field values; SaveFormRequest reads both to build the parameters of
 * the save query.
 */
package eu.pelravex.vas.form.model;

import java.util.Map;

public class FormRequestData {

	private String formCode;
	private Map<String, Object> values;

	public FormRequestData(String formCode, Map<String, Object> values) {
		this.formCode = formCode;
		this.values = values;
	}

	public String getFormCode() {
		return formCode;
	}

	public Map<String, Object> getValues() {
		return values;
	}
}
