/*
 * Exposes the parameters contributor a component provides as its context info.
 */
package eu.pelravex.vas.base.components;

import eu.pelravex.vas.app.context.ParamsContributor;

public interface ContextInfoProvider {

	ParamsContributor getContextInfo();
}
