/*
 * Adapts a requester to different parameter and value types. The nested parameter is converted to
 * the source's parameter before the request, and the consumer is wrapped so each delivered value
 * is converted before it reaches the caller.
 */
package eu.pelravex.operations;

import eu.pelravex.android.Converter;

public class MappingRequester<MainType, MainParam, NestedType, NestedParam> implements Requester<NestedType, NestedParam> {
	private Requester<? extends MainType, ? super MainParam> source;
	private Converter<? super MainType, ? extends NestedType> valueMapper;
	private Converter<? super NestedParam, ? extends MainParam> paramMapper;

	public MappingRequester(Requester<? extends MainType, ? super MainParam> source,
							Converter<? super MainType, ? extends NestedType> valueMapper,
							Converter<? super NestedParam, ? extends MainParam> paramMapper) {
		this.source = source;
		this.valueMapper = valueMapper;
		this.paramMapper = paramMapper;
	}

	protected MainParam mapParam(NestedParam param) {
		return paramMapper.convert(param);
	}

	@Override
	public void request(Consumer<? super NestedType> consumer, NestedParam param) {
		// The parameter is converted once per request, while each value the source delivers is
		// converted separately through deliver.
		source.request(wrap(consumer), mapParam(param));
	}

	protected void deliver(MainType t, Consumer<? super NestedType> consumer) {
		consumer.accept(mapValue(t));
	}

	protected Consumer<MainType> wrap(Consumer<? super NestedType> consumer) {
		return new MappingConsumer(this, consumer);
	}

	protected NestedType mapValue(MainType t) {
		return valueMapper.convert(t);
	}
}
