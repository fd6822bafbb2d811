/*
 * Static factories that expose the package-private areas and countries list operations as
 * AbstractLoader instances. The areas operation takes AreasListParams and the countries operation
 * takes a String. Each wraps the given lower-level loader, and the countries operation also takes
 * a context info provider.
 */
package eu.pelravex.vas.address;

import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.address.model.AreasListQuery;
import eu.pelravex.vas.address.model.AreasListResult;
import eu.pelravex.vas.address.model.CountriesListQuery;
import eu.pelravex.vas.address.model.CountriesListResult;
import eu.pelravex.vas.base.components.ContextInfoProvider;

public class AddressOperations {

    public static AbstractLoader<?, ? extends AreasListResult, ? super AreasListParams> areasListOperation(
            Loader<? super AreasListQuery, AreasListResult> questionAnswerSuperLoader) {
        return new AreasListOperation(questionAnswerSuperLoader);
    }
    
    public static AbstractLoader<?, ? extends CountriesListResult, ? super String> countriesListOperation(
            Loader<? super CountriesListQuery, CountriesListResult> loader, ContextInfoProvider contextInfoProvider) {
        return new CountriesListOperation(loader, contextInfoProvider);
    }
}
