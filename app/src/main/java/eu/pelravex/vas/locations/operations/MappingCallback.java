/*
 * Result callback for MappingOperation. It converts each result with the owning operation's result
 * converter and then hands it to the caller's setter.
 */
package eu.pelravex.vas.locations.operations;

import eu.pelravex.form.ValueSetter;

class MappingCallback<ReceiverType, ParamsType, HintsParams, HintsResult>
        implements ValueSetter<HintsResult> {
    /**
     * The owner is kept instead of the converter alone, so each result uses whatever resultMapper
     * the owner holds at call time.
     */
    final MappingOperation<ReceiverType, ParamsType, HintsParams, HintsResult> owner;
    final ValueSetter<? super ReceiverType> callback;

    MappingCallback(MappingOperation<ReceiverType, ParamsType, HintsParams, HintsResult> owner, ValueSetter<? super ReceiverType> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void applyValue(HintsResult value) {
        // The caller's setter is invoked only when the wrapped runner calls applyValue, and once
        // per such call.
        callback.applyValue(owner.resultMapper.convert(value));
    }
}
