/*
 * A data list that also reports its paging state.
 */
package eu.pelravex.vas.list.pagination;

import eu.pelravex.vas.model.ListDataProvider;

public interface PagedData<T> extends PageInfo, ListDataProvider<T> {

}
