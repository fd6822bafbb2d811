/*
 * Adapts one OperationRunner to other parameter and result types. The constructor takes the
 * wrapped runner and two converters. On run, the key is converted right away, and the caller's
 * setter is wrapped in a MappingCallback. The result is converted only when the wrapped runner
 * calls back.
 */
package eu.pelravex.vas.locations.operations;

import eu.pelravex.android.Converter;
import eu.pelravex.form.ValueSetter;
import eu.pelravex.vas.base.OperationRunner;

// Converts the params before running the wrapped operation and converts its result before passing it on
public class MappingOperation<ReceiverType, ParamsType, HintsParams, HintsResult>
        implements
        OperationRunner<ReceiverType, ParamsType> {
    private OperationRunner<HintsResult, ? super HintsParams> operation;
    /**
     * Left package-private so MappingCallback can read it when each result arrives.
     */
    Converter<HintsResult, ReceiverType> resultMapper;
    private Converter<ParamsType, HintsParams> paramsMapper;

    public MappingOperation(OperationRunner<HintsResult, ? super HintsParams> operation, Converter<HintsResult, ReceiverType> resultMapper,
            Converter<ParamsType, HintsParams> paramsMapper) {
        this.operation = operation;
        this.resultMapper = resultMapper;
        this.paramsMapper = paramsMapper;
    }

    @Override
    public void run(ValueSetter<? super ReceiverType> callback, ParamsType key) {
        // The params conversion happens synchronously before the wrapped run. If paramsMapper
        // throws, the wrapped runner is never called and no callback fires.
        operation.run(new MappingCallback<>(this, callback), paramsMapper.convert(key));
    }
}
