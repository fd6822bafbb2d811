/*
 * Registration form that puts a Login text field where the base form adds its email field, and
 * returns false from ensurePresenter.
 */
package eu.pelravex.rebel.access.authentication;

import eu.pelravex.rebel.R;
import eu.pelravex.vas.access.form.FormItemList;
import eu.pelravex.vas.access.register.NewUserRegisterFragment;

public class RebelLoginOnlyRegisterForm extends NewUserRegisterFragment {

	@Override
	protected boolean ensurePresenter() {
		return false;
	}

	@Override
	protected void addEmailField(FormItemList items) {
		items.addTextField(R.string.registration_login).setName("Login");
	}
}
