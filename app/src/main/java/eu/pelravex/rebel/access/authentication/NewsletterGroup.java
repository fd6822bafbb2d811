/*
 * Holds a name and id pair fixed at construction; both fields are final, and the getters return
 * them unchanged, null included.
 */
package eu.pelravex.rebel.access.authentication;

/**
 * A newsletter group offered at registration: its shown name and the id sent when it is chosen.
 */
public class NewsletterGroup {
	private final String name;
	private final String id;

	public NewsletterGroup(String name, String id) {
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}
}
