/*
 * Converter that discards its input and always returns null; a single raw instance is shared
 * across all type parameters.
 */
package eu.pelravex.android;

public class NullConverter<FromEvent, ResultEvent> implements Converter<FromEvent, ResultEvent> {
	private static final NullConverter INSTANCE = new NullConverter();

	@SuppressWarnings("unchecked")
	public static <FromEvent, ResultEvent> NullConverter<FromEvent, ResultEvent> getInstance() {
		return INSTANCE;
	}

	@Override
	public ResultEvent convert(FromEvent source) {
		return null;
	}
}
