/*
 * A query operation whose request value is a fixed ShopListEmbAppsQuery built once per instance.
 * That query is handed, with the loader, to the constant-value base.
 */
package eu.pelravex.vas.shoplist.appwidget;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.operations.ConstantValueOperation;
import eu.pelravex.vas.shoplist.model.ShopListEmbAppsQuery;
import eu.pelravex.vas.shoplist.model.ShopListEmbAppsResult;

public class EmbAppsQueryOperation extends ConstantValueOperation<ShopListEmbAppsQuery, ShopListEmbAppsResult> {

    public EmbAppsQueryOperation(Loader<? super ShopListEmbAppsQuery, ShopListEmbAppsResult> operationFactory) {
        super(operationFactory, new ShopListEmbAppsQuery());
    }

}
