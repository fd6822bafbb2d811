/*
 * Finds an entry model by name within a parent model; callers treat null as not found.
 */
package eu.pelravex.config;

public interface EntryModelResolver<EntryModel, ParentModel> {

	EntryModel resolveModel(String name, ParentModel parent);

}
