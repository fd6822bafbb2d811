/*
 * Lets a component expose the AppContext it is working in.
 */
package eu.pelravex.vas.app.context;

public interface AppContextProvider {

	public AppContext getAppContext();

}
