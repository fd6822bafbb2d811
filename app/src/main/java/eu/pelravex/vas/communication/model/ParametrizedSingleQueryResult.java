/*
 * Extends a single query result so it is itself a ParamSink. Each setParam is forwarded to the
 * wrapped result, and the call does nothing while that result is null.
 */
package eu.pelravex.vas.communication.model;

import android.os.Parcel;

import eu.pelravex.vas.model.objects.ParamSink;

public abstract class ParametrizedSingleQueryResult<R extends ParamSink<? super P>, P> extends SingleQueryResult<R> implements ParamSink<P> {

	protected ParametrizedSingleQueryResult() { }

	protected ParametrizedSingleQueryResult(Parcel in) {
		super(in);
	}

	@Override
	public void setParam(P param) {
		ParamSink<? super P> result = getResult();
		if (result != null) { 
			result.setParam(param);
		}
	}
}
