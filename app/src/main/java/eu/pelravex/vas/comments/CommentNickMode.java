/*
 * Maps a stored integer nick mode to USER_INPUT (0) or PROFILE_INPUT (1) through EnumValueLookup,
 * with USER_INPUT passed as the lookup's default.
 */
package eu.pelravex.vas.comments;

import eu.pelravex.vas.utils.EnumValueLookup;

public enum CommentNickMode implements EnumValueLookup.ValueProvider<Integer> {

	USER_INPUT(0),
	PROFILE_INPUT(1);

	private int nickMode;

	private CommentNickMode(int nickMode) {
		this.nickMode = nickMode;
	}

	public static CommentNickMode getNickMode(Integer nickMode) {
		return EnumValueLookup.findEnumByValue(nickMode, values(), USER_INPUT);
	}

	@Override
	public Integer getValue() {
		return nickMode;
	}

}
