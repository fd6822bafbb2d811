package eu.pelravex.vas.product.comparison;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.android.utils.StringUtils;

/**
 * Used for scrolling to bottom when text changes on property click.
 */
class PropertyTextClickListener implements View.OnClickListener {
    /**
     * shortText holds the full content. longText holds the truncated form, or "" when nothing was
     * truncated.
     */
    private String shortText;
    private String longText;
    ScrollView scrollView;
    ViewGroup container;
    private View row;

    public PropertyTextClickListener(View row, String text, String initialText, ViewGroup container, ScrollView scrollView) {
        this.row = row;
        this.shortText = text;
        this.longText = initialText;
        this.container = container;
        this.scrollView = scrollView;
    }

    @Override
    public void onClick(View v) {

        // if view is in truncated mode - expand, else truncate
        if (StringUtils.isNotEmpty(longText)) {
            TextView tv = (TextView) ObjectUtils.uncheckedCast(v);
            tv.setText(tv.length() > longText.length() ? longText : shortText);
        }

        // if view is the last one in the list - perform scroll
        if (container.indexOfChild(row) == container.getChildCount() - 1) {
            // Posted so the scroll runs after the new text has been laid out.
            scrollView.post(new ScrollToBottom(this));
        }
    }
}
