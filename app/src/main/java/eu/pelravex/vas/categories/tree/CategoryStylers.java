/*
 * Resolves and applies the styles of one category row from a style tree arranged by level. Each
 * styler type is resolved once per row and then kept in a field. resolveStyler shares results
 * across rows through a cache keyed by level and type. bindStylers picks the current or the plain
 * item styles from the entry's expanded flag, and it styles the sub list with the next level down.
 */
package eu.pelravex.vas.categories.tree;

import eu.pelravex.android.Cache;
import eu.pelravex.android.style.LazyStyleable;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.Styleable;
import eu.pelravex.vas.logic.OrderedTree.TreeNode;

class CategoryStylers {
	private TreeNode<CategoryTreeEntry> currentEntry;
	private Cache<StylerKey, LazyStyleable> stylerCache;
	private Styleable subCategoriesStyler;
	private Styleable expandCategoryStyler;
	private Styleable currentStyler;
	private Styleable currentNameStyler;
	private Styleable itemStyler;
	private Styleable itemNameStyler;

	CategoryStylers(Cache<StylerKey, LazyStyleable> stylerCache, TreeNode<CategoryTreeEntry> entry) {
		this.stylerCache = stylerCache;
		this.currentEntry = entry;
	}

	/**
	 * Tries the Level node for the requested level, then each lower level, then the base style,
	 * and stops at the first styler with a lookup. For example, for level 2 with only Level0
	 * defined it tries Level2, Level1 and Level0, then stops. The result is cached under the
	 * requested level even when it came from a lower one. When no level has a lookup, the base
	 * style's styler is cached.
	 */
	private Styleable resolveStyler(int level, StyleNode style, StylerType type) {
		StylerKey cacheKey = new StylerKey(level, type);
		LazyStyleable cachedStyler = stylerCache.get(cacheKey);
		if (cachedStyler == null) {
			cachedStyler = type.getStyler(style.child("Level" + level));
			// fall back to lower levels until a styler with a lookup is found, finally to the base style
			while (!cachedStyler.hasLookup() && level >= 0) {
				if (--level < 0) {
					cachedStyler = type.getStyler(style);
				} else {
					cachedStyler = type.getStyler(style.child("Level" + level));
				}
			}
			stylerCache.put(cacheKey, cachedStyler);
		}
		return cachedStyler;
	}

	private Styleable getItemNameStyler(StyleNode styleNode, int level) {
		// Each getter keeps its first result in a field, so later calls return that styler
		// whatever level they pass.
		if (itemNameStyler == null) {
			itemNameStyler = resolveStyler(level, styleNode, StylerType.ITEM_NAME);
		}
		return itemNameStyler;
	}

	private Styleable getItemStyler(StyleNode styleNode, int level) {
		if (itemStyler == null) {
			itemStyler = resolveStyler(level, styleNode, StylerType.ITEM);
		}
		return itemStyler;
	}

	private Styleable getCurrentNameStyler(StyleNode styleNode, int level) {
		if (currentNameStyler == null) {
			currentNameStyler = resolveStyler(level, styleNode, StylerType.CURRENT_NAME);
		}
		return currentNameStyler;
	}

	private Styleable getCurrentStyler(StyleNode styleNode, int level) {
		if (currentStyler == null) {
			currentStyler = resolveStyler(level, styleNode, StylerType.CURRENT);
		}
		return currentStyler;
	}

	private Styleable getExpandCategoryStyler(StyleNode styleNode, int level) {
		if (expandCategoryStyler == null) {
			expandCategoryStyler = resolveStyler(level, styleNode, StylerType.EXPAND_CATEGORY);
		}
		return expandCategoryStyler;
	}

	private Styleable getSubCategoriesStyler(StyleNode styleNode, int level) {
		if (subCategoriesStyler == null) {
			subCategoriesStyler = resolveStyler(level, styleNode, StylerType.SUB_CATEGORIES);
		}
		return subCategoriesStyler;
	}

	public void bindStylers(CategoryListItem.CategoryViewHolder holder, StyleNode style) {
		CategoryTreeEntry item = currentEntry.getItem();
		int level = item.getOrder();
		// The sub list holds the children, so it takes the next level's style; for example, a
		// level-1 row styles its sub list from Level2.
		getSubCategoriesStyler(style, level + 1).apply(holder.getSubList());
		getExpandCategoryStyler(style, level).apply(holder.getExpandIcon());
		Styleable entryStyler;
		Styleable nameStyler;
		// Expanded rows use the current styles and the others use the item styles; a row resolves
		// each pair only when its state first calls for it.
		if (item.isExpanded()) {
			entryStyler = getCurrentStyler(style, level);
			nameStyler = getCurrentNameStyler(style, level);
		} else {
			entryStyler = getItemStyler(style, level);
			nameStyler = getItemNameStyler(style, level);
		}
		entryStyler.apply(holder.getContentView());
		nameStyler.apply(holder.getNameView());
	}
}
