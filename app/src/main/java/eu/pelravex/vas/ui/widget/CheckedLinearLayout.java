/*
 * Makes a LinearLayout checkable by handing its check state to a child compound button, found
 * after inflation or set directly.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import eu.pelravex.vas.AppResourceIds;

public class CheckedLinearLayout extends LinearLayout implements Checkable {
   private CompoundButton checkButton;

   public CheckedLinearLayout(Context context) {
      super(context);
   }

   public CheckedLinearLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public boolean isChecked() {
      return this.checkButton.isChecked();
   }

   protected void onFinishInflate() {
      super.onFinishInflate();
      this.setCompoundButton((CompoundButton)this.findViewById(AppResourceIds.IdRes.checkable_button));
   }

   public void setChecked(boolean checked) {
      this.checkButton.setChecked(checked);
   }

   /**
    * The button is made non-clickable and non-focusable, so taps and focus go to the layout row.
    * Null is accepted, but isChecked, setChecked and toggle dereference the field, so a button
    * must be set before they are called.
    */
   public void setCompoundButton(CompoundButton compoundButton) {
      this.checkButton = compoundButton;
      if(compoundButton != null) {
         this.checkButton.setClickable(false);
         this.checkButton.setFocusable(false);
      }

   }

   public void toggle() {
      this.checkButton.toggle();
   }
}
