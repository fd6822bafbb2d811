package eu.pelravex.vas.categories;

/**
 * CategoriesPath calls this from push, navigate, goBack and clearToRoot, but not from replaceTop
 * or reset.
 */
public interface CategoryChangeListener {

	/**
	 * The only event type in listener to bind to. A trigger gets the
	 * current target category descriptor.
	 * @param category current category
	 */
	void onCategoryChanged(Category category);
}
