/*
 * Resolves a theme name to a presenter through two cache layers: a NodeCache wraps each loaded
 * model in a ChainNode, and ThemeNodeCache turns that node into a presenter once per name.
 */
package eu.pelravex.config;

public class CachedThemeResolver<M, P> implements ThemeResolverResult<P> {

	private ThemeNodeCache<M, P> cache;

	public CachedThemeResolver(ModelLoader<M> loader, EntryPresenterFactory<M, P> presenterFactory) {
		super();
		NodeCache<M> loader2 = new NodeCache<M>(loader);
		this.cache = new ThemeNodeCache<M, P>(loader2, presenterFactory);
	}

	@Override
	public P resolve(String name) {
		return cache.load(name);
	}

	private static class ThemeNodeCache<M, P> extends ConvertingCache<ChainNode<M>, P> {

		private ModelLoader<ChainNode<M>> loader2;

		private EntryPresenterFactory<M, P> factory;

		public ThemeNodeCache(ModelLoader<ChainNode<M>> loader, EntryPresenterFactory<M, P> factory) {
			super(loader);
			this.loader2 = loader;
			this.factory = factory;
		}

		@Override
		protected P convert(ChainNode<M> object) {
			// The node cache goes to the factory as its entry loader, so nodes loaded later are
			// the same cached instances.
			return factory.create(object, loader2);
		}
	}
}
