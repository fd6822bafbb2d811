/*
 * Registration screen for the REBEL auth type, with first and last name, login, email, a confirmed
 * password, a newsletter opt-in view and a statement checkbox. The newsletter view expands through
 * a NewsletterExpandListener that holds this fragment. The dictionary loader, query params, groups
 * callback and groups fields are package-private. Results given to groupsCallback become
 * NewsletterGroup lists and reach GroupsReceiver, which stores them and expands the newsletter
 * view again.
 */
package eu.pelravex.rebel.access.authentication;

import android.os.Bundle;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.Requester;
import eu.pelravex.rebel.R;
import eu.pelravex.rebel.system.windows.RebelWindows;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.access.dictionary.AuthTypeDictionaryOperation;
import eu.pelravex.vas.access.dictionary.AuthTypeDictionaryParams;
import eu.pelravex.vas.access.dictionary.AuthTypeDictionaryResult;
import eu.pelravex.vas.access.form.FormItemList;
import eu.pelravex.vas.access.form.FormPanel;
import eu.pelravex.vas.access.form.items.InputTextFieldInfo;
import eu.pelravex.vas.access.register.RegisterFragment;
import eu.pelravex.vas.base.components.OperationFactory;
import eu.pelravex.vas.operations.NetworkQuery;

import java.util.Collection;

public class RebelNewUserRegisterFragment extends RegisterFragment {

	private NewsletterCheckbox newsletterCheckbox;
	/**
	 * Created with the field, holding this fragment, before any lifecycle method runs.
	 */
	private NewsletterCheckbox.OnExpandListener expandListener = new NewsletterExpandListener(this);
	Collection<NewsletterGroup> groups;
	Requester<AuthTypeDictionaryResult, AuthTypeDictionaryParams> dictionaryLoader;
	AuthTypeDictionaryParams groupsDictionary;
	/**
	 * Converts dictionary results to NewsletterGroup lists and forwards them to GroupsReceiver.
	 */
	AuthGroupsCallback groupsCallback = new AuthGroupsCallback(new GroupsReceiver());

	@Override
	protected void configureForm(FormPanel formPanel) {
		FormItemList items = formPanel.getItems();
		items.addTextField(R.string.registration_first_name).setType(InputTextFieldInfo.Type.PERSONAL_NAME).setName("FirstName");
		items.addTextField(R.string.registration_last_name).setType(InputTextFieldInfo.Type.PERSONAL_NAME).setName("LastName");
		items.addTextField(R.string.registration_login).setName("Login");
		items.addTextField(R.string.registration_email).setType(InputTextFieldInfo.Type.EMAIL_ADDRESS).setName("Email");
		items.addPasswordItem(AppResourceIds.StringIds.password).setConfirmed(true).setConfirmLabel(AppResourceIds.StringIds.password_confirm).setName("Password");
		newsletterCheckbox = new NewsletterCheckbox(getContext());
		// Styling must happen here, before any group checkbox is created, because createCheckBox
		// reads the same style node.
		newsletterCheckbox.initialize(getStyleSheet().child("Newsletter"));
		newsletterCheckbox.setOnExpandListener(expandListener);
		items.addViewItem(newsletterCheckbox).setName("Newsletter");
		items.addCheckBox(R.string.rebel_register_statement_message);
	}

	@Override
	public String getWindowName() {
		return RebelWindows.Fragments.NEW_USER_REGISTER.getWindowName();
	}

	@Override
	protected String getAuthType() {
		return "REBEL";
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The loader is created only here, so it stays null until the activity exists.
		Loader<NetworkQuery, AuthTypeDictionaryResult> factory = OperationFactory.createOperation(getFragmentHelper(), AuthTypeDictionaryResult.class);
		dictionaryLoader = new AuthTypeDictionaryOperation(factory);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Asks for the NEWSLETTER_GROUPS dictionary of this fragment's auth type.
		groupsDictionary = new AuthTypeDictionaryParams(getAuthType(), "NEWSLETTER_GROUPS");
	}

	private class GroupsReceiver implements Consumer {

		/**
		 * Storing the groups before setExpanded(true) means the expand listener is consulted again
		 * with groups already set.
		 */
		public void setGroups(Collection<NewsletterGroup> groups) {
			RebelNewUserRegisterFragment.this.groups = groups;
			newsletterCheckbox.setExpanded(true);
		}

		@Override
		public void accept(Object result) {
			// Unchecked cast; groupsCallback always passes a List of NewsletterGroup here.
			setGroups((Collection<NewsletterGroup>) result);
		}

	}
}
