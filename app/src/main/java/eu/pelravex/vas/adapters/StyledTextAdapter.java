/*
 * Text adapter that colours the closed view's text from the Window/Text node of the view style.
 * Subclasses can point getTextStyle at another node.
 */
package eu.pelravex.vas.adapters;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;

public abstract class StyledTextAdapter<T> extends TextItemAdapter<T> {

    public StyledTextAdapter(Context context, StyleChildren viewStyle) {
        super(context, viewStyle);
    }

    @Override
    protected void styleView(View v, StyleChildren viewStyle) {
        getTextStyle(viewStyle).getStyleable(TextColorStyle.class).apply(v);
    }

    protected StyleNode getTextStyle(StyleChildren viewStyle) {
        return viewStyle.child("Window").child("Text");
    }
}
