/*
 * Stand-in for android.net.http.AndroidHttpClient, which the Android platform no longer ships.
 * Only the member the app calls (newInstance) is here; it hands on to Apache HttpClient 4.5.
 */
package android.net.http;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;

public final class AndroidHttpClient {

	private AndroidHttpClient() {
	}

	/**
	 * A client that sends the given User-Agent and keeps no cookies of its own: callers pass
	 * their own context with a cookie store.
	 */
	public static CloseableHttpClient newInstance(String userAgent) {
		return HttpClientBuilder.create().setUserAgent(userAgent).build();
	}
}
