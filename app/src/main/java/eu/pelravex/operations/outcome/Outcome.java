/*
 * Combines an exception holder and a status code into one result description.
 */
package eu.pelravex.operations.outcome;

public interface Outcome extends ExceptionHolder, StatusCode {
}
