/*
 * Collects FieldBinding pairs through chained add calls, each of which returns the same builder.
 */
package eu.pelravex.vas.user.profile.fields;

import java.util.ArrayList;
import java.util.Collection;

public class FieldBindingBuilder {
    private Collection<FieldBinding> bindings = new ArrayList<>();

    public FieldBindingBuilder add(int id, FieldDefinitionHolder definition) {
        this.bindings.add(new FieldBinding(id, definition));
        return this;
    }

    /**
     * Returns the builder's own list, not a copy, in insertion order; later add calls still show
     * up in it, and duplicate ids are kept.
     */
    public Collection<FieldBinding> getBindings() {
        return this.bindings;
    }
}
