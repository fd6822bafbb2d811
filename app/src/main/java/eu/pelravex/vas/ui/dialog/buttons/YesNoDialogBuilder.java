/*
 * Supplies a yes positive button and a no negative button to the shared build methods; the private
 * constructor leaves create() as the only way to get an instance.
 */
package eu.pelravex.vas.ui.dialog.buttons;

import eu.pelravex.vas.R;
import eu.pelravex.vas.ui.dialog.select.BundleDialogBuilder;

public class YesNoDialogBuilder extends ButtonsDialogBuilder
{
    private YesNoDialogBuilder()
    {
    }

    public static YesNoDialogBuilder create()
    {
        return new YesNoDialogBuilder();
    }

    @Override
    protected BundleDialogBuilder createButtons()
    {
        return new BundleDialogBuilder()
                .setPositiveButton(R.string.yes)
                .setNegativeButton(R.string.no);
    }
}
