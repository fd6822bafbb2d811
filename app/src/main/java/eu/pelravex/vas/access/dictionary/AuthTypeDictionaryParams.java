package eu.pelravex.vas.access.dictionary;

import eu.pelravex.vas.access.AuthTypeParam;
import eu.pelravex.vas.parameters.Parameters;

/**
 * 
 * Parametry żądania słownika AuthType'a, rozszerzone o kod słownika.
 *
 */
public class AuthTypeDictionaryParams extends AuthTypeParam {
	
	private String code;
	
	/**
	 * 
	 * @param payerPath wartość przekazywana do AuthTypeParam
	 * @param code kod słownika, wysyłany jako parametr "Code"
	 */
	public AuthTypeDictionaryParams(String payerPath, String code) {
		super(payerPath);
		this.code = code;
	}

	@Override
	public void configure(Parameters parameters) {
		super.configure(parameters);
		// "Code" is added after the AuthTypeParam parameters, so both sets go in the same request.
		parameters.addParameter("Code", code);
	}

}
