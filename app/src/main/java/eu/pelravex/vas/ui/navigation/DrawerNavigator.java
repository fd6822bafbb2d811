/*
 * Wires a side menu drawer into an activity. attach builds the left menu view, applies its
 * background style, installs it and the content layout in the drawer, and enables the home button
 * and drawer indicator. Back handling is split in two. consumeBack closes an open drawer and
 * reports whether it did. onBackPressed toggles the drawer while it is enabled and otherwise
 * defers to the activity. Most methods use the drawer field, which is null until attach runs.
 */
package eu.pelravex.vas.ui.navigation;

import android.view.View;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.form.StyledFormView;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.base.components.HomeAsUpEnabledActivity;
import eu.pelravex.vas.utils.ResourceUtils;

import net.simonvt.menudrawer.MenuDrawer;

public class DrawerNavigator implements ActiveViewListener {
    private HomeAsUpEnabledActivity activity;
    private int contentId;
    private MenuDrawer drawer;
    private boolean drawerEnabled = true;

    public DrawerNavigator(HomeAsUpEnabledActivity activity, int drawerContentLayoutId) {
        this.activity = activity;
        this.contentId = drawerContentLayoutId;
    }

    /**
     * Returns true only when it actually started closing the drawer. The caller can then treat the
     * back press as handled.
     */
    private boolean closeDrawerIfOpen() {
        if (isDrawerEnabled()) {
            final int drawerState = drawer.getDrawerState();
            // drawer open or opening
            if (drawerState == 8 || drawerState == 4) {
                drawer.closeMenu();
                return true;
            }
        }
        return false;
    }

    private void updateIndicator() {
        drawer.setDrawerIndicatorEnabled(true);
        // A result of 0 is treated as no themed indicator, and the drawer keeps its default.
        int slideDrawable = ResourceUtils.getThemeAttributeResourceId(AppResourceIds.AttrIds.menuDrawerIndicator, activity);
        if (slideDrawable != 0) {
            drawer.setSlideDrawable(slideDrawable);
        }
    }

    /**
     * While the drawer is enabled, this opens or closes it instead of going back.
     */
    public void onBackPressed() {
        if (isDrawerEnabled()) {
            drawer.toggleMenu();
        } else {
            activity.onBackPressed();
        }
    }

    @Override
    public void setActiveView(View newView, int position) {
        drawer.setActiveView(newView, position);
    }

    public void attach(StyledFormView leftView, StyleNode sn) {
        // Creates a drawer attached to the activity and delegates to the full attach.
        attach(leftView, MenuDrawer.attach(activity), sn);
    }

    /**
     * The drawer must be assigned before updateIndicator, which reads it. The menu view is created
     * and styled first, and initialized only after it is installed in the drawer.
     */
    public void attach(StyledFormView leftView, MenuDrawer menuDrawer, StyleNode sn) {
        activity.getSupportActionBar().setHomeButtonEnabled(true);
        this.drawer = menuDrawer;
        updateIndicator();
        final View leftSide = leftView.createView(activity);
        sn.getStyleable(BackgroundStyle.class).apply(leftSide);
        leftSide.setFocusable(true);
        menuDrawer.setMenuView(leftSide);
        leftView.initialize(sn);
        menuDrawer.setContentView(contentId);
    }

    /**
     * Requires a prior attach. Enabling also restores the themed indicator that disabling turned
     * off.
     */
    public void setDrawerEnabled(boolean newState) {
        this.drawerEnabled = newState;
        if (newState) {
            // bezel touch mode
            drawer.setTouchMode(1);
            updateIndicator();
        } else {
            // touch disabled
            drawer.setTouchMode(0);
            drawer.setDrawerIndicatorEnabled(false);
            // Closes the drawer without animation.
            drawer.closeMenu(false);
        }
    }

    /**
     * Returns true when back should stop here. Subclasses can veto this through allowsDrawerBack.
     */
    public boolean consumeBack() {
        return allowsDrawerBack() && closeDrawerIfOpen();
    }

    /**
     * Override to keep the drawer from being closed on back.
     */
    protected boolean allowsDrawerBack() {
        return true;
    }

    public MenuDrawer getDrawer() {
        return drawer;
    }

    public boolean isDrawerEnabled() {
        return drawerEnabled;
    }
}
