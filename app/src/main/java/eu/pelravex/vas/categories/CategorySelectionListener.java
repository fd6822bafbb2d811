package eu.pelravex.vas.categories;

/**
 * A typical Observer pattern trigger, allowing to bind operations to the
 * moment of current category selection. In practical use, this one should
 * drive the path stack.
 */
public interface CategorySelectionListener {

	/**
	 * @param category current target category
	 */
	void onCategorySelected(Category category);
}
