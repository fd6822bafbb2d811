/*
 * Event consumer registered by the profile activity. accept casts each incoming object to
 * ActionEvent and forwards it to onActionResult.
 */
package eu.pelravex.vas.user.profile;

import eu.pelravex.android.event.Consumer;
import eu.pelravex.vas.actions.ActionEvent;
import eu.pelravex.vas.actions.ActionType;

class ProfileActionListener implements Consumer<Object> {
    final BaseUserProfileActivity activity;

    ProfileActionListener(BaseUserProfileActivity activity) {
        this.activity = activity;
    }

    public void onActionResult(ActionEvent<ActionType, Object> data) {
    }

    @Override
    public void accept(Object o) {
        this.onActionResult((ActionEvent) o);
    }
}
