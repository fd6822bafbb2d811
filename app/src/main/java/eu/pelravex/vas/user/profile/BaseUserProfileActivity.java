/*
 * Profile activity base that, after the inherited setup, subscribes a ProfileActionListener to the
 * controller's action results, paired with an ActionTypeHandler for FILL_PROFILE.
 */
package eu.pelravex.vas.user.profile;

import android.os.Bundle;

import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.ActionTypeHandler;

public abstract class BaseUserProfileActivity extends BaseMultiModeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getController().getActionResults().subscribe(new ActionTypeHandler(ActionType.FILL_PROFILE), new ProfileActionListener(this));
    }
}
