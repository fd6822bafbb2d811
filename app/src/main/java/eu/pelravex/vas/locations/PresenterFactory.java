/*
 * Supplies a location form field for one location mode, as registered in
 * LocationPresenterRegistry.
 */
package eu.pelravex.vas.locations;

public interface PresenterFactory<T, E> {
    public LocationField<T, E> createPresenter();
}
