/*
 * Builds the requesters behind the product details screen from the fragment's query executor:
 * product types, full details and description. The details and description requesters are wrapped
 * with a converter that turns a section into a query key through the supplied SectionIdSource. For
 * details the key is a plain Long section id; for descriptions it is a PlaceDetailsKey that pairs
 * that id with the section's second id. The details requester joins a units-and-statuses query
 * with the details query through ProductUnitsStatusesLoader.
 */
package eu.pelravex.vas.product.details;

import eu.pelravex.android.Converter;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.model.objects.AbsItemTypes;
import eu.pelravex.vas.operations.Refreshable;
import eu.pelravex.vas.product.ProductUnitsStatusesLoader;
import eu.pelravex.vas.product.details.model.ProductDescription;
import eu.pelravex.vas.product.details.model.ProductDescriptionResult;
import eu.pelravex.vas.product.details.model.ProductDetails;
import eu.pelravex.vas.product.details.model.ProductDetailsResult;
import eu.pelravex.vas.product.details.model.ProductTypesResult;
import eu.pelravex.vas.product.model.UnitsAndStatusesOperation;
import eu.pelravex.vas.product.model.UnitsAndStatusesResult;
import eu.pelravex.vas.sections.PlaceDetailsKey;
import eu.pelravex.vas.sections.SectionQueryProvider;
import eu.pelravex.vas.ui.Toggleable;

public class ProductDetailsOperations
extends SectionQueryProvider {
    private BaseFragment fragment;

    /**
     * The fragment is kept for its fragment helper and is also passed to the details operation.
     */
    ProductDetailsOperations(BaseFragment fragment, Refreshable refresh, Toggleable toggle) {
        super(fragment, refresh, toggle);
        this.fragment = fragment;
    }

    /**
     * Each call makes a new mapper bound to the given id source.
     */
    private Converter<AbsItemTypes.Section, Long> sectionIdMapper(final SectionIdSource idStrategy) {
        return new SectionIdMapper(this, idStrategy);
    }

    private static Converter<AbsItemTypes.Section, PlaceDetailsKey> sectionSummaryMapper(final SectionIdSource idStrategy) {
        return new SectionSummaryMapper(idStrategy);
    }

    public Requester<? extends ProductTypesResult, ? super Void> productTypesOperation() {
        return new  ProductTypesOperation(getQueryExecutor().getLoader(ProductTypesResult.class), fragment.getFragmentHelper());
    }

    public Requester<? extends ProductDetails, ? super AbsItemTypes.Section> detailsOperation(final SectionIdSource idStrategy) {
        ProductDetailsOperation productDetails = new ProductDetailsOperation(getQueryExecutor().getLoader(ProductDetailsResult.class), fragment.getFragmentHelper(), fragment);
        UnitsAndStatusesOperation counters = new UnitsAndStatusesOperation(getQueryExecutor().getLoader(UnitsAndStatusesResult.class), fragment.getFragmentHelper());

        // The converter produces the Long id expected by the combined loader from the incoming
        // section.
        return wrapQuery(new ProductUnitsStatusesLoader(counters, productDetails), sectionIdMapper(idStrategy));
    }

    public Requester<? extends ProductDescription, ? super AbsItemTypes.Section> descriptionOperation(final SectionIdSource idStrategy) {
        return wrapQuery(new ProductDescriptionOperation(getQueryExecutor().getLoader(ProductDescriptionResult.class), fragment.getFragmentHelper()), sectionSummaryMapper(idStrategy));
    }
}
