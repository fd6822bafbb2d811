package eu.pelravex.vas.actions;

import eu.pelravex.android.event.KeyFilter;
import eu.pelravex.operations.event.OperationMessage;

/**
 * Filter matching operation messages by the first value of their envelope.
 * 
 * @param <Type>
 *            Command/query type
 */
public class ResultEventHandler<Type> extends KeyFilter {
    public ResultEventHandler(Object key) {
        super(key);
    }

    @SuppressWarnings("unchecked")
    protected Object extractResult(OperationMessage<Type> event) {
        return event.getEnvelope().getFirst();
    }

    /**
     * The key that KeyFilter compares is the first value of the message envelope; an event that is
     * not an OperationMessage fails the cast.
     */
    @Override
    protected Object extractKey(Object event) {
        return extractResult((OperationMessage<Type>) event);
    }

}
