/*
 * Treats two configuration entries as matching when both their type and their value are equal,
 * delegating each check to StyleResolver; StyleResolver passes it to ThemeResolver as the
 * comparator.
 */
package eu.pelravex.vas.style;

import eu.pelravex.config.tree.PairPredicate;
import eu.pelravex.vas.style.model.BasicConfiguration;

final class ConfigurationComparator implements PairPredicate<BasicConfiguration> {

	@Override
	public boolean matches(BasicConfiguration configuration1, BasicConfiguration configuration2) {
		return StyleResolver.sameType(configuration1, configuration2) && StyleResolver.sameValue(configuration1, configuration2);
	}

}
