/*
 * Tries the primary loader first and, only when it returns null, asks the fallback resolver with
 * the fixed parameter given at construction.
 */
package eu.pelravex.config;

public class FallbackLoader<T, P> implements ModelLoader<T> {

	private ModelLoader<T> loader;

	private EntryModelResolver<T, ? super P> fallback;

	private P parameter;

	public FallbackLoader(ModelLoader<T> loader, EntryModelResolver<T, ? super P> fallback, P parameter) {
		super();
		this.loader = loader;
		this.fallback = fallback;
		this.parameter = parameter;
	}

	@Override
	public T load(String name) {
		T model = loader.load(name);
		if (model == null) {
			model = fallback.resolveModel(name, parameter);
		}

		return model;
	}

}
