/*
 * Adds an overflow menu entry for merchant details and opens them when it is clicked. A boolean
 * resource decides whether the entry is added at all. A second boolean resource picks the form: a
 * MerchantDetailsDialog shown through the dialog host, or the MERCHANT_DETAILS activity launched
 * through the window caller's default choice.
 */
package eu.pelravex.vas.about;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.ui.dialog.select.DialogHost;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.caller.WindowCaller;

public class MerchantMenuItemListener implements MenuItem.OnMenuItemClickListener {

   private WindowCaller windowCaller;
   private DialogHost dialogHost;

   public MerchantMenuItemListener(WindowCaller caller, DialogHost dialogHost) {
      this.windowCaller = caller;
      this.dialogHost = dialogHost;
   }

   public void openMerchantDetails() {
      boolean showDialog = VasContext.getInstance().getResources()
            .getBoolean(R.bool.show_dialog_instead_of_activity);

      if (showDialog) {
         MerchantDetailsDialog dialog = MerchantDetailsDialog.ensurePresenter();
         // The tag matches the one MerchantDetailsActivity uses for its fragment.
         dialogHost.getDialogHost().showDialogAsync("PartnerInfoFragment$FragmentTag", dialog, null);
      } else {
         windowCaller //
               .builder(VasWindows.Activities.MERCHANT_DETAILS) //
               .prepare() //
               .chooseDefault() //
               .call();
      }
   }

   public void addMenuItem(Menu menu) {
      boolean showMerchantDetailsMenuOption = VasContext.getInstance().getResources()
            .getBoolean(R.bool.show_merchant_details_menu_option);

      if (showMerchantDetailsMenuOption) {
         MenuItem item = menu.add(AppResourceIds.StringIds.about_merchant);
         // The entry never goes in the action bar and appears only in the overflow menu.
         item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
         item.setOnMenuItemClickListener(this);
      }
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      openMerchantDetails();
      // Returns false after opening the details, so the click is not reported as consumed.
      return false;
   }
}
