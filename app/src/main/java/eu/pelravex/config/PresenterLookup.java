/*
 * Gives the presenter registered under an id.
 */
package eu.pelravex.config;

public interface PresenterLookup<EntryPresenter> {

	public EntryPresenter getPresenter(String id);

}
