/*
 * Decides whether a window's showcase overlay should appear and launches it at most once per
 * window name. The overlay is enabled when the window style's Showcase child has a background
 * lookup. A stored boolean under the window name plus "Showcase" records that it was shown.
 */
package eu.pelravex.vas.overlay;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.system.SettingsStore;
import eu.pelravex.vas.windows.VasWindows;

public class ShowcaseOverlayManager {
    private SettingsStore preferences;
    private BaseActivity activity;

    public ShowcaseOverlayManager(BaseActivity activity) {
        this.preferences = SettingsStore.getInstance();
        this.activity = activity;
    }

    private boolean isShowcaseShown() {
        return preferences.getBoolean(activity.getWindowName() + "Showcase", false);
    }

    private boolean isShowcaseEnabled() {
        return activity.getWindowStyle().child("Showcase").getStyleable(BackgroundStyle.class).hasLookup();
    }

    public boolean showIfNeeded() {
        if (isShowcaseEnabled() && !isShowcaseShown()) {
            // The flag is saved right after the launch call, so the overlay is not offered again
            // however it is dismissed.
            activity.getWindowCaller().builderWithAction(VasWindows.Activities.SHOWCASE_OVERLAY, ShowcaseActivity.newWindowParam(activity.getWindowName())).prepare().chooseDefault().call();
            preferences.putBoolean(activity.getWindowName() + "Showcase", true);
            // True tells the caller that an overlay was launched.
            return true;
        }

        return false;
    }
}
