/*
 * Package-private request, serialized under an rq XML root, that wraps a single GetDsQueryObject
 * for the SimplifiedProductsList data source. The static create method is the only public way to
 * build one.
 */
package eu.pelravex.vas.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.BaseSerializableQuery;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
class SimplifiedProductsListRequest extends Request
{
	public static final Parcelable.Creator<SimplifiedProductsListRequest> CREATOR = new GenericParcelableCreator<>(SimplifiedProductsListRequest.class);

	protected SimplifiedProductsListRequest(Parcel in)
	{
		super(in);
	}

	private SimplifiedProductsListRequest(BaseSerializableQuery... serializables)
	{
		super(serializables);
	}

	public static SimplifiedProductsListRequest create(ContextFilterParameters filterParameters)
	{
		GetDsQueryObject query = new GetDsQueryObject(VasDataSourceType.SimplifiedProductsList);
		SimplifiedProductsListRequest request = new SimplifiedProductsListRequest(query);
		// Mode and text go into the query object, while the context contributor receives the
		// request itself as both arguments. So its parameters land on the request, where
		// SimplifiedProductsListQuery later reads EACtx.
		filterParameters.configure(query);
		filterParameters.getContext().addParameters(request, request);
		return request;
	}
}
