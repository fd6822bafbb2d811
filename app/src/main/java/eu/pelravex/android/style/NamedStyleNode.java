/*
 * Links named style nodes upward; following getParent ends at null.
 */
package eu.pelravex.android.style;

/**
 * Named style node that links to its parent. The root has a null parent.
 */
public interface NamedStyleNode extends Named {
    NamedStyleNode getParent();
}
