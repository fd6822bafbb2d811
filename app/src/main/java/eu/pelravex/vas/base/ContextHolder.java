/*
 * Merges the app-context and plain-context accessors into one interface that adds no members.
 */
package eu.pelravex.vas.base;

import eu.pelravex.vas.app.context.AppContextProvider;

public interface ContextHolder extends AppContextProvider, ContextProvider {
}
