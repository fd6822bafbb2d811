/*
 * Builds the request that asks the ShopListEmbApps data source for its data with no extra
 * parameters. Simple XML serializes it with root element "rq". The Parcel constructor and CREATOR
 * let it be passed between Android components as a Parcelable.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

/**
 * Get all apps definitions for Apps that uses ShopLists as embedded objects
 * 
 */
@Root(name = "rq")
public class ShopListEmbAppsRequest extends Request {

	public ShopListEmbAppsRequest() {
		super(new GetDsQueryObject(VasDataSourceType.ShopListEmbApps));
	}

	public static final Parcelable.Creator<ShopListEmbAppsRequest> CREATOR = new GenericParcelableCreator<>(ShopListEmbAppsRequest.class);

	public ShopListEmbAppsRequest(Parcel in) {
		super(in);
	}

}
