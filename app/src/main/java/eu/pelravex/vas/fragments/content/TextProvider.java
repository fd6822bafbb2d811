/*
 * Supplies the text a fragment puts into its empty view.
 */
package eu.pelravex.vas.fragments.content;

public interface TextProvider {
	CharSequence getText();
}
