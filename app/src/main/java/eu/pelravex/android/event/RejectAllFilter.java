/*
 * Filter whose test returns false for every event.
 */
package eu.pelravex.android.event;

/**
 * Odrzuca wszystko.
 */
final class RejectAllFilter implements Filter<Object> {

	@Override
	public boolean test(Object event) {
		return false;
	}

}
