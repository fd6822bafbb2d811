/*
 * Binds the selection check box, found by id in a row view, and styles it with the CheckBox child
 * style as a compound button. bindValue writes nothing to the box, so only the styling is applied.
 */
package eu.pelravex.vas.product;

import android.view.View;
import android.widget.CheckBox;

import eu.pelravex.android.style.CompoundButtonStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.Styleable;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.ui.StyledViewBinder;

public class CheckBoxFiller<T> extends StyledViewBinder<T, CheckBox> {

    public static final int SELECTION_CHECK_BOX = AppResourceIds.IdRes.selection_check_box;

    public CheckBoxFiller(View view) {
        super(view, SELECTION_CHECK_BOX);
    }

    @Override
    protected void bindValue(CheckBox compoundButton, T u) {

    }

    @Override
    protected Styleable createStyleable(StyleNode styleNode) {
        return styleNode.child("CheckBox").getStyleable(CompoundButtonStyle.class);
    }

}
