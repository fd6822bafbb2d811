/*
 * Combines the drawables found for each view state into one state-list drawable, taking NORMAL,
 * FOCUSED, PRESSED, SELECTED and DISABLED in that order. The resolver superclass is constructed
 * with the shared ColorValueResolver, and build hands its state map straight to
 * createStateDrawable.
 */
package eu.pelravex.android.style;

import android.graphics.drawable.Drawable;
import eu.pelravex.android.utils.DrawableUtils;
import eu.pelravex.config.PresenterLookup;

/**
 * Assembles per-state drawables into one state-list drawable.
 */
public class DrawableStateBuilder extends StyleResolver<Drawable> implements Builder<Drawable> {
    public DrawableStateBuilder() {
        super(ColorValueResolver.INSTANCE);
    }

    protected Drawable createStateDrawable(StateMap<Drawable> drawables, PresenterLookup<StyleSource> presenters) {
        // States that have no drawable are passed as null.
        return DrawableUtils.makeStateListDrawable(
                drawables.get(ViewState.NORMAL),
                drawables.get(ViewState.FOCUSED),
                drawables.get(ViewState.PRESSED),
                drawables.get(ViewState.SELECTED),
                drawables.get(ViewState.DISABLED));
    }

    @Override
    protected Drawable build(StateMap<Drawable> drawables, PresenterLookup<StyleSource> presenters) {
        // Because build only delegates, a subclass that overrides createStateDrawable changes what
        // build returns.
        return createStateDrawable(drawables, presenters);
    }
}
