/*
 * Builds a ColorStateList from a map of per-state colors. Each state's list is reduced to its
 * default color, and the normal, focused, pressed, selected and disabled colors are passed in that
 * order to DrawableUtils.makeColorStateList.
 */
package eu.pelravex.android.style;

import android.content.res.ColorStateList;
import eu.pelravex.android.utils.DrawableUtils;
import eu.pelravex.config.PresenterLookup;

public class ColorStateListBuilder extends StyleResolver {

    public ColorStateListBuilder() {
        super(ColorParser.INSTANCE);
    }

    private Integer getStateColor(StateMap<ColorStateList> colors, ViewState state) {
        ColorStateList content = colors.get(state);
        // A state with no entry yields null instead of a color, so the helper receives null for
        // each unset state.
        return content != null ? content.getDefaultColor() : null;
    }

    protected ColorStateList createStateColorList(StateMap<ColorStateList> colors, PresenterLookup<StyleSource> presenters) {
        return DrawableUtils.makeColorStateList(
                getStateColor(colors, ViewState.NORMAL),
                getStateColor(colors, ViewState.FOCUSED),
                getStateColor(colors, ViewState.PRESSED),
                getStateColor(colors, ViewState.SELECTED),
                getStateColor(colors, ViewState.DISABLED));
    }

    @Override
    protected Object build(StateMap colors, PresenterLookup presenters) {
        return createStateColorList(colors, presenters);
    }
}
