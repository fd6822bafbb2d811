/*
 * An entity that can name the authorization levels it supports.
 */
package eu.pelravex.vas.access;

import java.util.Collection;

public interface AuthLevelHolder {
	Collection<AuthorizationLevel> getSupportedAuthLevels();
}
