/*
 * Static helpers for reading and resolving action parameter values.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.android.utils.StringUtils;

import java.util.Map;

public class ActionParams {
    private static String emptyOrNull(String string) {
        // Returns null whenever StringUtils.isNotEmpty rejects the string, otherwise the string
        // unchanged.
        return !StringUtils.isNotEmpty(string) ? null : string;
    }

    public static String getEmbAppId(Map<String, Object> parms) {
        // Throws ClassCastException if the EmbAppID entry holds a non-String value.
        return emptyOrNull((String) parms.get("EmbAppID"));
    }

    public static String resolveCurrent(String currentId, String value) {
        if (value == null) {
            return null;
        }
        if (!value.equals("CURRENT")) {
            // any value other than "CURRENT" is used as given
            return value;
        }
        // Example: resolveCurrent("42", "CURRENT") gives "42", while resolveCurrent("42", "7")
        // gives "7".
        return currentId;
    }

}
