/*
 * Result event holding a status code, an exception or an operation cycle, whichever the chosen
 * constructor sets. Fields a constructor leaves unset keep their defaults: code 0 and null. The
 * three shared converters build instances from each kind of input.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.Converter;
import eu.pelravex.operations.event.OperationCycle;

/**
 * Exemplary implementation of {@link OperationResultEvent}.
 * 
 */
public class OperationStatus implements OperationResultEvent {

    public static final Converter<Integer, OperationResultEvent> integerMapper = new IntegerStatusMapper();

    public static final Converter<Exception, OperationResultEvent> exceptionMapper = new ExceptionStatusMapper();

    public static final Converter<OperationCycle, OperationResultEvent> cycleMapper = new CycleStatusMapper();

    private int code;
    private Exception exception;
    private OperationCycle cycle;

    /**
     * A code-only status has null exception and cycle, so callers must not treat code 0 as proof
     * that the other fields are set.
     */
    public OperationStatus(int code) {
        this.code = code;
    }

    public OperationStatus(OperationCycle what) {
        cycle = what;
    }

    public OperationStatus(Exception what) {
        this.exception = what;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public OperationCycle getCycle() {
        return cycle;
    }
}
