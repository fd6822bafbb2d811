package eu.pelravex.vas.about.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

/**
 * Result of {@link MerchantDetailsRequest} sent to the server. It contains detailed information about the merchant.
 * 
 * @see MerchantDetailsQuery
 * @see MerchantDetailsService
 */
public class MerchantDetailsResult extends SingleQueryResult<MerchantDetails> {

   public static final Parcelable.Creator<MerchantDetailsResult> CREATOR = new GenericParcelableCreator<MerchantDetailsResult>(MerchantDetailsResult.class);

   public MerchantDetailsResult() {
      super();
   }

   public MerchantDetailsResult(Parcel source) {
      super(source);
   }
}
