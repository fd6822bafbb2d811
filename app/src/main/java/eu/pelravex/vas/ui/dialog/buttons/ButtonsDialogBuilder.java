/*
 * Builds message dialogs whose buttons a subclass fixes. Each build method asks createButtons for
 * a BundleDialogBuilder, adds a title and message from a resource id or a plain string, and builds
 * a BaseDialogFragment.
 */
package eu.pelravex.vas.ui.dialog.buttons;

import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;
import eu.pelravex.vas.ui.dialog.select.BundleDialogBuilder;

public abstract class ButtonsDialogBuilder
{
    /**
     * Both subclasses return a new builder on each call, so one instance can build any number of
     * dialogs without a title or message carrying over.
     */
    protected abstract BundleDialogBuilder createButtons();

    public BaseDialogFragment buildWithMessage(int messageResId)
    {
        return createButtons().setMessage(messageResId).build();
    }

    public BaseDialogFragment buildWithTitleAndMessage(int titleResId, int messageResId)
    {
        return createButtons().setTitle(titleResId).setMessage(messageResId).build();
    }

    public BaseDialogFragment buildWithTitleAndText(int titleResId, String message)
    {
        return createButtons().setTitle(titleResId).setMessage(message).build();
    }

    public BaseDialogFragment buildWithText(String message)
    {
        return createButtons().setMessage(message).build();
    }

    public BaseDialogFragment buildWithTitleText(String title, String message)
    {
        return createButtons().setTitle(title).setMessage(message).build();
    }

}
