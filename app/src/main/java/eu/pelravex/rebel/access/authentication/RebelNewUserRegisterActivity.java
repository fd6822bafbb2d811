/*
 * Register activity whose content fragment is a new RebelNewUserRegisterFragment each time one is
 * requested.
 */
package eu.pelravex.rebel.access.authentication;

import android.support.v4.app.Fragment;

import eu.pelravex.vas.access.register.BaseRegisterActivity;

public class RebelNewUserRegisterActivity extends BaseRegisterActivity {

    @Override
    protected Fragment createFragment() {
        return new RebelNewUserRegisterFragment();
    }
}
