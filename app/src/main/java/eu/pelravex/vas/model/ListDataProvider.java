/*
 * Declares a source that supplies its contents as a list of items.
 */
package eu.pelravex.vas.model;

import java.util.List;

public interface ListDataProvider<T> {
	List<T> getData();
}
