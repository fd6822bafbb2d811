package eu.pelravex.vas.phrases;

/**
 * An implemented by classes providing phrases.
 * 
 */
public interface HasPhrases {

	/**
	 * Returns phrases
	 */
	Phrases getPhrases();

}
