/*
 * Maps each styled part of a category tree item to the child style node path and the style class
 * it uses, relative to the node passed to getStyler.
 */
package eu.pelravex.vas.categories.tree;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.LazyStyleable;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.style.IconStyle;
import eu.pelravex.vas.style.LinearLayoutStyle;

/**
 * Represents type of StyleNode used for style initialization
 */
enum StylerType {

	CURRENT() {
		@Override
		LazyStyleable getStyler(StyleNode node) {
			return getCurrentNode(node).getStyleable(BackgroundStyle.class);
		}
	}, ITEM() {
		@Override
		LazyStyleable getStyler(StyleNode node) {
			return getItemNode(node).getStyleable(BackgroundStyle.class);
		}
	}, CURRENT_NAME() {
		@Override
		LazyStyleable getStyler(StyleNode node) {
			// Reuses ITEM_NAME from the Current node, so the path is Current, then Item, then
			// Name, with a text color style.
			return ITEM_NAME.getStyler(getCurrentNode(node));
		}
	}, SUB_CATEGORIES() {
		@Override
		LazyStyleable getStyler(StyleNode node) {
			return node.child("SubCategories").getStyleable(LinearLayoutStyle.class);
		}
	}, EXPAND_CATEGORY() {
		@Override
		LazyStyleable getStyler(StyleNode node) {
			return node.child("ExpandCategory").getStyleable(IconStyle.class);
		}
	},
	ITEM_NAME() {
		@Override
		LazyStyleable getStyler(StyleNode node) {
			return getItemNode(node).child("Name").getStyleable(TextColorStyle.class);
		}
	};

	/**
	 * Each constant resolves its own child path below the given node; for example, ITEM reads Item
	 * and then its BackgroundStyle.
	 */
	abstract LazyStyleable getStyler(StyleNode node);

	private static StyleNode getCurrentNode(StyleNode node) {
		return node.child("Current");
	}

	private static StyleNode getItemNode(StyleNode node) {
		return node.child("Item");
	}
}
