/*
 * Method label built from the double line and text layout, whose right text view shows a delivery
 * price and takes the Price child style's text colour during initialize.
 */
package eu.pelravex.vas.order.address.delivery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.order.LabeledMethodView;

public class DeliveryMethodLabel extends LabeledMethodView {
    public DeliveryMethodLabel(Context context) {
        super(context, AppResourceIds.LayoutIds.double_line_and_text_item);
    }

    public DeliveryMethodLabel(Context context, AttributeSet attrs) {
        super(context, attrs, AppResourceIds.LayoutIds.double_line_and_text_item);
    }

    private TextView getRightText() {
        // Looked up on each call rather than cached.
        return (TextView) findViewById(AppResourceIds.IdRes.right_text);
    }

    @Override
    public void initialize(StyleNode styleNode) {
        super.initialize(styleNode);
        styleNode.child("Price").getStyleable(TextColorStyle.class).apply(getRightText());
    }

    public void setPrice(String text) {
        // Any text is accepted; an empty string clears the shown price.
        getRightText().setText(text);
    }
}
