package eu.pelravex.vas.wizard;

/**
 * allows enabling/disabling the Next button and changing its text.
 */
public interface NavigationListener {

	/**
	 * @param text
	 *            set the next text to text. If null, will reset the default
	 *            next text.
	 */
	void setNextText(CharSequence text);

	/**
	 * Steps use this to block Next until their input is acceptable.
	 */
	void setNextEnabled(boolean isEnabled);
}
