/*
 * Callback that receives a single yes or no outcome.
 */
package eu.pelravex.vas.terms;

public interface BooleanCallback
{
  public void onResult(boolean result);
}
