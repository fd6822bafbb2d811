/*
 * Callback pair: one receives text together with a key, the other receives text alone.
 */
package eu.pelravex.vas.h;

public interface TextListener {
    void onTextChanged(String event, CharSequence key);

    void onText(String event);
}
