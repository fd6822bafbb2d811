/*
 * Parameter for showing a category: an app id plus the Category to show.
 */
package eu.pelravex.vas.categories;

import eu.pelravex.vas.actions.AppIdParam;

public interface ShowCategoryParam extends AppIdParam {

	Category getCategory();

}
