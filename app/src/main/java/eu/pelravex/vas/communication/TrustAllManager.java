/*
 * An X509TrustManager whose client and server checks return without throwing for any chain.
 * getAcceptedIssuers hands out one shared empty array.
 */
package eu.pelravex.vas.communication;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trust manager which accepts every certificate.
 */
public class TrustAllManager implements X509TrustManager {

	private static final X509Certificate[]	NO_ISSUERS	= new X509Certificate[0];

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) {}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) {}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return NO_ISSUERS;
	}
}
