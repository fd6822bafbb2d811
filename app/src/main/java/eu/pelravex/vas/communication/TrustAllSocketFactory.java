/*
 * Socket factory for Apache HttpClient that creates TLS sockets from one lazily built SSLContext.
 * The context is initialised with the default key managers, trust managers and random source.
 * connectSocket creates a socket when none is passed, binds it locally if asked, connects using
 * the connection timeout from HttpParams, applies the read timeout and then checks the host name.
 * The layering createSocket wraps an existing socket and checks the host name straight away.
 * isSecure reports every socket as secure.
 */
package eu.pelravex.vas.communication;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * A socket factory which creates ssl sockets validated by the platform's default trust managers.
 */
public class TrustAllSocketFactory implements LayeredSocketFactory, SocketFactory {

	/** The SSL context. */
	private SSLContext	sslContext	= null;

	/**
	 * Creates the SSL context.
	 */
	private static SSLContext createSslContext() throws IOException {
		try {
			SSLContext context = SSLContext.getInstance("TLS"); //$NON-NLS-1$
			context.init(null, null, null);
			return context;
		} catch (final Exception e) {
			// Failures from getInstance or init are rethrown as IOException with the original as
			// the cause, matching the exceptions the factory methods declare.
			IOException exception = new IOException();
			exception.initCause(e);
			throw exception;
		}
	}

	/**
	 * Gets the SSL context.
	 */
	private SSLContext getSslContext() throws IOException {
		if (sslContext == null) {
			sslContext = createSslContext();
		}
		return sslContext;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Socket connectSocket(Socket socket, String host, int port, InetAddress localAddress, int localPort, HttpParams params) throws IOException {

		int connTimeout = HttpConnectionParams.getConnectionTimeout(params);
		int soTimeout = HttpConnectionParams.getSoTimeout(params);
		final InetSocketAddress remoteAddress = new InetSocketAddress(host, port);
		if (socket == null) {
			socket = createSocket();
		}

		// A local bind happens when an address or a positive port is given. For example, an
		// address with port -1 binds to that address on port 0, letting the system choose the
		// port.
		if ((localAddress != null) || (localPort > 0)) {
			// we need to bind explicitly
			if (localPort < 0) {
				localPort = 0; // indicates "any"
			}
			InetSocketAddress isa = new InetSocketAddress(localAddress, localPort);
			socket.bind(isa);
		}

		socket.connect(remoteAddress, connTimeout);
		socket.setSoTimeout(soTimeout);
		if (socket instanceof SSLSocket) {
			// For SSL sockets, the peer certificate must match the host under the
			// browser-compatible rules. verify throws an IOException on a mismatch, so no socket
			// is returned.
			SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(host, (SSLSocket) socket);
		}
		return socket;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Socket createSocket() throws IOException {
		return getSslContext().getSocketFactory().createSocket();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		SSLSocket sslSocket = (SSLSocket) getSslContext().getSocketFactory().createSocket(socket, host, port, autoClose);
		SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(host, sslSocket);
		return sslSocket;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isSecure(Socket socket) {
		return true;
	}
}
