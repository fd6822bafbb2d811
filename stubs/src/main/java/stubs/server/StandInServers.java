/*
 * Starts the stand-ins for the two servers that can't be had: the shop server (XML "rq" by POST to
 * "/") and the static-content server (img/ and f/ GETs), both on 127.0.0.1. The app is pointed at
 * them through its stored server settings (ServerSettingsStore.setCommServerAddress and
 * setScServerAddress with shopUrl() and contentUrl()).
 *
 *   main: java stubs.server.StandInServers [shopPort [contentPort [dsdDir]]]   (0 or none: any free port)
 *   tests: StandInServers servers = StandInServers.start(); ... servers.stop();
 */
package stubs.server;

import java.io.File;
import java.io.IOException;

public final class StandInServers {
	/** The app's data-source definitions in this tree, read when no other directory is given. */
	public static final String DEFAULT_DSD_DIR = "app/src/main/assets/dsd";

	private final ShopServer shop;
	private final ContentServer content;

	private StandInServers(int shopPort, int contentPort, File dsdDir) throws IOException {
		shop = new ShopServer(shopPort, new Definitions(dsdDir), new Shop());
		content = new ContentServer(contentPort);
	}

	/** Both servers on free ports, with the definitions of this tree (found from the working dir up). */
	public static StandInServers start() throws IOException {
		return start(0, 0, defaultDsdDir());
	}

	public static StandInServers start(int shopPort, int contentPort, File dsdDir) throws IOException {
		return new StandInServers(shopPort, contentPort, dsdDir);
	}

	/** The shop server's base URL, e.g. http://127.0.0.1:8080/ (the app POSTs to "/"). */
	public String shopUrl() {
		return "http://127.0.0.1:" + shop.port() + "/";
	}

	/** The static-content server's base URL; the app appends img/?g=... and f/?c=... */
	public String contentUrl() {
		return "http://127.0.0.1:" + content.port() + "/";
	}

	public void stop() {
		shop.stop();
		content.stop();
	}

	static File defaultDsdDir() {
		for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
			File candidate = new File(dir, DEFAULT_DSD_DIR);
			if (candidate.isDirectory()) {
				return candidate;
			}
			candidate = new File(dir, "src/main/assets/dsd");
			if (candidate.isDirectory()) {
				return candidate;
			}
		}
		return new File(DEFAULT_DSD_DIR);
	}

	public static void main(String[] args) throws IOException {
		int shopPort = args.length > 0 ? Integer.parseInt(args[0]) : 0;
		int contentPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
		File dsd = args.length > 2 ? new File(args[2]) : defaultDsdDir();
		StandInServers servers = start(shopPort, contentPort, dsd);
		System.out.println("shop server (stand-in): " + servers.shopUrl());
		System.out.println("static-content server (stand-in): " + servers.contentUrl());
		System.out.println("data-source definitions: " + dsd.getAbsolutePath());
	}
}
