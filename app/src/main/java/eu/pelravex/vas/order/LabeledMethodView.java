/*
 * Label that inflates a text layout, by default a double-line item, as a full-width child, then
 * fills and styles its two text views found by android.R.id.text1 and text2. Any layout passed to
 * the protected constructors must contain TextViews with both ids, or the setters fail on the cast
 * or on a null view.
 */
package eu.pelravex.vas.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.form.labeled.Label;
import eu.pelravex.vas.AppResourceIds.LayoutIds;

public class LabeledMethodView extends Label {

  public LabeledMethodView(Context context) {
    this(context, LayoutIds.double_line_text_item);
  }

  protected LabeledMethodView(Context context, int textLayout) {
    super(context);
    init(context, textLayout);
  }

  public LabeledMethodView(Context context, AttributeSet attrs) {
    this(context, attrs, LayoutIds.double_line_text_item);
  }

  protected LabeledMethodView(Context context, AttributeSet attrs, int textLayout) {
    super(context, attrs);
    init(context, textLayout);
  }

  /**
   * Width MATCH_PARENT and height WRAP_CONTENT: the row fills the label horizontally and grows
   * with its text.
   */
  private void init(Context context, int textLayout) {
    addView(inflate(context, textLayout, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  private void setTextAt(String text, int index) {
    ((TextView) findViewById(index)).setText(text);
  }

  /**
   * Applies the style node's Text child color style to both lines after the base label is
   * initialized.
   */
  @Override
  public void initialize(StyleNode node) {
    super.initialize(node);
    TextColorStyle style = node.child("Text").getStyleable(TextColorStyle.class);
    style.apply(findViewById(android.R.id.text1));
    style.apply(findViewById(android.R.id.text2));
  }

  public void setFirstText(String string) {
    setTextAt(string, android.R.id.text1);
  }

  public void setSecondText(String string) {
    setTextAt(string, android.R.id.text2);
  }

  public void setSecondTextVisibility(int visibility) {
    ((TextView) findViewById(android.R.id.text2)).setVisibility(visibility);
  }
}
