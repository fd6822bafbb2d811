/*
 * Combines model resolution and presenter creation for one named entry kind.
 */
package eu.pelravex.config;

public interface EntryBinding<ParentModel, EntryModel, EntryPresenter> extends
		EntryModelResolver<EntryModel, ParentModel>, PresenterFactory<EntryModel, EntryPresenter> {

}
