/*
 * Reports the language and country codes of the locale in the application context's current
 * configuration, and holds a fixed Polish locale constant.
 */
package eu.pelravex.vas.utils;

import eu.pelravex.vas.system.VasContext;

import java.util.Locale;

public class LocaleUtils {

	public final static Locale POLAND = new Locale("pl", "PL");
	
	public static String getLanguageCode() {
		return getCurrentLocale().getLanguage();
	}

	public static String getCountryCode() {
		return getCurrentLocale().getCountry();
	}

	public static Locale getCurrentLocale() {
		return VasContext.getInstance().getResources().getConfiguration().locale;
	}

}
