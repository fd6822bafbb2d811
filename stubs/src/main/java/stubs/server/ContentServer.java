/*
 * Stand-in for the static-content ("sc") server that can't be had. It answers the app's GETs
 * img/?g=<key>&p=<platform>&d=<density>&w=<pixels> with a placeholder PNG (one solid square, its
 * colour taken from the key) and f/?c=<key>&p=<platform> with the file stubs-content/<key> when the
 * stand-in has one, else a small HTML page naming the key. Each 200 carries EldVersion and
 * EldValidFor (minutes); a request whose EldVersion is the current one gets 304 with EldValidFor.
 */
package stubs.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

final class ContentServer {
	static final String VALID_FOR_MINUTES = "60";

	private final HttpServer server;

	ContentServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/img/", e -> answer(e, image(query(e).get("g"), query(e).get("w")), "image/png"));
		server.createContext("/f/", e -> answer(e, file(query(e).get("c")), "text/html; charset=UTF-8"));
		server.start();
	}

	int port() {
		return server.getAddress().getPort();
	}

	void stop() {
		server.stop(0);
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> result = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			result.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return result;
	}

	private static byte[] image(String key, String width) throws IOException {
		if (key == null || key.isEmpty()) {
			return null;
		}
		int size = Math.max(1, Math.min(512, width == null || width.isEmpty() ? 64 : Integer.parseInt(width)));
		BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((key.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
		for (int x = 0; x < size; x++) {
			for (int y = 0; y < size; y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static byte[] file(String key) throws IOException {
		if (key == null || key.isEmpty()) {
			return null;
		}
		try (InputStream in = ContentServer.class.getResourceAsStream("/stubs-content/" + key.replaceAll("[^A-Za-z0-9_.-]", "_"))) {
			if (in != null) {
				return in.readAllBytes();
			}
		}
		String page = "<html><body><h1>" + key.replace("<", "&lt;") + "</h1><p>Content " + key.replace("<", "&lt;")
				+ ".</p></body></html>";
		return page.getBytes(StandardCharsets.UTF_8);
	}

	private static void answer(HttpExchange exchange, byte[] body, String type) throws IOException {
		exchange.getRequestBody().close();
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		String version = version(body);
		exchange.getResponseHeaders().add("EldValidFor", VALID_FOR_MINUTES);
		if (version.equals(exchange.getRequestHeaders().getFirst("EldVersion"))) {
			exchange.sendResponseHeaders(304, -1);
			exchange.close();
			return;
		}
		exchange.getResponseHeaders().add("EldVersion", version);
		exchange.getResponseHeaders().add("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
		exchange.close();
	}

	/** The version of a content is a digest of its bytes, so it changes only when they do. */
	private static String version(byte[] body) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(body);
			StringBuilder hex = new StringBuilder();
			for (int i = 0; i < 8; i++) {
				hex.append(String.format("%02x", digest[i]));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
