/*
 * Adapts a form submission to a server request. Each enqueued parameter map becomes an AuthRequest
 * with the fixed auth type, and the requester delivers the answer to the consumer.
 */
package eu.pelravex.vas.access;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Queue;
import eu.pelravex.operations.Requester;

import java.util.Map;

public class AuthSubmitOperation<T>  implements Queue<Map<String, Object>> {
    private Requester<? extends T, ? super AuthRequest> requester;
    private Consumer<? super T> consumer;
    private String authType;
    
    public AuthSubmitOperation(Requester<? extends T, ? super AuthRequest> requester, Consumer<? super T> consumer, String authType) {
	this.requester = requester;
	this.consumer = consumer;
	this.authType = authType;
    }
    
    @Override
    public void enqueue(Map<String, Object> parameter) {
        // A new AuthRequest is built on every call, pairing the type entry with the submitted map
        // as its parameters.
        requester.request(consumer, new AuthRequest(new AuthTypeParam(authType), new AuthParams(parameter)));
    }
    
}
