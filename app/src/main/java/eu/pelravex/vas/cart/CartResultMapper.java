/*
 * Converts event records that carry an OperationFailureReason into records that carry an
 * ActionEvent. The query and operation are kept, and the event is wrapped in ActionEventImpl.
 * convert is the untyped entry point the mapping registry calls, so it casts its input.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.android.Converter;
import eu.pelravex.operations.event.EventRecord;
import eu.pelravex.vas.operations.ActionEvent;
import eu.pelravex.vas.operations.ActionEventImpl;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.OperationFailureReason;

final class CartResultMapper implements Converter {

    public EventRecord<NetworkQuery, ActionEvent> toActionEventRecord(EventRecord<NetworkQuery, OperationFailureReason> record) {
        return new EventRecord<NetworkQuery, ActionEvent>(record.getQuery(),
                record.getOperation(),
                new ActionEventImpl(record.getEvent()));
    }

    @Override
    public Object convert(Object record) {
        return toActionEventRecord((EventRecord) record);
    }
}
