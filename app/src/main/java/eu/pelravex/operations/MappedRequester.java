/*
 * Adds the parameterless refresh to MappingRequester. The source is kept again as a ValueRequester
 * so that request(consumer) can be forwarded, with the consumer wrapped so the refreshed value is
 * converted by valueMapper.
 */
package eu.pelravex.operations;

import eu.pelravex.android.Converter;

public class MappedRequester<MainType, MainParam, NestedType, NestedParam>
		extends MappingRequester<MainType, MainParam, NestedType, NestedParam>
		implements ValueRequester<NestedType, NestedParam> {
	private ValueRequester<? extends MainType, ? super MainParam> source;

	public MappedRequester(ValueRequester<? extends MainType, ? super MainParam> source, Converter<? super MainType, ? extends NestedType> valueMapper,
						   Converter<? super NestedParam, ? extends MainParam> paramMapper) {
		super(source, valueMapper, paramMapper);
		this.source = source;
	}

	@Override
	public void request(Consumer<? super NestedType> consumer) {
		source.request(wrap(consumer));
	}
}
