/*
 * Shows an item's description in the item_description view and hides the view entirely, taking no
 * layout space, when the text is null or empty.
 */
package eu.pelravex.vas.items;

import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.R;
import eu.pelravex.vas.ui.TextViewBinder;

public class DescriptionItemView<T extends Describable> extends TextViewBinder<T> {

    private static final int DESCRIPTION_RES = R.id.item_description;

    public DescriptionItemView(View view) {
        super(view, DESCRIPTION_RES, "Description");
    }

    @Override
    protected CharSequence formatText(T content) {
        return content.getDescriptionText();
    }

    @Override
    protected void bindValue(TextView view, T content) {
        final CharSequence txt = formatText(content);
        // When the view is null, nothing is bound and no exception occurs.
        if (view != null) {
            if (StringUtils.isNotEmpty(txt)) {
                view.setText(txt);
                // isShown is also false when an ancestor is hidden, but only this view's own
                // visibility is changed here.
                if (!view.isShown()) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

}
