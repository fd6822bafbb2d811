package eu.pelravex.vas.categories;

/**
 * Used as a source of current category id.
 */
public interface CategoryIdSource extends CategorySelectionListener {

	/**
	 * @return current category id
	 */
	long getCurrentCategoryId();

}
