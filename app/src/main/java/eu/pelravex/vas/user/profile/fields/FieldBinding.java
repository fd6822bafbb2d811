/*
 * Immutable pairing of an int id with a field definition holder; FieldBindingBuilder creates these
 * in sequence.
 */
package eu.pelravex.vas.user.profile.fields;

public class FieldBinding {
    private int id;
    private FieldDefinitionHolder definition;

    public FieldBinding(int id, FieldDefinitionHolder definition) {
        this.id = id;
        this.definition = definition;
    }

    public int getId() {
        return this.id;
    }

    public FieldDefinitionHolder getDefinition() {
        return this.definition;
    }
}
