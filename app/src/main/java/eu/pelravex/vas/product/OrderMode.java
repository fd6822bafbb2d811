/*
 * Lists the order modes a product can have.
 */
package eu.pelravex.vas.product;

public enum OrderMode {
   NONE, CART, NO_CART, ACQUIRE_FREE, BOOKING
}
