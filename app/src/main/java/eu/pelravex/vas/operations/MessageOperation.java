/*
 * Passes one fixed message to a text sink each time it runs, so running twice sends the message
 * twice. It never reports being cancelled.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.operations.Operation;

/**
 * Sends message to specified sink.
 * 
 */
public class MessageOperation implements Operation {
    private CharSequence message;
    private TextConsumer sink;

    public MessageOperation(CharSequence message, TextConsumer sink) {
        this.message = message;
        this.sink = sink;
    }

    @Override
    public void run() {
        sink.accept(message);
    }

    @Override
    public boolean isCancelled() {
        return false;
    }
}
