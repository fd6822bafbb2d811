/*
 * Callback for being told that the selected category has changed.
 */
package eu.pelravex.vas.localitems;

import eu.pelravex.vas.model.objects.LocalItems;

public interface CategoryListener {

	void onCategoryChanged(LocalItems.Category category);
}
