/*
 * Key lookup that returns the requested id unchanged; IDENTITY is one shared instance.
 */
package eu.pelravex.config;

public class IdentityLookup implements KeyLookup {

	public static final KeyLookup<String> IDENTITY = new IdentityLookup();

	public String identity(String key) {
		return key;
	}

	@Override
	public Object lookup(String id) {
		return identity(id);
	}

}
