/*
 * Callback for a failed cart operation; CartBase reacts by reloading the simplified cart.
 */
package eu.pelravex.vas.cart;

public interface CartFailureListener {
  
  void onFailure();
}
