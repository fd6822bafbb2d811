/*
 * The request body is serialized as an XML element named rq and asks for the MerchantDetails data
 * source through a GetDsQueryObject. The Parcel constructor restores it.
 */
package eu.pelravex.vas.about.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

/**
 * Request for merchant details.
 */
@Root(name = "rq")
public class MerchantDetailsRequest extends Request {

   public static final Parcelable.Creator<MerchantDetailsRequest> CREATOR = new GenericParcelableCreator<MerchantDetailsRequest>(MerchantDetailsRequest.class);


   public MerchantDetailsRequest() {
      // No merchant identifier or other parameter is set here; the data source type is the only
      // input.
      super(new GetDsQueryObject(VasDataSourceType.MerchantDetails));
   }

   public MerchantDetailsRequest(Parcel source) {
      super(source);
   }

}
