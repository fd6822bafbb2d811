/*
 * A scan result in one of two forms: a wrapped action descriptor with no code, or a raw code
 * string with a null action and parameter.
 */
package eu.pelravex.vas.product.scan;

import eu.pelravex.vas.actions.ActionDescriptor;
import eu.pelravex.vas.actions.ActionParamPair;

class ScannedProductCode extends ActionParamPair implements ProductCodeParam {
	private String code;

	ScannedProductCode(ActionDescriptor descriptor) {
		super(descriptor);
	}

	ScannedProductCode(String code) {
		super(null,null);
		this.code = code;
	}

	@Override
	public String getProductCode() {
		return code;
	}
}
