/*
 * Gives access to a ProfileField; UserProfile reads the field's name and type through it to get
 * and set values.
 */
package eu.pelravex.vas.user.profile.fields;

public interface FieldDefinitionHolder {
    ProfileField getDefinition();
}
