/*
 * Labeled group whose content is the view of its first field only; with no fields there is no
 * content view.
 */
package eu.pelravex.vas.form;

import android.content.Context;
import android.view.View;

import java.util.List;

public class SingleFieldGroupItem extends LabeledGroupItem {
  public SingleFieldGroupItem(String label, List<ValidatedField<?>> items) {
    super(label, items);
  }

  @Override
  protected View createContent(Context context, List<ValidatedField<?>> items) {
    return items.isEmpty() ? null : items.get(0).createView(context);
  }
}
