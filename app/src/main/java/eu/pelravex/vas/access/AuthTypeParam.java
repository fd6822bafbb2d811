/*
 * Writes its single auth type string under the "AuthType" key. AuthRequest combines it with
 * AuthParams.
 */
package eu.pelravex.vas.access;

import eu.pelravex.vas.parameters.Configurer;
import eu.pelravex.vas.parameters.Parameters;

/**
 * Auth type parameter, sent to the server
 */
public class AuthTypeParam implements Configurer {

    private String authType;

    public AuthTypeParam(String authType) {
	super();
	this.authType = authType;
    }

    @Override
    public void configure(Parameters parameters) {
	parameters.addParameter("AuthType", authType);
    }
}
