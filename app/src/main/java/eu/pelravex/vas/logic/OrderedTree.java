/*
 * Builds an outline-like tree from a flat list whose items carry an order level, attaching each
 * item under an earlier node. The parent for each item is chosen from the last parent, the node
 * just added and the item's order. The root holds no item and counts as order -1.
 */
package eu.pelravex.vas.logic;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class OrderedTree<T extends OrderedTree.Ordered> {
	private int orderOf(TreeNode<T> treeNode) {
		// The item-less root gets -1, so items of order 0 end up directly under it.
		return treeNode.getItem() != null ? treeNode.getItem().getOrder() : -1;
	}

	/**
	 * Chooses the node to which the next item, with order {@code nodeOrder}, is added
	 * (see {@link eu.pelravex.vas.logic.OrderedTree.TreeNode#addChild}).
	 */
	private TreeNode<T> chooseParent(TreeNode<T> parent, TreeNode<T> currentNode, int currentOrder, int nodeOrder) {
		// currentOrder is the order of the current parent. A deeper item goes under the node just
		// added; an equal or shallower one climbs until it meets a node of lower order or reaches
		// the root. Example for orders [0, 1, 1, 0]: A goes under root, B under A (1 > -1 + 1), C
		// also under A (1 == 0 + 1), and D climbs from A to root (0 <= 0).
		if (nodeOrder > currentOrder + 1 && orderOf(currentNode) != nodeOrder)
			parent = currentNode;
		else if (nodeOrder <= currentOrder) {
			while (parent.getParent() != null && nodeOrder <= orderOf(parent)) {
				parent = parent.getParent();
			}
		}
		return parent;
	}

	public TreeNode<T> build(List<T> items) {
		// Returns the item-less root even for a null or empty list.
		TreeNode<T> root = new TreeNode<T>(null, null);
		// keep an eye here on possible parent in case of this parent is not belonging to parent but to its parent's parent, etc.
		TreeNode<T> parent = root;
		TreeNode<T> currentNode = root;
		if (items != null && !items.isEmpty()) {
			for (T item : items) {
				parent = chooseParent(parent, currentNode, orderOf(parent), item.getOrder());
				currentNode = new TreeNode<T>(null, item);
				parent.addChild(currentNode);
			}
		}
		return root;
	}

	public interface Ordered {
		int getOrder();
	}

	public static class TreeNode<T extends OrderedTree.Ordered> {
		private TreeNode<T> parent;
		/**
		 * Insertion-ordered, and identity-based because TreeNode does not override equals.
		 */
		private Set<TreeNode<T>> children;
		private T item;

		public TreeNode(TreeNode<T> parent, T item) {
			this.parent = parent;
			this.item = item;
			this.children = new LinkedHashSet<TreeNode<T>>();
			// When a parent is given, the node registers itself; build passes null and uses
			// addChild instead.
			if (parent != null)
				parent.children.add(this);
		}

		public T getItem() {
			return item;
		}

		/**
		 * Sets the back link and appends; the child is not removed from an earlier parent's
		 * children.
		 */
		public void addChild(TreeNode<T> child) {
			if (child != null) {
				child.parent = this;
				children.add(child);
			}
		}

		public List<TreeNode<T>> getChildren() {
			// Returns a copy, so changing the list does not change the tree.
			return new LinkedList<TreeNode<T>>(children);
		}

		public TreeNode<T> getParent() {
			return parent;
		}

		public boolean hasChildren() {
			return children != null && !children.isEmpty();
		}
	}
}
