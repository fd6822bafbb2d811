/*
 * Builds a StateListDrawable from five state sets and five drawables; DrawableUtils uses it as the
 * drawable factory for its shared state-list builder.
 */
package eu.pelravex.android.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

final class StateListFactory implements DrawableUtils.DrawableStateBuilder<Drawable, StateListDrawable> {
    public StateListDrawable createStateList(final int[][] states, final Object[] resources) {
        StateListDrawable drawable = new StateListDrawable();
        // Entries are added in array order, which is the order in which StateListDrawable matches
        // them. Both arrays need at least five elements, and each value must be a Drawable.
        drawable.addState(states[0], (Drawable) resources[0]);
        drawable.addState(states[1], (Drawable) resources[1]);
        drawable.addState(states[2], (Drawable) resources[2]);
        drawable.addState(states[3], (Drawable) resources[3]);
        drawable.addState(states[4], (Drawable) resources[4]);

        return drawable;
    }

    @Override
    public StateListDrawable create(final int[][] states, final Object[] resources) {
        return createStateList(states, resources);
    }
}
