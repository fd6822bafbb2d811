package eu.pelravex.vas.access.dictionary;

import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Loader;

/**
 * Operacja tworząca zapytanie o słownik AuthType'a na podstawie parametrów.
 *
 */
public class AuthTypeDictionaryOperation extends AbstractLoader {

	public AuthTypeDictionaryOperation(Loader successor) {
		super(successor);
	}

	/**
	 * Tworzy zapytanie o słownik na podstawie parametrów.
	 * @param authId parametry żądania słownika
	 * @return zapytanie o słownik AuthType'a
	 */
	protected AuthTypeDictionaryQuery toQuery(AuthTypeDictionaryParams authId) {
		return new AuthTypeDictionaryQuery(new AuthTypeDictionaryRequest(authId));
	}
	
	@Override
	protected Object keyOf(Object parameter) {
		// A parameter that is not an AuthTypeDictionaryParams fails here with ClassCastException
		// before any request is built.
		return toQuery((AuthTypeDictionaryParams) parameter);
	}

}
