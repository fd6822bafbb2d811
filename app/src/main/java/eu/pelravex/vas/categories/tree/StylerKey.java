/*
 * Cache key for resolved stylers: two keys are equal when their level and type match, and the hash
 * combines both, so equal keys hash alike.
 */
package eu.pelravex.vas.categories.tree;

/**
 * Cache key made of an entry level and a styler type.
 */
class StylerKey {
	private int level;
	private StylerType type;

	StylerKey(int level, StylerType type) {
		this.level = level;
		this.type = type;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		StylerKey stylerKey = (StylerKey) o;
		return level == stylerKey.level && type == stylerKey.type;
	}

	@Override
	public int hashCode() {
		int result = level;
		// The type must be non-null, since its hashCode is called here.
		result = 31 * result + type.hashCode();
		return result;
	}
}
