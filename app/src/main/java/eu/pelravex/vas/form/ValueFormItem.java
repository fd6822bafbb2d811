/*
 * Base form field backed by a widget that holds, observes and styles its value. Values pass
 * straight through to and from the widget. Validators for the value and for both bounds are built
 * lazily on first request and cached, and missing ones are replaced by an always-valid validator.
 * Methods that touch the widget need createView to have run first.
 */
package eu.pelravex.vas.form;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.form.ValueHolder;
import eu.pelravex.form.ValueGetter;
import eu.pelravex.form.input.ObservableValue;
import eu.pelravex.form.input.ValueChangeDispatcher;
import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.form.validation.AlwaysValidValidator;
import eu.pelravex.form.validation.NotBlankValidator;
import eu.pelravex.form.validation.ValidationView;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.vas.system.VasContext;

public abstract class ValueFormItem<T, V extends View & ObservableValue<T> & ValueHolder<T> & StyleInitializer>
    extends ValueChangeDispatcher<T> implements ValidatedField<T> {

  private V view;
  private Validator<T> validator;
  private Validator<T> lowerBoundValidator;
  private Validator<T> upperBoundValidator;
  private ValidationView validationState;

  private Validator<T> orDefault(Validator<T> validator) {
    // When no validator is set, a new always-valid instance is returned on each call; it is not
    // cached.
    return validator == null ? new AlwaysValidValidator<T>() : validator;
  }

  @Override
  public View createView(Context context) {
    view = createWidget(context);
    ((ObservableValue<T>) view).setOnValueChangedListener(this);
    return view;
  }

  @Override
  public void initialize(StyleNode node) {
    ((StyleInitializer) view).initialize(node);
  }

  @Override
  public void accept(T value) {
    ((ValueHolder<T>) view).setValue(value);
  }

  protected abstract V createWidget(Context context);

  protected abstract ValidationView createValidationState();

  @Override
  public Validator<T> getValueValidator() {
    if (validator == null) {
      // By default a value must not be blank; subclasses may override createDefaultValidator.
      this.validator = createDefaultValidator();
    }
    return orDefault(this.validator);
  }

  @Override
  public T transform() {
    // The transformed value is the widget's raw value, unchanged.
    return getValue();
  }

  @Override
  public ValidationView getErrorView() {
    if (validationState == null) {
      // Built once and reused on later calls.
      validationState = createValidationState();
    }
    return validationState;
  }

  protected Validator<T> createDefaultValidator() {
    return new NotBlankValidator<T>(VasContext.getInstance());
  }

  @Override
  public Validator<T> getLowerBoundValidator() {
    if (lowerBoundValidator == null) {
      // A null build result is retried on every call, because null also marks the validator as not
      // yet built.
      lowerBoundValidator = buildLowerBoundValidator();
    }
    return orDefault(lowerBoundValidator);
  }

  protected abstract Validator<T> buildLowerBoundValidator();

  @Override
  public Validator<T> getUpperBoundValidator() {
    if (upperBoundValidator == null) {
      upperBoundValidator = buildUpperBoundValidator();
    }
    return orDefault(upperBoundValidator);
  }

  protected abstract Validator<T> buildUpperBoundValidator();

  protected V getView() {
    return view;
  }

  @Override
  public void setOnValueChangedListener(ValueChangeListener<? super T> l) {
    // Listeners are kept by the dispatcher base class and receive the widget's changes.
    addListener(l);
  }

  @Override
  public T getValue() {
    // Reads the widget's current value each time; nothing is cached here.
    return ((ValueGetter<T>) view).getValue();
  }
}
