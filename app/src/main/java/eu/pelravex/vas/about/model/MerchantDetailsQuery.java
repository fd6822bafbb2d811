/*
 * Describes a network query for merchant details. The default constructor fixes the Retrofit
 * service type, a new MerchantDetailsRequest and the MerchantDetails data source's cache time.
 * runQuery sends that request through the service's fetchDetails.
 */
package eu.pelravex.vas.about.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

/**
 * Request for merchant details.
 */
public class MerchantDetailsQuery extends BaseNetworkQuery<MerchantDetailsResult, MerchantDetailsService, MerchantDetailsRequest> {

   public static final Parcelable.Creator<MerchantDetailsQuery> CREATOR = new GenericParcelableCreator<MerchantDetailsQuery>(MerchantDetailsQuery.class);

   public MerchantDetailsQuery() {
      super(MerchantDetailsService.class, new MerchantDetailsRequest(), VasDataSourceType.MerchantDetails.getCacheTime());
   }

   protected MerchantDetailsQuery(Parcel source) {
      super(source);
   }

   @Override
   protected MerchantDetailsResult runQuery(MerchantDetailsService service, MerchantDetailsRequest request) {
      // This is a synchronous Retrofit call, since fetchDetails returns the result directly.
      return service.fetchDetails(request);
   }
}
