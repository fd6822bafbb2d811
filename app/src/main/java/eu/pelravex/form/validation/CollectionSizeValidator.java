/*
 * Checks how many elements a collection holds against a minimum or maximum count, reusing
 * RangeValidator's shared bound checks. The factories choose the bound and the message, and check
 * casts the value before comparing its size. A null collection fails in ValueValidator before
 * check runs.
 */
package eu.pelravex.form.validation;

import android.content.Context;

import eu.pelravex.form.R;

import java.util.Collection;

public class CollectionSizeValidator<C extends Collection> extends ValueValidator {

    private RangeValidator.Comparison comparison;
    private int expectedCount;

    public static <C extends Collection> CollectionSizeValidator<C> createMin(int expectedCount, Context context) {
        return new CollectionSizeValidator<C>(RangeValidator.minBound, expectedCount, R.string.validation_min_selected, context);
    }

    public static <C extends Collection> CollectionSizeValidator<C> createMax(int expectedCount, Context context) {
        return new CollectionSizeValidator<C>(RangeValidator.maxBound, expectedCount, R.string.validation_max_selected, context);
    }

    private CollectionSizeValidator(RangeValidator.Comparison comparison, int expectedCount, int message, Context context) {
        // The message gets the count and the plural form of the items word that matches that
        // count.
        super(context.getString(message, expectedCount, context.getResources().getQuantityString(R.plurals.items, expectedCount)));
        this.comparison = comparison;
        this.expectedCount = expectedCount;
    }

    protected boolean checkSize(C value) {
        // Boxing the size gives compareTo's sign, which the comparison judges; with createMin(2),
        // a size of 1 gives -1, which the min bound rejects.
        return comparison.check(((Integer) value.size()).compareTo(expectedCount));
    }

    @Override
    protected boolean check(Object value) {
        return checkSize((C) value);
    }

}
