/*
 * Registry of postcode inputs keyed by country code. It holds a PostcodeTextInput as the default
 * and a SplitPostcodeInput under Poland's country code. Each new registry creates its own new
 * inputs. getDefaultCountry returns the current country code as a string, or null.
 */
package eu.pelravex.vas.locations.postcode;

import eu.pelravex.android.KeyedRegistry;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.utils.LocaleUtils;

public class PostcodeTypeRegistry extends
		KeyedRegistry<String, PostcodeBaseInput> {

	public PostcodeTypeRegistry() {
		super(new PostcodeTextInput());
		put(LocaleUtils.POLAND.getCountry(), new SplitPostcodeInput());
	}

	public static String getDefaultCountry() {
		return StringUtils.toStringOrNull(LocaleUtils.getCountryCode());
	}
}
