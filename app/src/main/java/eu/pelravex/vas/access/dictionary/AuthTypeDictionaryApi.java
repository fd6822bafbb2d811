package eu.pelravex.vas.access.dictionary;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * 
 * Interfejs Retrofit do pobierania słownika AuthType'a.
 *
 */
public interface AuthTypeDictionaryApi {
	
	/**
	 * Pobiera słownik AuthType'a
	 * @param request żądanie
	 * @return odpowiedź ze słownikiem
	 */
	@POST("/")
	AuthTypeDictionaryResult fetch(@Body AuthTypeDictionaryRequest request);

}
