/*
 * Lets a fragment ask its host activity to reload the lists it shows.
 */
package eu.pelravex.vas.shoplist;

public interface Refreshable {

    void refresh();
}
