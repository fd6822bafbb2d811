/*
 * Labeled group view whose content subclasses build from a list of fields. Creating the content
 * view also creates the validator, a no-op decorator over the label's view, so getValidator
 * returns null until the view exists. Styling gives each field the child style node named by that
 * field's style name.
 */
package eu.pelravex.vas.form;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.form.labeled.Label;
import eu.pelravex.form.validation.EnableListener;
import eu.pelravex.form.validation.view.NoOpDecorator;
import eu.pelravex.vas.ui.labeled.LabeledItem;

import java.util.List;

public abstract class LabeledGroupItem extends LabeledItem
    implements FormGroupItem {

  private List<ValidatedField<?>> items;
  private EnableListener validator;

  protected LabeledGroupItem(String label, List<ValidatedField<?>> items) {
    super(label);
    this.items = items;
  }

  protected abstract View createContent(Context context, List<ValidatedField<?>> items);

  @Override
  public EnableListener getValidator() {
    return validator;
  }

  @Override
  protected void styleContent(StyleChildren children) {
    for (ValidatedField<?> item : items) {
      item.initialize(children.child(item.getStyleName()));
    }
  }

  @Override
  protected View createContentView(Context context) {
    Label label = getLabel();
    validator = new NoOpDecorator(label.getLabelView(), label);
    return createContent(context, items);
  }

  @Override
  public String getStyleName() {
    return "LabeledGroup";
  }
}
