/*
 * Flags that can be attached to a ProfileField through its varargs constructor.
 */
package eu.pelravex.vas.user.profile.fields;

public enum FieldFeature {
    REQUIRED,
    DESIRABLE,
    READONLY,
    ON_REGISTER
}
