/*
 * Wraps a LoggedRequest as a parcelable network query that records a logger visit each time it
 * runs. Most query methods hand straight through to the wrapped request, and the wrapper adds a
 * window name and a query name read once at construction. On execute it builds a fresh tag from
 * the query name, gives it to the request, and restarts the logger visit for this window under
 * that tag before running the request. Equality and hashing use only the query name and the
 * request, so the window name plays no part in them.
 */
package eu.pelravex.vas.logging;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.style.Named;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.access.AuthLevelHolder;
import eu.pelravex.vas.app.context.ParamsContributor;
import eu.pelravex.vas.cache.CacheEntry;
import eu.pelravex.vas.operations.AdditionalParamsHolder;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.parameters.Parameters;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.windows.NamedWindow;

import java.util.Collection;
import java.util.Random;

public class LoggedQuery<Result, Service> implements NetworkQuery<Result, Service>, ContextAware, NamedWindow {
	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator<LoggedQuery> CREATOR = new GenericParcelableCreator<>(LoggedQuery.class);
	private LoggedRequest<? extends Result, Service> request;
	private String windowName;
	private String queryName;
	private static final Random random = new Random();

	@SuppressWarnings("unchecked")
	public LoggedQuery(Parcel in) {
		this.request = (LoggedRequest<? extends Result, Service>) in.readParcelable(LoggedRequest.class.getClassLoader());
		this.windowName = in.readString();
		this.queryName = in.readString();
	}

	/**
	 * The window and query names are copied out here, so later changes to target or name are not
	 * seen by this query.
	 */
	public LoggedQuery(LoggedRequest<? extends Result, Service> request, NamedWindow target, Named name) {
		this.request = request;
		this.windowName = target.getWindowName();
		this.queryName = name.getName();
	}

	/**
	 * Ending first matters because StayTimeLogger.startVisit keeps an existing visit for the same
	 * window; without endVisit the new tag would never replace the old one. The tag reaches the
	 * logger as the visit's command id.
	 */
	private void logQuery(String tag) {
		VasContext.getInstance().getLogger().endVisit(this);
		VasContext.getInstance().getLogger().startVisit(this, tag);
	}

	/**
	 * prefix + name is string concatenation because name is a String, and each char is between 'a'
	 * and 'z'; for example "load" may become "kloadq".
	 */
	private static String wrapTag(String name) {
		char prefix = (char) ('a' + random.nextInt(26));
		char suffix = (char) ('a' + random.nextInt(26));
		return prefix + name + suffix;
	}

	@Override
	public long getCacheDuration() {
		return request.getCacheDuration();
	}

	@Override
	public Result execute(Service connection) {
		// A new tag on each run, so repeated executions of the same query usually carry different
		// command ids (only 26 x 26 = 676 letter pairs exist).
		String tag = wrapTag(this.queryName);
		request.setTag(tag);
		logQuery(tag);
		return request.execute(connection);
	}

	@Override
	public void applyContext(ParamsContributor context) {
		request.applyContext(context);
	}

	@Override
	public Class<Service> getServiceClass() {
		return request.getServiceClass();
	}

	@Override
	public CacheEntry getEntry() {
		return request.getEntry();
	}

	@Override
	public AdditionalParamsHolder getRequestContext() {
		return request.getRequestContext();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Must stay in the same order as the Parcel constructor reads.
		dest.writeParcelable(request, flags);
		dest.writeString(windowName);
		dest.writeString(queryName);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Parameters getDataContext() {
		return request.getDataContext();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		LoggedQuery that = (LoggedQuery) o;

		if (queryName != null ? !queryName.equals(that.queryName) : that.queryName != null) return false;
		if (request != null ? !request.equals(that.request) : that.request != null) return false;

		return true;
	}

	@Override
	public Collection<? extends AuthLevelHolder> getAuthorizedQueries() {
		return request.getAuthorizedQueries();
	}

	@Override
	public String getWindowName() {
		return windowName;
	}

	@Override
	public int hashCode() {
		// Same fields as equals, combined with the usual 31 multiplier; a null field counts as 0.
		int result = queryName != null ? queryName.hashCode() : 0;
		result = 31 * result + (request != null ? request.hashCode() : 0);
		return result;
	}

	@Override
	public boolean isLocationRequired() {
		return request.isLocationRequired();
	}
}
