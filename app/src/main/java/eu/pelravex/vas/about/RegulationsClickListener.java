package eu.pelravex.vas.about;

import android.view.View;

/**
 * Listener for regulations click event in {@link AppInfoFragment}
 */
class RegulationsClickListener implements android.view.View.OnClickListener {

   final AppInfoFragment fragment;

   /**
    * Keeps a reference to the fragment and sends every click to its onLocationSelected.
    */
   RegulationsClickListener(AppInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      fragment.onLocationSelected();
   }
}
