/*
 * Builds a ColorStateList from parallel arrays of state sets and boxed colour integers;
 * DrawableUtils uses it as the colour factory for its shared state-list builder.
 */
package eu.pelravex.android.utils;

import android.content.res.ColorStateList;

final class ColorStateListFactory implements DrawableUtils.DrawableStateBuilder<Integer, ColorStateList> {
    public ColorStateList createColorStateList(final int[][] states, final Object[] colors) {
        // Each entry is unboxed because ColorStateList takes a primitive int array, so every entry
        // must be an Integer.
        int[] intLetters = new int[colors.length];
        for(int i = 0; i < colors.length; i++){
            intLetters[i] = (Integer)colors[i];
        }
        return new ColorStateList(states, intLetters);
    }

    @Override
    public ColorStateList create(final int[][] states, final Object[] resources) {
        return createColorStateList(states, resources);
    }
}
