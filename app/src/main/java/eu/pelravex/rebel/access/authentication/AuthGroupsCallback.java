/*
 * Adapts a dictionary result into newsletter groups. Each entry's GROUP_NAME and GROUP_ID values
 * become one NewsletterGroup, in entry order, and the whole list goes to the wrapped consumer in a
 * single call.
 */
package eu.pelravex.rebel.access.authentication;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.access.dictionary.AuthTypeDictionary;
import eu.pelravex.vas.access.dictionary.AuthTypeDictionaryResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AuthGroupsCallback implements Consumer {

	private Consumer<? super Collection<NewsletterGroup>> callback;

	public AuthGroupsCallback(Consumer<? super Collection<NewsletterGroup>> callback) {
		this.callback = callback;
	}

	public void handleResult(AuthTypeDictionaryResult result) {
		AuthTypeDictionary dictionary = result.getResult();
		List<NewsletterGroup> groups = new ArrayList<NewsletterGroup>();
		for (AuthTypeDictionary.Entry entry : dictionary.getEntries()) {
			groups.add(new NewsletterGroup(
					entry.lookup("GROUP_NAME"),
					entry.lookup("GROUP_ID")));
		}
		// An empty dictionary still delivers an empty list.
		callback.accept(groups);
	}

	@Override
	public void accept(Object o) {
		// The raw Consumer takes Object, so any argument of another type fails this cast.
		handleResult((AuthTypeDictionaryResult) o);
	}
}
