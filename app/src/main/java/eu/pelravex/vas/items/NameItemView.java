/*
 * Shows an item's name in a text view, item_name by default, styled under the "Name" node.
 */
package eu.pelravex.vas.items;

import android.view.View;

import eu.pelravex.android.style.Named;
import eu.pelravex.vas.R;
import eu.pelravex.vas.ui.TextViewBinder;

public class NameItemView<N extends Named> extends TextViewBinder<N> {
    private static final int NAME_RES = R.id.item_name;

    public NameItemView(View view) {
        this(view, NAME_RES);
    }

    public NameItemView(View view, int nameResource) {
        super(view, nameResource, "Name");
    }

    @Override
    protected CharSequence formatText(N content) {
        // The name is passed through unchanged as the displayed text.
        return content.getName();
    }
}
