/*
 * Finds an attribute model by name by asking the holder passed as parent, and returns whatever
 * that holder returns.
 */
package eu.pelravex.vas.style.model;

import eu.pelravex.config.EntryModelResolver;

public class AttributeLookup<ParentModel extends AttributeHolder> implements EntryModelResolver<Attribute, ParentModel> {

	@Override
	public Attribute resolveModel(String name, ParentModel parent) {
		return parent.getAttribute(name);
	}

}
