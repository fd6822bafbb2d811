/*
 * Converter that maps any object to its runtime class; one shared raw instance serves every type
 * parameter, and a null object throws NullPointerException.
 */
package eu.pelravex.android;

public class ClassExtractor<T> implements Converter {
	private static final ClassExtractor INSTANCE = new ClassExtractor();

	@SuppressWarnings("unchecked")
	public static <T> ClassExtractor<T> getInstance() {
		return INSTANCE;
	}

	public Class<? extends T> classOf(T object) {
		return (Class<? extends T>) object.getClass();
	}

	@Override
	public Object convert(Object object) {
		return classOf((T) object);
	}
}
