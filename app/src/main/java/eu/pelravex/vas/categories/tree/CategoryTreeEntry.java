package eu.pelravex.vas.categories.tree;

import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.logic.OrderedTree.Ordered;

/**
 * Describes single category tree element.
 */
public class CategoryTreeEntry extends Category implements Ordered {

	private boolean expanded = false;
	private boolean current = false;
	private int level;
	private int index;

	/**
	 * Creates new category entry.
	 * @param id entry id
	 * @param name entry name
	 * @param expanded the entry has children and is currently expanded
	 * @param level nesting level
	 * @param description entry description
	 * @param index entry index
	 */
	public CategoryTreeEntry(long id, String name, boolean expanded, int level, String description, int index) {
		super(id, name, description);
		this.expanded = expanded;
		this.level = level;
		this.index = index;
	}

	/**
	 * Changes the <code>expanded</code> state of current entry.
	 * @param expanded true, when current category has children and they are currently shown, false otherwise
	 */
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public void setCurrent(boolean current) {
		this.current = current;
	}

	public boolean isExpanded() {
		return expanded;
	}

	/**
	 * Order is the nesting level, not the index.
	 */
	@Override
	public int getOrder() {
		return level;
	}

	/**
	 * Adds expanded, level and current to Category's id equality; name, description and index are
	 * ignored. Because setExpanded and setCurrent change equality and hash code, an entry must not
	 * be mutated while inside a hashed collection.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		if (!super.equals(obj)) {
			return false;
		}
		CategoryTreeEntry other = (CategoryTreeEntry) obj;
		if (expanded != other.expanded) {
			return false;
		}
		if (level != other.level) {
			return false;
		}
		if (current != other.current) {
			return false;
		}
		return true;
	}

	public boolean isCurrent() {
		return current;
	}

	public int getIndex() {
		return index;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + (expanded ? 1 : 0);
		result = prime * result + level;
		result = prime * result + (current ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		// Returns the name, which may be null.
		return getName();
	}
}
