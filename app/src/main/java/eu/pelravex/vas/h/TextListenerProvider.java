/*
 * Supplies a TextListener to code that needs to pass on text events.
 */
package eu.pelravex.vas.h;

public interface TextListenerProvider {
    public TextListener getListener();
}
