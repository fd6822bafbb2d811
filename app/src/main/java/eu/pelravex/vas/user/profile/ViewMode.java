/*
 * The two modes of a profile screen: read-only VIEW and editable EDIT.
 */
package eu.pelravex.vas.user.profile;

public enum ViewMode {
    VIEW, EDIT
}
