/*
 * Labeled group that lays out up to two fields side by side as a range. The first field gets a
 * "from" hint and the second a "to" hint; any further fields are ignored. Each field sits in its
 * own horizontal row next to its hint text, and the rows share the width equally. Styling applies
 * text colors from the From and To style children to the hint views.
 */
package eu.pelravex.vas.form;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.R;
import eu.pelravex.vas.utils.ViewUtils;

import java.util.List;

public class RangeFormItem extends LabeledGroupItem {

    private TextView fromView;
    private TextView toView;

    public RangeFormItem(String label, List<ValidatedField<?>> items) {
        super(label, items);
    }

    private TextView addField(int hintId, LinearLayout root, Context context, ValidatedField<?> field) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(hintId);
        View created = field.createView(context);
        linearLayout.addView(textView);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Small spacing on both sides keeps the field apart from its hint and from the
        // neighbouring row.
        layoutParams.leftMargin = ViewUtils.SMALL_SPACING;
        layoutParams.rightMargin = ViewUtils.SMALL_SPACING;
        linearLayout.addView(created, layoutParams);
        // Zero width with weight 1 makes each row take an equal share of the parent's width, for
        // example half each with two fields.
        root.addView(linearLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        return textView;
    }

    @Override
    protected View createContent(Context context, List<ValidatedField<?>> items) {
        // An empty field list yields no content view at all.
        LinearLayout result = null;
        if (!items.isEmpty()) {
            result = new LinearLayout(context);
            fromView = addField(R.string.from, result, context, items.get(0));
            // With a single field, only the "from" half is built and toView stays null.
            if (items.size() > 1) {
                toView = addField(R.string.to, result, context, items.get(1));
            }

        }
        return result;
    }


    @Override
    public void initialize(StyleNode node) {
        super.initialize(node);
        node.child("From").getStyleable(TextColorStyle.class).apply(fromView);
        node.child("To").getStyleable(TextColorStyle.class).apply(toView);
    }

}
