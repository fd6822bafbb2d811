/*
 * Factory that UtilityFragment uses to make a fresh FormRegistry for each component name.
 */
package eu.pelravex.vas.base.components;

import eu.pelravex.vas.logic.FormRegistry;

final class LogicFactory implements UtilityFragment.Factory {

	public FormRegistry createLogic() {
		return new FormRegistry();
	}

	@Override
	public Object create() {
		return createLogic();
	}
}
