/*
 * Stand-in for android.net.http.AndroidHttpClient, which the Android platform no longer ships.
 * Only the member the app calls (newInstance) is here; it hands on to Apache HttpClient 4.5.
 * Only "http" is registered: in the Robolectric host the platform's own org.apache.http.conn.ssl
 * classes take the place of HttpClient's, so HttpClient's SSL socket factory can't load there, and
 * the app talks only to the stand-in servers, over http on this machine.
 */
package android.net.http;

import org.apache.http.client.config.CookieSpecs;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

public final class AndroidHttpClient {

	private AndroidHttpClient() {
	}

	/**
	 * A client that sends the given User-Agent. Cookies follow the "best-match" policy, which the
	 * callers' own cookie-spec registries hold; callers pass their own context with a cookie store.
	 */
	public static CloseableHttpClient newInstance(String userAgent) {
		RequestConfig config = RequestConfig.custom().setCookieSpec(CookieSpecs.BEST_MATCH).build();
		Registry<ConnectionSocketFactory> schemes = RegistryBuilder.<ConnectionSocketFactory> create()
				.register("http", PlainConnectionSocketFactory.getSocketFactory()).build();
		// Unlike the platform client, with its 60-second timeouts and redirects left to the
		// caller, this client keeps HttpClient's default timeouts and follows redirects itself.
		return HttpClientBuilder.create().setUserAgent(userAgent).setDefaultRequestConfig(config)
				.setConnectionManager(new PoolingHttpClientConnectionManager(schemes)).build();
	}
}
