/*
 * Callback that receives the tree node of a category picked in the menu.
 */
package eu.pelravex.vas.categories.tree;

import eu.pelravex.vas.logic.OrderedTree.TreeNode;

public interface CategorySelectedListener {
	void onCategorySelected(TreeNode<CategoryTreeEntry> entry);
}
