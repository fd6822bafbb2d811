/*
 * Maps a stored integer to FORBIDDEN (0), OPTIONAL (1) or MANDATORY (2) for a comment's title or
 * text part, using EnumValueLookup with MANDATORY passed as the default.
 */
package eu.pelravex.vas.comments;

import eu.pelravex.vas.utils.EnumValueLookup;

public enum CommentPartMode implements EnumValueLookup.ValueProvider<Integer> {

	FORBIDDEN(0),
	OPTIONAL(1),
	MANDATORY(2);

	private int markMode;

	private CommentPartMode(int markMode) {
		this.markMode = markMode;
	}

	public static CommentPartMode getMode(Integer modeId) {
		return EnumValueLookup.findEnumByValue(modeId, values(), MANDATORY);
	}

	@Override
	public Integer getValue() {
		return markMode;
	}

}
