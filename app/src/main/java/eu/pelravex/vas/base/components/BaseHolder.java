/*
 * Exposes the BaseController behind an object; BaseActivity returns its controller.
 */
package eu.pelravex.vas.base.components;

import eu.pelravex.vas.base.BaseController;

public interface BaseHolder {
	BaseController getBaseObject();
}
