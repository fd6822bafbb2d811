/*
 * Subclass of the base application whose only job is to supply RebelSystemInitializer as the
 * component provider.
 */
package eu.pelravex.rebel.system;

import eu.pelravex.vas.system.BaseVasApplication;
import eu.pelravex.vas.system.ComponentProvider;

public class RebelApplication extends BaseVasApplication {

	@Override
	protected ComponentProvider createComponentProvider() {
		return new RebelSystemInitializer();
	}

}
