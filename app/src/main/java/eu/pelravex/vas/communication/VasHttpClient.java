/*
 * Wraps an Android Apache HTTP client as a Retrofit client and sends every request through one
 * shared HttpContext, so cookies and credentials carry over from call to call. The constructor
 * builds that context through configureContext. Retrofit's ApacheClient.execute(Request) calls the
 * protected execute(HttpClient, HttpUriRequest), which sets 20-second timeouts, adds the Eld*
 * headers and runs the request against the context. The public execute(Request) then wraps the
 * body in an InflaterInputStream when the server marks it with EldContentEncoding: gzip. isActive
 * reports a session when a stored cookie mentions JSESSIONID, and reset swaps in a fresh context,
 * which discards those cookies.
 */
package eu.pelravex.vas.communication;

import android.net.http.AndroidHttpClient;

import eu.pelravex.vas.access.state.AuthSession;
import eu.pelravex.vas.operations.AppInfoParametrizedRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.InflaterInputStream;

import logging.core.impl.LoggerManager;

import org.apache.http.HttpMessage;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthSchemeRegistry;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.AuthPolicy;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.protocol.ClientContext;

import org.apache.http.cookie.Cookie;
import org.apache.http.cookie.CookieSpecRegistry;
import org.apache.http.impl.auth.BasicSchemeFactory;
import org.apache.http.impl.auth.DigestSchemeFactory;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.cookie.BestMatchSpecFactory;
import org.apache.http.impl.cookie.BrowserCompatSpecFactory;
import org.apache.http.impl.cookie.NetscapeDraftSpecFactory;
import org.apache.http.impl.cookie.RFC2109SpecFactory;
import org.apache.http.impl.cookie.RFC2965SpecFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import retrofit.client.ApacheClient;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * An implementation of ApacheClient that keeps track of the http context (and its cookies).
 * 
 * 
 */
public class VasHttpClient extends ApacheClient implements AuthSession {

	/**
	 * Holds the cookie store, credentials provider and auth and cookie-spec registries used by
	 * every request; reset replaces the whole object rather than clearing it.
	 */
	private HttpContext httpContext;
	/**
	 * Sent unchanged as the EldProtocol header on every request.
	 */
	private String protocolVersion;

	/**
	 * Constructor of VasHttpClient.
	 * 
	 * @param userAgent
	 *            The user agent string to send in the HTTP requests.
	 * @param protocolVersion
	 *            Version of used protocol, sent in the EldProtocol header.
	 */
	public VasHttpClient(String userAgent, String protocolVersion) {
		// createClient is static because it runs as the argument to super, before this instance is
		// initialised.
		super(createClient(userAgent));
		this.protocolVersion = protocolVersion;
		// Must run in the constructor: execute and isActive dereference httpContext without a null
		// check.
		configureContext();
		LoggerManager.getLivingInstance().init(6);
	}

	private static HttpClient createClient(String userAgent) {
		return AndroidHttpClient.newInstance(userAgent);
	}

	/**
	 * Adds application version information to the given message. <br>
	 * <br>
	 * these are:
	 * <ul>
	 * <li>EldPlatform
	 * <li>EldApp
	 * <li>EldAppVer
	 * </ul>
	 * 
	 * @param message
	 */
	public static void addPlatformHeaders(HttpMessage message) {
		message.addHeader("EldPlatform", AppInfoParametrizedRequest.getPlatformCode());
		message.addHeader("EldApp", AppInfoParametrizedRequest.getAppName());
		message.addHeader("EldAppVer", AppInfoParametrizedRequest.getVersion());
	}

	/**
	 * Adds application version and protocol information to the given message.
	 * This extends {@link #addPlatformHeaders(HttpMessage)} by accepted encoding
	 * and protocol version.
	 * <p>
	 * These are:
	 * <ul>
	 * <li>EldAcceptEncoding
	 * <li>EldPlatform
	 * <li>EldApp
	 * <li>EldAppVer
	 * <li>EldProtocol
	 * </ul>
	 * 
	 * @param message
	 */
	private void addProtocolHeaders(HttpMessage message) {
		// Announces gzip support; the matching EldContentEncoding response header is checked in
		// execute(Request).
		message.addHeader("EldAcceptEncoding", "gzip"); 
		addPlatformHeaders(message);
		message.addHeader("EldProtocol", protocolVersion);
	}

	/**
	 * Only basic and digest schemes are registered, so this context cannot negotiate any other
	 * scheme.
	 */
	private AuthSchemeRegistry createAuthSchemeRegistry() {
		AuthSchemeRegistry authSchemeRegistry = new AuthSchemeRegistry();
		authSchemeRegistry.register(AuthPolicy.BASIC, new BasicSchemeFactory());
		authSchemeRegistry.register(AuthPolicy.DIGEST, new DigestSchemeFactory());
		return authSchemeRegistry;
	}

	private CookieSpecRegistry createCookieSpecRegistry() {
		CookieSpecRegistry cookieSpecRegistry = new CookieSpecRegistry();
		cookieSpecRegistry.register(CookiePolicy.BEST_MATCH, new BestMatchSpecFactory());
		cookieSpecRegistry.register(CookiePolicy.BROWSER_COMPATIBILITY, new BrowserCompatSpecFactory());
		cookieSpecRegistry.register(CookiePolicy.NETSCAPE, new NetscapeDraftSpecFactory());
		cookieSpecRegistry.register(CookiePolicy.RFC_2109, new RFC2109SpecFactory());
		cookieSpecRegistry.register(CookiePolicy.RFC_2965, new RFC2965SpecFactory());
		return cookieSpecRegistry;
	}

	/**
	 * Each call creates a new BasicCookieStore and credentials provider, and reset depends on this
	 * to forget the session.
	 */
	private void configureContext() {
		httpContext = new BasicHttpContext();
		httpContext.setAttribute(ClientContext.AUTHSCHEME_REGISTRY, createAuthSchemeRegistry());
		httpContext.setAttribute(ClientContext.COOKIESPEC_REGISTRY, createCookieSpecRegistry());
		httpContext.setAttribute(ClientContext.COOKIE_STORE, new BasicCookieStore());
		httpContext.setAttribute(ClientContext.CREDS_PROVIDER, new BasicCredentialsProvider());
	}

	@Override
	protected HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
		HttpParams params = request.getParams();
		// Both timeouts are 20000 ms, one for opening the connection and one for socket reads, and
		// they are set on each request's own params.
		HttpConnectionParams.setConnectionTimeout(params, 20000);
		HttpConnectionParams.setSoTimeout(params, 20000);
		addProtocolHeaders(request);
		// Passing the shared httpContext is what lets cookies from one response be sent with the
		// next request.
		return client.execute(request, httpContext);
	}

	@Override
	public boolean isActive() {
		boolean active = false;
		// The cast relies on configureContext having stored a BasicCookieStore under COOKIE_STORE.
		CookieStore cookieStore = (CookieStore) httpContext.getAttribute(ClientContext.COOKIE_STORE);
		List<Cookie> cookies = cookieStore.getCookies();
		if (cookies != null && !cookies.isEmpty()) {
			for (Cookie cookie : cookies) {
				// This is a substring match on either the name or the value, so a cookie named
				// "JSESSIONID" counts, and so does any cookie whose value contains that text.
				if (cookie.getName().contains("JSESSIONID") || cookie.getValue().contains("JSESSIONID")) {
					active = true;
					break;
				}
			}
		}
		return active;
	}

	@Override
	public void reset() {
		// a fresh context drops stored cookies and credentials
		configureContext();
	}

	@Override
	public Response execute(Request request) throws IOException {
		Response response = super.execute(request);
		// The header list must contain a Header equal to the exact name and value pair; any other
		// value leaves the body untouched.
		if (response.getHeaders().contains(new Header("EldContentEncoding","gzip"))) {
			TypedInput oldBody = response.getBody();
			// Inflation happens lazily while the caller reads the stream; nothing is decompressed
			// here.
			TypedInput inflatedBody = new InflatedTypedInput(oldBody.mimeType(),
					new InflaterInputStream(oldBody.in()));
			// A new Response is built because the body cannot be swapped in place; status, reason
			// and the original headers are kept.
			response = new Response(request.getUrl(),
					response.getStatus(), response.getReason(),
					response.getHeaders(), inflatedBody);
		}
		ServerSettingsStore.logRequest("status "
				+ Integer.valueOf(response.getStatus()).toString());
		return response;
	}
	
	/**
	 * A TypedInput over the inflating stream, reusing the original MIME type.
	 */
	private static class InflatedTypedInput implements TypedInput {

		private final String mimeType;
		private final InputStream stream;

		private InflatedTypedInput(String mimeType, InputStream stream) {
			this.mimeType = mimeType;
			this.stream = stream;
		}

		@Override
		public InputStream in() {
			return stream;
		}

		@Override
		public long length() {
			// Returns -1 because the inflated size is unknown until the stream has been read.
			return -1;
		}

		@Override
		public String mimeType() {
			return mimeType;
		}
	}
}
