/*
 * Callbacks for StyleLoader: one supplies an AppContext for a parsed style, the other signals that
 * styling is ready.
 */
package eu.pelravex.vas.vasstart;

import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.style.model.StyleDeclaration;

public interface StyleContextProvider {
	public AppContext contextFor(StyleDeclaration style);
	public void onStyleReady();
}
