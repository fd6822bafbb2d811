/*
 * Form item whose range validators come from a bounds provider. Each bound is read and cast to the
 * bound type, and a validator is created only when that bound is non-null. A null result lets
 * ValueFormItem substitute an always-valid validator.
 */
package eu.pelravex.vas.form;

import android.view.View;

import eu.pelravex.form.ValueHolder;
import eu.pelravex.form.input.ObservableValue;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.form.validation.Validator;

public abstract class ValidatedFormItem<T, L, V extends View & ValueHolder<T> & StyleInitializer & ObservableValue<T>>
    extends ValueFormItem<T, V> {

  private BoundsProvider source;

  protected ValidatedFormItem(BoundsProvider source) {
    this.source = source;
  }

  @Override
  public Validator<T> buildLowerBoundValidator() {
    L lowerBound = getLowerBound();
    return lowerBound != null ? createLowerBoundValidator(lowerBound) : null;
  }

  @Override
  public Validator<T> buildUpperBoundValidator() {
    L upperBound = getUpperBound();
    return upperBound != null ? createUpperBoundValidator(upperBound) : null;
  }

  protected abstract Validator<T> createUpperBoundValidator(L upperValue);

  protected abstract Validator<T> createLowerBoundValidator(L lowerValue);

  protected BoundsProvider getSource() {
    return source;
  }

  protected L getLowerBound() {
    // Unchecked cast: a bound of the wrong type does not fail here, only where it is later used as
    // L.
    return (L) getSource().getLowerValue();
  }

  protected L getUpperBound() {
    return (L) getSource().getUpperValue();
  }
}
