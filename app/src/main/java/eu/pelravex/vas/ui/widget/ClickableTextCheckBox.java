/*
 * Lays out a checkbox followed by an underlined, clickable label and exposes the pair as a form
 * field that holds a Boolean. The label can come from the Labeled styled attribute, a string
 * resource or plain text. Clicks on the label go to a separate listener, while checkbox changes go
 * to a CheckBoxListener built with this view. Validation errors show through an ErrorViewDecorator
 * over the label and checkbox. initialize styles the row, then the "Label" child, then the
 * "CheckBox" child.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.CompoundButtonStyle;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.form.ValueHolder;
import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.form.validation.ValidatedField;
import eu.pelravex.form.validation.ValidationView;
import eu.pelravex.form.validation.view.ErrorViewDecorator;
import eu.pelravex.vas.R;
import eu.pelravex.vas.ui.fonts.FontSpans;
import eu.pelravex.vas.utils.ViewUtils;

public class ClickableTextCheckBox extends LinearLayout implements StyleInitializer, ValueHolder,ValidatedField {
   private CheckBox checkBox;
   private TextView labelView;
   private CharSequence label;
   /**
    * Package-private and assigned without checks; setOnValueChangedListener stores it from a raw
    * listener type.
    */
   ValueChangeListener<? super Boolean> valueChangedListener;
   private ErrorViewDecorator validationBinding;

   public ClickableTextCheckBox(Context context) {
      super(context);
      this.init();
   }

   /**
    * Only this constructor reads XML attributes. init must run first because setLabel writes into
    * labelView.
    */
   public ClickableTextCheckBox(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init();
      this.applyAttributes(attrs);
   }

   private void applyAttributes(AttributeSet attrs) {
      if(attrs != null) {
         // Index 0 is the first attribute of the Labeled styleable. recycle releases the array
         // once the label has been read.
         TypedArray type = this.getContext().obtainStyledAttributes(attrs, R.styleable.Labeled);
         this.setLabel(type.getString(0));
         type.recycle();
      }

   }

   private void init() {
      this.setOrientation(HORIZONTAL);
      this.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
      this.checkBox = new CheckBox(this.getContext());
      this.checkBox.setId(10001);
      this.checkBox.setOnCheckedChangeListener(new CheckBoxListener(this));
      // The label below uses MATCH_PARENT, so it takes the rest of the
      // row.
      LayoutParams checkParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      checkParams.rightMargin = ViewUtils.MEDIUM_SPACING;
      this.addView(this.checkBox, checkParams);
      this.labelView = new TextView(this.getContext());
      FontSpans.applyLabelTextSize(this.labelView);
      this.labelView.setMaxLines(2);
      this.labelView.setEllipsize(TextUtils.TruncateAt.END);
      this.addView(this.labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
      this.validationBinding = new ErrorViewDecorator(this.labelView, this.checkBox);
   }

   public void initialize(StyleNode tree) {
      tree.getStyleable(BackgroundStyle.class).apply(this);
      tree.child("Label").getStyleable(TextColorStyle.class).applyTextColor(this.labelView);
      tree.child("CheckBox").getStyleable(CompoundButtonStyle.class).apply(this.checkBox);
   }

   public CharSequence getLabel() {
      return this.label;
   }

   public Boolean getCheckedValue() {
      return this.checkBox.isChecked();
   }

   public ValidationView getErrorView() {
      return this.validationBinding;
   }

   public void setLabel(int resId) {
      this.setLabel(this.getContext().getString(resId));
   }

   /**
    * Stores the underlined form, so getLabel returns the text as displayed rather than the raw
    * input.
    */
   public void setLabel(CharSequence label) {
      this.label = FontSpans.underline(label);
      this.labelView.setText(this.label);
   }

   public void setOnTextClickListener(OnClickListener listener) {
      this.labelView.setOnClickListener(listener);
   }

   @Override
   public void setOnValueChangedListener(ValueChangeListener listener) {
       valueChangedListener = listener;
   }

   /**
    * Null maps to unchecked. When the state actually changes, setChecked also fires the checkbox's
    * change listener, even though the change comes from code.
    */
   public void setValue(Boolean value) {
      this.checkBox.setChecked(value != null?value.booleanValue():false);
   }

   @Override
   public void setValue(Object value) {
       // A non-Boolean value makes the cast throw ClassCastException, while null passes the cast
       // and clears the box.
       setValue((Boolean) value);
   }

   @Override
   public Object getValue() {
      return this.getCheckedValue();
   }
}
