/*
 * Network query base that runs an abstract fetch against a service, then attaches a param fixed at
 * construction or restored from a parcel to the result. runQuery casts its untyped context and
 * arguments to Service and Request before calling fetchWithParam. When parcelling, the param is
 * written after the base class state, and the parcel constructor reads it back in that same order.
 */
package eu.pelravex.vas.operations;

import android.os.Parcel;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.app.context.CallRequirements;
import eu.pelravex.vas.cache.CacheEntry;
import eu.pelravex.vas.model.objects.ParamSink;
import eu.pelravex.vas.parameters.Parameters;

public abstract class ReturnedParamQuery<Result extends ParamSink<? super ReturnedParam>, Service, Request extends CallRequirements & AuthorizedQueriesProvider & Parameters & CacheEntry & AdditionalParamsHolder, ReturnedParam>
		extends BaseNetworkQuery
{
	/**
	 * Value set on every non-null result through {@code setParam}.
	 */
	private ReturnedParam param;

	protected ReturnedParamQuery(Parcel parcel)
	{
		super(parcel);
		this.param = ParcelUtils.readObject(parcel);
	}

	public ReturnedParamQuery(Class<Service> service, Request params, long cacheTTL, ReturnedParam param)
	{
		super(service, params, cacheTTL);
		this.param = param;
	}

	protected abstract Result fetch(Service service, Request args);

	@Override
	protected Object runQuery(Object context, Object args)
	{
		// These casts are unchecked, so a context or args of the wrong type fails only later,
		// where the concrete types are used.
		return fetchWithParam((Service) context, (Request) args);
	}

	protected Result fetchWithParam(Service service, Request args)
	{
		Result res = fetch(service, args);
		// A null result is returned as is, and a null param leaves the result without a setParam
		// call.
		if (res != null && param != null)
		{
			res.setParam(this.param);
		}
		return res;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		// Must stay after super.writeToParcel to match the read order in the parcel constructor.
		ParcelUtils.writeObject(param, dest);
	}
}
