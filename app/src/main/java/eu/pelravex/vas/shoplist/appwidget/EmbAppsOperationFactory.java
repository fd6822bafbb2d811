/*
 * Builds the requester that fetches the embedded-app list. A query operation for the result type
 * is wrapped in a mapped requester, with a nested extractor and an identity converter shaping the
 * value that consumers receive.
 */
package eu.pelravex.vas.shoplist.appwidget;

import eu.pelravex.android.IdentityConverter;
import eu.pelravex.operations.MappedRequester;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.base.components.BaseComponent;
import eu.pelravex.vas.operations.NestedExtractor;
import eu.pelravex.vas.shoplist.model.ShopListEmbApps;
import eu.pelravex.vas.shoplist.model.ShopListEmbAppsResult;

public class EmbAppsOperationFactory {

    public static Requester<? extends ShopListEmbApps, ? super Void> createOperation(BaseComponent component) {
        return new MappedRequester<>(new EmbAppsQueryOperation(component.queryFor(ShopListEmbAppsResult.class)), NestedExtractor.getInstance(),
                IdentityConverter.getInstance());
    }
}
