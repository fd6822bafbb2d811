package eu.pelravex.vas.utils.collection;

import eu.pelravex.android.Converter;

/**
 * IndexedSource wrapper with on-the-fly conversion to NestedType
 *
 *
 * @param <NestedType>
 *            element type of returned objects
 * @param <MainType>
 *            element type of source objects
 */
public class MappedAccessor<NestedType, MainType> implements IndexedSource<NestedType> {

	/**
	 * Each get converts afresh through mapper. No result is cached.
	 */
	private IndexedSource<? extends MainType> source;
	private Converter<? super MainType, ? extends NestedType> mapper;

	/**
	 *
	 * @param source
	 *            object source
	 * @param mapper
	 *            source element to returned element converter
	 */
	public MappedAccessor(IndexedSource<? extends MainType> source, Converter<? super MainType, ? extends NestedType> mapper) {
		this.source = source;
		this.mapper = mapper;
	}

	/**
	 * The index is passed to source unchanged, so the valid range is the source's.
	 */
	@Override
	public NestedType get(int index) {
		return mapper.convert(source.get(index));
	}
}
