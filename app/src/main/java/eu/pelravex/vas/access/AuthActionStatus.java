/*
 * Outcome of an auth dialog or action: success or failure.
 */
package eu.pelravex.vas.access;

public enum AuthActionStatus {

	SUCCESS, FAILURE
}
