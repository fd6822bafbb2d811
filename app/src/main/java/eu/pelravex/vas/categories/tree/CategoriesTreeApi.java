package eu.pelravex.vas.categories.tree;

import eu.pelravex.vas.logic.OrderedTree.TreeNode;

import java.util.List;

/**
 * Provides minimal API for setting up categories tree component.
 */
public interface CategoriesTreeApi {

	/**
	 * Adjusts tree's content to the specified categories.
	 * @param categories categories to be shown
	 */
	void setCategories(List<TreeNode<CategoryTreeEntry>> categories);

	/**
	 * Sets current node in categories tree.
	 * @param node current node
	 */
	void setCurrentCategory(TreeNode<CategoryTreeEntry> node);

	/**
	 * Sets an action which performs when one of the categories is selected.
	 * @param selected category selection action
	 */
	void setCategorySelectedListener(CategorySelectedListener selected);

}
