/*
 * Checkbox whose label text opens a message dialog when clicked. The dialog has the information
 * title, shows the full label, and has an OK button. Each constructor registers the view as its
 * own text-click listener. The dialog uses whatever style node setDialogStyleNode supplied before
 * the click, and that node stays null otherwise.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.ui.dialog.MessageDialogBuilder;
import eu.pelravex.vas.ui.widget.spinner.DialogStyleAware;

public class LongTextCheckbox extends ClickableTextCheckBox implements View.OnClickListener,
        DialogStyleAware {

    /**
     * Style for the info dialog; null until setDialogStyleNode runs.
     */
    private StyleChildren dialogStyleNode;

    public LongTextCheckbox(Context context) {
        super(context);
        setOnTextClickListener(this);
    }

    public LongTextCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTextClickListener(this);
    }

    private void showInfoDialog() {
        new MessageDialogBuilder(getContext(), this.dialogStyleNode)
                .setTitle(AppResourceIds.StringIds.information)
                .setMessage(getLabel())
                .setPositiveButton(AppResourceIds.StringIds.ok, null)
                .showWithLifecycle()
                .show();
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored, so any text click shows the same dialog.
        showInfoDialog();
    }

    @Override
    public void setDialogStyleNode(StyleChildren dialogStyleNode) {
        this.dialogStyleNode = dialogStyleNode;
    }
}
