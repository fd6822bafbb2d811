/*
 * Reports whether an object may be cancelled; FragmentUtils.canCancel treats null as not
 * cancellable.
 */
package eu.pelravex.vas.fragments;

public interface Cancellable {
	boolean isCancellable();
}
