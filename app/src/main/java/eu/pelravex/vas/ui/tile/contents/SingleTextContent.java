/*
 * Builds a tile that shows one text, taken from the tile's "Text" parameter, in a fit-to-bounds
 * text view. A scale limit and a single-line flag are read at construction. createView inflates
 * the layout through the base class and configures the text view. initialize then applies the base
 * style and the "Text" child's text color, so createView must run first.
 */
package eu.pelravex.vas.ui.tile.contents;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.menu.model.Tile;
import eu.pelravex.vas.ui.fonts.FontSpans;
import eu.pelravex.vas.ui.widget.FitBoundsTextView;
import eu.pelravex.vas.utils.ViewUtils;

public class SingleTextContent extends BaseTileContent {
    private FitBoundsTextView textView;
    private String text;
    /**
     * Default upper bound passed to setMaxRelativeTextSize. A non-empty "TextScale" parameter
     * replaces it, so "0.35" gives 0.35f. A non-numeric value makes Float.parseFloat throw
     * NumberFormatException out of the constructor.
     */
    private float maxRelativeTextScale = 0.2f;
    private boolean singleLine = false;

    public SingleTextContent(Tile t) {
        super(t);
        text = ((String) TileContentType.getParameterValue("Text", t));
        String scale = (String) TileContentType.getParameterValue("TextScale", t);
        if (StringUtils.isNotEmpty(scale))
            maxRelativeTextScale = Float.parseFloat(scale);
        String singleLineStr = (String) TileContentType.getParameterValue("IsSingleLine", t);
        // Boolean.parseBoolean gives true only for "true", ignoring case, so a value such as "yes"
        // or "1" leaves singleLine false.
        if(StringUtils.isNotEmpty(singleLineStr))
            singleLine = Boolean.parseBoolean(singleLineStr);
    }

    @Override protected int getTarget() {
        return AppResourceIds.LayoutIds.single_text_tile;
    }

    @Override public View createView(Context activity) {
        View view = super.createView(activity);
        textView = (FitBoundsTextView)view.findViewById(AppResourceIds.IdRes.single_text_tile_text);
        textView.setMaxRelativeTextSize(maxRelativeTextScale);
        textView.setNoEmptySpace(false);
        textView.setText(FontSpans.toSpannable(text));
        textView.setPadding(ViewUtils.SMALL_SPACING, ViewUtils.SMALL_SPACING, ViewUtils.SMALL_SPACING, ViewUtils.SMALL_SPACING);
        if (singleLine) {
            textView.setSingleLine();
        }
        return view;
    }

    @Override public void initialize(StyleNode tree) {
        super.initialize(tree);
        // textView is assigned in createView, so it is null here if initialize runs before the
        // view has been created.
        tree.child("Text").getStyleable(TextColorStyle.class).applyTextColor(textView);
    }

    @Override public String getStyleName() {
        return "SingleText";
    }
}
