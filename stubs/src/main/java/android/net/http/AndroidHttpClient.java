/*
 * Stand-in for android.net.http.AndroidHttpClient, which the Android platform no longer ships.
 * Only the member the app calls (newInstance) is here; it hands on to Apache HttpClient 4.5.
 */
package android.net.http;

import org.apache.http.client.config.CookieSpecs;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;

public final class AndroidHttpClient {

	private AndroidHttpClient() {
	}

	/**
	 * A client that sends the given User-Agent. Cookies follow the "best-match" policy, which the
	 * callers' own cookie-spec registries hold; callers pass their own context with a cookie store.
	 */
	public static CloseableHttpClient newInstance(String userAgent) {
		RequestConfig config = RequestConfig.custom().setCookieSpec(CookieSpecs.BEST_MATCH).build();
		return HttpClientBuilder.create().setUserAgent(userAgent).setDefaultRequestConfig(config).build();
	}
}
