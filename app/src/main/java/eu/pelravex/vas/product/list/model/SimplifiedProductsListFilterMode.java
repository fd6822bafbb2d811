/*
 * The two modes that FilterParameters.configure sends as the FilterMode parameter.
 */
package eu.pelravex.vas.product.list.model;

public enum SimplifiedProductsListFilterMode {
    TEXT,
    CODE;
}
