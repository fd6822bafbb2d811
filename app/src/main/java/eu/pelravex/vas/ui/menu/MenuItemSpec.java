/*
 * Describes a menu item by an integer id, plus the style name inherited from Styled.
 */
package eu.pelravex.vas.ui.menu;

import eu.pelravex.form.tile.Styled;

public interface MenuItemSpec extends Styled {
    public int getMenuId();
}
