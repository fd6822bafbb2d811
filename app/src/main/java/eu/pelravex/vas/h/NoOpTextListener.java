/*
 * TextListener whose two callbacks ignore their arguments and do nothing, usable as a placeholder
 * listener.
 */
package eu.pelravex.vas.h;

public class NoOpTextListener implements TextListener {

	@Override
	public void onTextChanged(String text, CharSequence key) {

	}

	@Override
	public void onText(String text) {

	}

}
