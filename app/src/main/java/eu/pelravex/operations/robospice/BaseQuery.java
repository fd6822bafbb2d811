/*
 * Base for parcelable queries that pair a request value with the class of the service that runs it
 * and a cache duration. execute hands the stored request to the subclass's runQuery, using the
 * service the caller supplies. Equality and hash use only the request and service class, so two
 * queries that differ only in cache duration count as the same query.
 */
package eu.pelravex.operations.robospice;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.ParcelUtils;

public abstract class BaseQuery<Result, S, Request> implements Parcelable, Expirable, QueryOperation<Result, S> {
	/**
	 * Stays -1 when the two-argument constructor is used.
	 */
	private long cacheDuration = -1l;
	private Request request;
	private Class<S> serviceClass;

	/**
	 * Reads fields in the same order writeToParcel writes them: request, service class, then
	 * duration.
	 */
	protected BaseQuery(Parcel in) {
		request = (Request) ParcelUtils.readObject(in);
		serviceClass = (Class<S>) ParcelUtils.readSerializable(in, getClass().getClassLoader());
		cacheDuration = in.readLong();
	}

	protected BaseQuery(Class<S> serviceClass, Request request) {
		this.serviceClass = serviceClass;
		this.request = request;
	}

	public BaseQuery(Class<S> serviceClass, Request request, long cacheDuration) {
		this(serviceClass, request);
		this.cacheDuration = cacheDuration;
	}

	@Override
	public long getCacheDuration() {
		return cacheDuration;
	}

	@Override
	public Result execute(S service) {
		return runQuery(service, request);
	}

	protected abstract Result runQuery(S service, Request request);

	@Override
	public Class<S> getServiceClass() {
		return serviceClass;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		BaseQuery baseQuery = (BaseQuery) o;

		if (request != null ? !request.equals(baseQuery.request) : baseQuery.request != null) {
			return false;
		}
		// serviceClass must be non-null, since both equals and hashCode call methods on it.
		if (!serviceClass.equals(baseQuery.serviceClass)) {
			return false;
		}

		return true;
	}

	protected Request getRequest() {
		return request;
	}

	@Override
	public int hashCode() {
		int result = serviceClass.hashCode();
		result = 31 * result + (request != null ? request.hashCode() : 0);
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeObject(request, dest);
		ParcelUtils.writeSerializable(serviceClass, dest);
		dest.writeLong(cacheDuration);
	}
}
