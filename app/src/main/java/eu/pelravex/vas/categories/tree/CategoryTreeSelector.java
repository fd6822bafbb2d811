/*
 * Turns the category path and a flat list of category elements into the menu tree, and keeps the
 * path in step with the categories the user picks. setElements first adds one entry for each path
 * element except the last. It then adds the elements, shifting their depth by levelOffset, builds
 * the tree, flags the ancestors of the selected entry as current, and hands the current node and
 * the categories to the tree view. onCategorySelected rewrites the top of the path for the picked
 * node. The selected id is the only state saved and restored through the registry.
 */
package eu.pelravex.vas.categories.tree;

import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.categories.CategoriesPath;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.logic.OrderedTree;
import eu.pelravex.vas.logic.OrderedTree.TreeNode;
import eu.pelravex.vas.product.list.model.CategoryTreeElement;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CategoryTreeSelector implements Restorable, CategorySelectedListener {
	private final CategoriesPath categoriesPath;
	private long selectedId;
	/**
	 * Index given to each new entry; appendEntry increments it before use.
	 */
	private int entryCounter;
	/**
	 * Number of path entries placed above the elements; for example, a path of depth 3 adds 2 path
	 * entries, and an order-0 element then gets depth 2.
	 */
	private int levelOffset = 0;
	private CategoriesTreeApi treeView;

	public CategoryTreeSelector(StateRegistry registry, CategoriesTreeApi treeView, CategoriesPath categoryPath) {
		this.treeView = treeView;
		categoriesPath = categoryPath;
		registry.register(getClass().getName(), this);
		treeView.setCategorySelectedListener(this);
	}

	private int depthOf(CategoryTreeElement element) {
		return levelOffset + element.getOrder();
	}

	/**
	 * Picks deeper than levelOffset collect their ancestors from levelOffset down to the parent.
	 * For example, with levelOffset 2 and a pick at order 4, the list is the order-2 and order-3
	 * ancestors, and backCount stays 1. Shallower picks add one to backCount for each first-child
	 * step taken while the order is at most levelOffset. A pick at levelOffset passes an empty
	 * list and a count of 1. The picked category is pushed last.
	 */
	private void updateSelectionPath(TreeNode<CategoryTreeEntry> entry, int currentLevel) {
		// Stored before the path changes, so picking the same node again is ignored by
		// onCategorySelected.
		selectedId = entry.getItem().getId();
		int backCount = 1;
		List<Category> path = new ArrayList<Category>();
		if (currentLevel > levelOffset) {
			// perform back
			TreeNode<CategoryTreeEntry> nextEntry = entry.getParent();
			CategoryTreeEntry lastLevelItem = nextEntry.getItem();
			for (; nextEntry != null && lastLevelItem != null && lastLevelItem.getOrder() >= levelOffset; nextEntry = nextEntry
					.getParent()) {
				path.add(0, lastLevelItem);
				if (nextEntry.getParent() != null) {
					lastLevelItem = nextEntry.getParent().getItem();
				}
			}
		} else if (currentLevel < levelOffset) {
			// perform forward
			TreeNode<CategoryTreeEntry> firstChildNode = entry;
			CategoryTreeEntry nextLevelItem = firstChildNode.getItem();
			while (nextLevelItem.getOrder() <= levelOffset && !firstChildNode.getChildren().isEmpty()) {
				{
					backCount++;
					firstChildNode = firstChildNode.getChildren().get(0);
					nextLevelItem = firstChildNode.getItem();
				}
			}
		}
		categoriesPath.replaceTop(backCount, path);
		categoriesPath.push(entry.getItem());
	}

	private void appendEntry(List<CategoryTreeEntry> entryList, CategoryTreeElement element) {
		entryCounter++;
		// Elements without an id get -1.
		CategoryTreeEntry entry = new CategoryTreeEntry(element.getId() != null ? element.getId() : -1, formatEntryName(element),
				false, depthOf(element), element.getDescription(), entryCounter);
		// The entry with the remembered id starts expanded and current, which is what
		// findSelectedEntry looks for.
		boolean isEntrySelected = entry.getId() == selectedId;
		if (isEntrySelected) {
			entry.setExpanded(true);
			entry.setCurrent(true);
		}
		entryList.add(entry);
	}

	/**
	 * Sets the current flag on every ancestor that has an item, up to the root; the node itself
	 * keeps the flags appendEntry gave it.
	 */
	private void markAncestorsExpanded(TreeNode<CategoryTreeEntry> node) {
		if (node == null) {
			return;
		}
		while (node.getParent() != null) {
			node = node.getParent();
			CategoryTreeEntry entry = node.getItem();
			if (entry != null) {
				entry.setCurrent(true);
			}
		}
	}

	private String formatEntryName(CategoryTreeElement element) {
		String elementName = element.getName();
		// A non-zero numeric id is added in parentheses; for example, name Shoes with numeric id
		// 12 becomes Shoes (12).
		if (element.getNumericId() != null && element.getNumericId() != 0) {
			elementName = elementName.concat(" (" + element.getNumericId() + ")");
		}
		return elementName;
	}

	private void addPathEntries(List<CategoryTreeEntry> entryList) {
		if (categoriesPath == null) {
			return;
		}
		List<Category> path = categoriesPath.getPath();
		int pathSize = categoriesPath.depth();
		entryCounter = 0;
		// The last path element is left out; for example, a path of depth 3 adds entries at orders
		// 0 and 1 and leaves entryCounter, and so levelOffset, at 2.
		for (entryCounter = 0; entryCounter < pathSize - 1; entryCounter++) {
			Category element = path.get(entryCounter);
			entryList.add(new CategoryTreeEntry(element.getId(), element.getName(), false, entryCounter, element.getDescription(),
					entryCounter));
		}
		// The path's current category becomes the selection, replacing any id set earlier through
		// restore.
		selectedId = categoriesPath.getCurrentCategoryId();
		levelOffset = entryCounter;
	}

	/**
	 * Depth-first search, in child order, for the first entry flagged expanded; it returns null
	 * for a null or childless node and never tests the node it starts from.
	 */
	private TreeNode<CategoryTreeEntry> findSelectedEntry(TreeNode<CategoryTreeEntry> parentNode) {
		if (parentNode == null || !parentNode.hasChildren()) {
			return null;
		}
		TreeNode<CategoryTreeEntry> selectedNode = null;
		for (TreeNode<CategoryTreeEntry> entry : parentNode.getChildren()) {
			if (entry.getItem().isExpanded()) {
				selectedNode = entry;
				break;
			}
			selectedNode = findSelectedEntry(entry);
			if (selectedNode != null) {
				break;
			}
		}
		return selectedNode;
	}

	private void rebuildTree(List<CategoryTreeEntry> elements) {
		TreeNode<CategoryTreeEntry> categoryNode = new OrderedTree<CategoryTreeEntry>().build(elements);
		TreeNode<CategoryTreeEntry> current = findSelectedEntry(categoryNode);
		markAncestorsExpanded(current);
		// The current node may be null when no entry is expanded; only the root's children are
		// handed to the view.
		treeView.setCurrentCategory(current);
		treeView.setCategories(categoryNode.getChildren());
	}

	public Long getSelectedId() {
		return selectedId;
	}

	@Override
	public void onCategorySelected(TreeNode<CategoryTreeEntry> categoryNode) {
		if (selectedId != categoryNode.getItem().getId()) {
			int currentLevel = categoryNode.getItem().getOrder();
			updateSelectionPath(categoryNode, currentLevel);
		}
	}

	public void setSelectedId(Long selectedId) {
		// The argument is unboxed, so it must not be null.
		this.selectedId = selectedId;
	}

	public void setElements(List<CategoryTreeElement> elements) {
		if (treeView == null) {
			return;
		}
		List<CategoryTreeEntry> entryList = new LinkedList<CategoryTreeEntry>();
		addPathEntries(entryList);
		for (CategoryTreeElement element : elements) {
			appendEntry(entryList, element);
		}
		rebuildTree(entryList);
	}

	@Override
	public void restore(Object savedState) {
		setSelectedId((Long) savedState);
	}

	@Override
	public Object save() {
		return getSelectedId();
	}
}
