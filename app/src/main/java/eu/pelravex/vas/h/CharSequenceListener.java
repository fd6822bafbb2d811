/*
 * Callback that receives a character sequence and also provides whatever a ContextProvider
 * supplies.
 */
package eu.pelravex.vas.h;

import eu.pelravex.vas.base.ContextProvider;

public interface CharSequenceListener extends ContextProvider {
    public void onCharSequence(CharSequence value);
}
