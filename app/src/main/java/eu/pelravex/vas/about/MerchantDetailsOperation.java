/*
 * Supplies the merchant details request for RequestOperation, which MerchantDetailsDialog builds
 * from a loader queried from its activity's controller plus that controller.
 */
package eu.pelravex.vas.about;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.about.model.MerchantDetailsQuery;
import eu.pelravex.vas.about.model.MerchantDetailsResult;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.RequestOperation;

/**
 * Operation to download merchant details
 * 
 * @see MerchantDetails
 */
public class MerchantDetailsOperation extends RequestOperation<MerchantDetailsQuery, MerchantDetailsResult, Void> {

   public MerchantDetailsOperation(Loader loader, ContextInfoProvider contextInfoProvider) {
      super(loader, contextInfoProvider);
   }

   @Override
   protected MerchantDetailsQuery createRequest(Void args) {
      // Ignores the argument; each call builds a fresh query with its own request object and the
      // MerchantDetails cache time.
      return new MerchantDetailsQuery();
   }
}
