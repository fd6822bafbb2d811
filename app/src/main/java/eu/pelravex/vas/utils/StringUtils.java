package eu.pelravex.vas.utils;

public class StringUtils{

	/**
	 * This method removes all whitespace characters from a string
	 * @param toReduce string where whitespaces should be removed
	 * @return provided string with no whitespace characters
	 */
	public static String removeWhitespace(String toReduce){
		// \s matches only ASCII whitespace, so a non-breaking space stays. Example: "1 234\t5"
		// becomes "12345". A null input throws.
		return toReduce.replaceAll("\\s", "");
	}

	/**
	 * Checks whether text is null or empty
	 */
	public static boolean isEmpty(final Object text) {
		return text == null || isEmptyCharSequence(text);
	}

	private static boolean isEmptyCharSequence(final Object text) {
		// Only an empty CharSequence counts; other non-null objects and "  " are never empty.
		return text instanceof CharSequence && ((CharSequence) text).length() == 0;
	}

}
