/*
 * Receives either a result through accept or an error through onError.
 */
package eu.pelravex.operations;

public interface Callback<Result, Error> extends Consumer<Result>, ErrorListener<Error> {}
