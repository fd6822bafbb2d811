/*
 * Network-backed menu fragment that reports the stand-alone menu fragment's window name as its
 * own.
 */
package eu.pelravex.vas.menu;

import eu.pelravex.vas.windows.VasWindows;

public class StandAloneMenuFragment extends NetworkMenuFragment {

    @Override
    public String getWindowName() {
        return VasWindows.Fragments.STAND_ALONE_MENU.getWindowName();
    }
}
