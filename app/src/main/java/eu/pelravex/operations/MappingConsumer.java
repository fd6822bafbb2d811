/*
 * Receives a source value and hands it to the owning requester, which converts it and passes the
 * result to the delegate.
 */
package eu.pelravex.operations;

class MappingConsumer implements Consumer {
    final MappingRequester owner;
    final Consumer delegate;

    MappingConsumer(MappingRequester owner, Consumer delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void accept(Object data) {
        owner.deliver(data, delegate);
    }
}
