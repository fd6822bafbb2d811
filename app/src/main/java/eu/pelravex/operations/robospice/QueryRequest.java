/*
 * SpiceRequest whose network load runs the wrapped query against a service injected through
 * setService; getService returns null until that call.
 */
package eu.pelravex.operations.robospice;

import com.octo.android.robospice.request.SpiceRequest;

public class QueryRequest<Result, Query extends QueryOperation<Result, Service>, Service> extends SpiceRequest<Result> {
	private Service service;
	private Query query;

	public QueryRequest(Class<Result> clazz, Query query) {
		super(clazz);
		this.query = query;
	}

	@Override
	public Result loadDataFromNetwork() {
		return executeQuery(query);
	}

	protected Result executeQuery(Query query) {
		return query.execute(getService());
	}


	public Class<Service> getServiceClass() {
		return query.getServiceClass();
	}

	/**
	 * RetrofitSpiceService calls this from addRequest with the service for getServiceClass.
	 */
	public void setService(Service service) {
		this.service = service;
	}

	protected Service getService() {
		return service;
	}
}
