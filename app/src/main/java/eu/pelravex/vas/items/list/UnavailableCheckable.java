/*
 * Implemented by results that can report their filter could not be served.
 */
package eu.pelravex.vas.items.list;

public interface UnavailableCheckable {

	boolean isUnavailable();
}
