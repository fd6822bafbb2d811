/*
 * Supplies a WindowStarter to code that needs one.
 */
package eu.pelravex.vas.windows.launch;

public interface WindowStarterProvider {

	WindowStarter getWindowStarter();
}
