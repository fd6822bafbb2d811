/*
 * Holds named servers, each with a url and an scUrl, plus a modifiable flag, in a form that Simple
 * XML reads and writes. Servers are kept in a Simple XML Dictionary keyed through the Entry name.
 * createEmpty supplies an empty dictionary, which addServer needs because the plain constructor
 * leaves it null.
 */
package eu.pelravex.vas.communication.xml;

import eu.pelravex.android.style.Named;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.util.Dictionary;
import org.simpleframework.xml.util.Entry;

public class ServerSettings {

	/**
	 * Optional in XML. It starts as false and stays false when the element is absent.
	 */
	@Element(required = false)
	private boolean modifiable = false;

	public static class Server implements Named, Entry {
		@Element
		private String name;
		@Element
		private String url;
		@Element
		private String scUrl;

		public Server() {
		}

		public Server(String name, String url, String scUrl) {
			this.name = name;
			this.url = url;
			this.scUrl = scUrl;
		}

		@Override
		public String getName() {
			return name;
		}

		public String getScUrl() {
			return scUrl;
		}

		public String getUrl() {
			return url;
		}

		@Override
		public String toString() {
			return getName();
		}
	}

	/**
	 * Inline, so each Server element sits directly under the root without a wrapper element.
	 */
	@ElementList(inline = true)
	private Dictionary<Server> servers;

	public static ServerSettings createEmpty() {
		ServerSettings settings = new ServerSettings();
		settings.servers = new Dictionary<Server>();
		return settings;
	}

	public void addServer(String name, String url, String scUrl) {
		servers.add(new Server(name, url, scUrl));
	}

	public Dictionary<Server> getServers() {
		return servers;
	}

	public boolean isModifiable() {
		return modifiable;
	}

	/**
	 * Package-private, so only code in this package can change the flag.
	 */
	void setModifiable(boolean modifiable) {
		this.modifiable = modifiable;
	}

}
