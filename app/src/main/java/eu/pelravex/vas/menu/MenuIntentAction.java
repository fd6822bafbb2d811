/*
 * Adds menu-launch extras to an outgoing intent: whether the launch comes from an embedded app and
 * which menu id to open, clearing the activities above the target when no menu name is given.
 */
package eu.pelravex.vas.menu;

import android.content.Intent;
import android.text.TextUtils;

import eu.pelravex.vas.windows.launch.IntentHandler;

final class MenuIntentAction implements IntentHandler {

    final String menuName;
    final boolean isFromEmbeddedApp;
    final String menuId;

    MenuIntentAction(String menuName, boolean isFromEmbeddedApp, String menuId) {
        this.menuName = menuName;
        this.isFromEmbeddedApp = isFromEmbeddedApp;
        this.menuId = menuId;
    }

    @Override
    public void handleIntent(Intent intent) {
        // A null or empty menu name, which MenuWindow.show always passes, adds
        // FLAG_ACTIVITY_CLEAR_TOP.
        if (TextUtils.isEmpty(menuName)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("ShowMenuActivityAction.FLAG_CLEAR_TO_START", isFromEmbeddedApp);
        intent.putExtra("MENU_ID", menuId);
    }

}
