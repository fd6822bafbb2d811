/*
 * Converter that returns its input unchanged; one shared raw instance serves every type.
 */
package eu.pelravex.android;

public class IdentityConverter<E> implements Converter<E, E> {
	private static IdentityConverter INSTANCE = new IdentityConverter();

	public static <E> IdentityConverter<E> getInstance() {
		return INSTANCE;
	}

	@Override
	public E convert(E source) {
		return source;
	}
}
