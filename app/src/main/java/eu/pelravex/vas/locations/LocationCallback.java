/*
 * Single-method callback for a confirmed location choice; LocationSelector's listener extends it
 * with a cancel case.
 */
package eu.pelravex.vas.locations;

public interface LocationCallback {

	void onConfirmed();
}
