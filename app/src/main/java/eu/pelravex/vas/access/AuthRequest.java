package eu.pelravex.vas.access;

import eu.pelravex.vas.parameters.CompositeConfigurer;

/**
 * Auth request with the auth type and its params, sent to the server
 */
public class AuthRequest extends CompositeConfigurer {

	/**
	 * Both configurers are applied: one adds AuthType, the other adds Params.
	 */
	public AuthRequest(AuthTypeParam authType, AuthParams params) {
		super(authType, params);
	}
}
