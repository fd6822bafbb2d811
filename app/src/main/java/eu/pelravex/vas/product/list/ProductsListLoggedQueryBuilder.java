/*
 * Paged operation for product lists that wraps each page's query in a LoggedQuery. Every page
 * request is tagged with the given window and the ProductsListContent data source type.
 */
package eu.pelravex.vas.product.list;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.list.pagination.PageSpec;
import eu.pelravex.vas.list.pagination.PagedOperation;
import eu.pelravex.vas.logging.LoggedQuery;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.product.list.model.ProductsListQuery;
import eu.pelravex.vas.product.list.model.ProductsListRequest;
import eu.pelravex.vas.product.list.model.ProductsListResult;
import eu.pelravex.vas.windows.NamedWindow;

public class ProductsListLoggedQueryBuilder extends PagedOperation<LoggedQuery, ProductsListResult, ProductsListParams> {

    /**
     * Window attached to each LoggedQuery this builder creates.
     */
    private NamedWindow logger;

    public ProductsListLoggedQueryBuilder(Loader<? super LoggedQuery, ProductsListResult> productsListResultLoader,
                                          ContextInfoProvider contextInfoProvider, PageSpec pageSpec, NamedWindow logger) {
        super(productsListResultLoader, contextInfoProvider, pageSpec);
        this.logger = logger;
    }

    @Override
    protected LoggedQuery buildQuery(ProductsListParams params, PageSpec spec, ProductsListResult result) {
        // The request is built from the list parameters and page spec, and the result handed in by
        // PagedOperation goes into the query alongside it.
        return new LoggedQuery<>(new ProductsListQuery(ProductsListRequest.create(params, spec), result), logger,
                                 VasDataSourceType.ProductsListContent);
    }

}
