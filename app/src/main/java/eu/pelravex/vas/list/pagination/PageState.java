/*
 * Combines what was loaded (PageInfo) with what to request next (PageSpec).
 */
package eu.pelravex.vas.list.pagination;

public interface PageState extends PageInfo, PageSpec {

}
