/*
 * Request operation that loads the linking form for a step code. request narrows the untyped input
 * to a String and forwards it to the base class. createRequest wraps it in an
 * OuterAccountLinkingFormQuery. Non-String input fails with a ClassCastException.
 */
package eu.pelravex.vas.outeraccount;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.outeraccount.model.OuterAccountLinkingFormQuery;
import eu.pelravex.vas.outeraccount.model.OuterAccountLinkingFormResult;

public class OuterFormLoader extends RequestOperation {

    protected OuterFormLoader(Loader loader, ContextInfoProvider contextInfoProvider) {
        super(loader, contextInfoProvider);
    }

    protected OuterAccountLinkingFormQuery createQuery(String stepCode) {
        return new OuterAccountLinkingFormQuery(stepCode);
    }

    @Override
    public void request(Consumer consumer, Object input) {
        // Because of the cast, this call resolves to the String overload below rather than back to
        // this method.
        this.request(consumer, (String)input);
    }

    public void request(Consumer<? super OuterAccountLinkingFormResult> consumer, String stepCode) {
        super.request(consumer, stepCode);
    }

    @Override
    protected ContextAware createRequest(Object input) {
        return this.createQuery((String)input);
    }

}
