/*
 * Validated form item whose widget is a spinner text view built by the subclass and given the
 * dialog style node passed at construction. Its validation view is a focusing decorator around the
 * widget, so createView must have run before getErrorView first builds it. The style name is
 * Spinner.
 */
package eu.pelravex.vas.form;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.form.input.ObservableValue;
import eu.pelravex.form.validation.ValidationView;
import eu.pelravex.form.validation.view.FocusingFieldDecorator;
import eu.pelravex.form.ValueHolder;
import eu.pelravex.vas.ui.widget.spinner.DialogStyleAware;

public abstract class SpinnerFormItem<T, S, V extends TextView & ValueHolder<T> & ObservableValue<T> & StyleInitializer & DialogStyleAware>
    extends ValidatedFormItem {

  private StyleChildren styleNode;

  protected SpinnerFormItem(BoundsProvider source, StyleChildren styleNode) {
    super(source);
    this.styleNode = styleNode;
  }

  @Override
  protected View createWidget(Context ctx) {
    return createStyledSpinner(ctx);
  }

  @Override
  protected ValidationView createValidationState() {
    return new FocusingFieldDecorator(null, (TextView) getView());
  }

  protected abstract V createSpinner(Context context);

  protected V createStyledSpinner(Context context) {
    V spinner = createSpinner(context);
    spinner.setDialogStyleNode(styleNode);
    return spinner;
  }

  @Override
  public String getStyleName() {
    return "Spinner";
  }

}
