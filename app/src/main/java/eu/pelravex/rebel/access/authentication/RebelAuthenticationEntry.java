/*
 * Pairs the REBEL authentication method with its hello handler by passing both to the base
 * registry.
 */
package eu.pelravex.rebel.access.authentication;

import eu.pelravex.vas.access.BaseAuthMethodRegistry;

public class RebelAuthenticationEntry extends BaseAuthMethodRegistry {

	public RebelAuthenticationEntry() {
		super(new RebelAuthenticationMethod(), new RebelHelloHandler());
	}
}
