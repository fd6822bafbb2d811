/*
 * Loader that turns AreasListParams into an AreasListQuery and uses that same query as the request
 * key, wrapping the given loader.
 */
package eu.pelravex.vas.address;

import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.address.model.AreasListQuery;
import eu.pelravex.vas.address.model.AreasListResult;

class AreasListOperation extends AbstractLoader<AreasListQuery, AreasListResult, AreasListParams> {

    public AreasListOperation(Loader<? super AreasListQuery, AreasListResult> loader) {
        super(loader);
    }

    protected AreasListQuery createQuery(AreasListParams param) {
        return new AreasListQuery(param);
    }

    @Override
    protected AreasListQuery keyOf(AreasListParams param) {
        return createQuery(param);
    }
}
