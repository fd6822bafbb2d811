/*
 * Supplies a single OK positive button to the shared build methods; the constructor is private, so
 * instances come only from create().
 */
package eu.pelravex.vas.ui.dialog.buttons;

import eu.pelravex.vas.R;
import eu.pelravex.vas.ui.dialog.select.BundleDialogBuilder;

public class OkDialogBuilder extends ButtonsDialogBuilder
{
    private OkDialogBuilder()
    {
    }

    public static OkDialogBuilder create()
    {
        return new OkDialogBuilder();
    }

    @Override
    protected BundleDialogBuilder createButtons()
    {
        return new BundleDialogBuilder().setPositiveButton(R.string.ok);
    }
}
