/*
 * Response to a list request that holds two query results, keyed by data source name: the primary
 * paginated payload and the list info. It reports itself as unavailable if either query has status
 * value 2. It takes the current page from the primary payload, and merging folds a previous
 * result's primary payload into its own.
 */
package eu.pelravex.vas.items.list;

import android.os.Parcel;

import eu.pelravex.vas.communication.model.QueryStatus;
import eu.pelravex.vas.communication.model.Response;
import eu.pelravex.vas.list.pagination.CurrentPageProvider;
import eu.pelravex.vas.model.Mergeable;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.model.objects.AbsListInfo;

/**
 * Response of the getter for the list of products.
 * 
 * 
 */
public abstract class ItemsListResult<T extends ItemsListResult<T, LC>, LC extends Mergeable<LC> & CurrentPageProvider> extends Response implements ListInfoSource,
        UnavailableCheckable, CurrentPageProvider, Mergeable<T> {

    /**
     * Its name is the key for the primary payload and for that payload's query status.
     */
    private VasDataSourceType primaryType;
    private VasDataSourceType infoType;

    protected ItemsListResult(Parcel in, VasDataSourceType primaryType, VasDataSourceType infoType) {
        super(in);
        this.primaryType = primaryType;
        this.infoType = infoType;
    }

    /**
     * @param primaryType
     *            main payload type
     */
    public ItemsListResult(VasDataSourceType primaryType, VasDataSourceType infoType) {
        this.primaryType = primaryType;
        this.infoType = infoType;
    }

    private boolean isQueryFailed(VasDataSourceType type) {
        QueryStatus status = getQueryStatus(type.getName());

        // A missing status counts as not failed.
        return status != null && status.getStatusValue() == 2;
    }

    @SuppressWarnings("unchecked")
    public void mergeFrom(T listProducts) {
        LC main = getPrimaryResult();
        LC previous = listProducts.getPrimaryResult();
        // A previous result without a primary payload leaves this one unchanged.
        if (previous != null) {
            main.mergePrevious(previous);
        }
    }

    @Override
    public AbsListInfo getListInfo() {
        // Cast to AbsListInfo from whatever the response holds under the info type's name.
        return (AbsListInfo) getQueryResult(infoType.getName());
    }

    @Override
    public boolean isUnavailable() {
        return isQueryFailed(primaryType) || isQueryFailed(infoType);
    }

    @SuppressWarnings("unchecked")
    public LC getPrimaryResult() {
        return (LC) getQueryResult(primaryType.getName());
    }

    @Override
    public int getCurrentPage() {
        LC primary = getPrimaryResult();

        // 0 when no primary payload has been received.
        return primary != null ? primary.getCurrentPage() : 0;
    }

    @Override
    public void mergePrevious(T previous) {
        mergeFrom(previous);
    }
}
