/*
 * Lets the register fragment's newsletter box expand only when group data exists. Cached groups
 * are added as boxes before expanding, while a null cache starts a dictionary load and refuses for
 * now.
 */
package eu.pelravex.rebel.access.authentication;

class NewsletterExpandListener implements NewsletterCheckbox.OnExpandListener {

	final RebelNewUserRegisterFragment owner;

	NewsletterExpandListener(RebelNewUserRegisterFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onExpand(NewsletterCheckbox container) {
		boolean expanded;
		if (owner.groups != null) {
			for (NewsletterGroup group : owner.groups)
				container.addGroup(group);
			// A loaded but empty list refuses, so the content stays hidden.
			expanded = !owner.groups.isEmpty();
		} else {
			// groups not loaded yet: request them, the checkbox is expanded once they arrive
			owner.dictionaryLoader.request(owner.groupsCallback, owner.groupsDictionary);
			expanded = false;
		}
		return expanded;
	}

}
