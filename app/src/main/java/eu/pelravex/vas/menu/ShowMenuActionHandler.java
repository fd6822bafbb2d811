/*
 * Handles SHOW_MENU action events. The event's second element must be a ShowMenuParam, or the cast
 * throws. Its menu id goes to the activity's showMenu, and then a SHOW_MENU envelope carrying the
 * same params is pushed back to the event's listener.
 */
package eu.pelravex.vas.menu;

import eu.pelravex.android.event.Consumer;
import eu.pelravex.vas.actions.ActionEvent;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.operations.event.TypedEnvelope;

/**
 * @composed 1 - 1 MenuBaseActivity
 */
class ShowMenuActionHandler implements Consumer {

    final MenuBaseActivity activity;

    ShowMenuActionHandler(MenuBaseActivity activity) {
        this.activity = activity;
    }

    public void handleShowMenu(ActionEvent<ActionType, Object> event) {
        ShowMenuParam params = (ShowMenuParam) event.getSecond();
        activity.showMenu(params.getMenuId());

        event.getListener().push(
                new TypedEnvelope<>(ActionType.SHOW_MENU, params, null, null, true));
    }

    @Override
    public void accept(Object data) {
        handleShowMenu((ActionEvent<ActionType, Object>) data);
    }
}
