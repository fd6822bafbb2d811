/*
 * Binds a Named item to a row by writing its name into one text view, identified by id. Rows are
 * styled from list-item nodes of a style tree. Full styling colours the row background and the
 * text, while clearStyle instead applies the spinner's selected-text colour.
 */
package eu.pelravex.vas.adapters;

import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.Named;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.form.ViewUtils;

public class TextItemBinder<T extends Named> implements StyledItemBinder<T> {

    private int viewId;

    public TextItemBinder() {
        this(android.R.id.text1);

    }

    public TextItemBinder(int viewId) {
        this.viewId = viewId;
    }

    private View findView(View itemView) {
        return itemView.findViewById(viewId);
    }

    private StyleNode getListItemStyle(StyleChildren itemStyle) {
        return itemStyle.child("ListItem");
    }

    protected TextColorStyle getTextStyle(StyleChildren itemStyle) {
        return getListItemStyle(itemStyle).child("Text").getStyleable(TextColorStyle.class);
    }

    @Override
    public void applyStyle(View itemView, StyleChildren itemStyle) {
        // The background goes to the whole row; the text colour goes only to the view found by
        // viewId inside it.
        getListItemStyle(itemStyle).getStyleable(BackgroundStyle.class).apply(itemView);
        getTextStyle(itemStyle).apply(findView(itemView));
    }

    @Override
    public void accept(View v, T item) {
        setItemText(viewId, item.getName(), v);
    }

    /**
     * Takes the id as a parameter so subclasses can write other text views in the same row. The
     * view must be a TextView, or the cast fails.
     */
    protected void setItemText(int viewId, CharSequence name, View v) {
        TextView tv = (TextView) v.findViewById(viewId);
        ViewUtils.setTextOrHide(tv, name);
    }

    protected TextColorStyle getSelectedTextStyle(StyleChildren itemStyle) {
        return itemStyle.child("Spinner").child("SelectedText").getStyleable(TextColorStyle.class);
    }

    @Override
    public void clearStyle(View itemView, StyleChildren itemStyle) {
        getSelectedTextStyle(itemStyle).apply(findView(itemView));
    }
}
