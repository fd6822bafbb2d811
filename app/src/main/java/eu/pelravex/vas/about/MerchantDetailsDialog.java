/*
 * Shows a merchant's icon, name and HTML description, either as a dialog or embedded as a fragment
 * in MerchantDetailsActivity. onCreateView inflates, binds and styles the views. onActivityCreated
 * then starts a MappingRequester over a MerchantDetailsOperation built from the activity's
 * controller, and the result arrives in accept, which fills the views through showDetails. The
 * description web view reports page events and link clicks back to this class: http and https
 * links load inside it, and other schemes go to an external activity.
 */
package eu.pelravex.vas.about;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import eu.pelravex.android.IdentityConverter;
import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.MappingRequester;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.about.model.MerchantDetails;
import eu.pelravex.vas.about.model.MerchantDetailsResult;
import eu.pelravex.vas.operations.NestedExtractor;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.image.ContextCacheProvider;
import eu.pelravex.vas.staticcontent.image.ImageLoader;
import eu.pelravex.vas.ui.dialog.select.ContentDialogFragment;
import eu.pelravex.vas.ui.widget.DynamicImageView;
import eu.pelravex.vas.utils.DeviceUtils;
import eu.pelravex.vas.web.ContentAwareWebView;
import eu.pelravex.vas.windows.VasWindows;

public class MerchantDetailsDialog extends ContentDialogFragment
      implements Consumer<MerchantDetails>, ContentAwareWebView.UrlClickListener, ContentAwareWebView.PageStateListener {

   /**
    * The icon edge in pixels, converted from 72 dp once when the class loads.
    */
   private static final int ICON_SIZE = DeviceUtils.dpToPixels(72);

   private TextView titleView;

   private DynamicImageView iconView;

   private ContentAwareWebView descriptionView;

   private ImageLoader imageLoader;

   private void applyStyles(TextView titleView, ContentAwareWebView descriptionView) {

      getStyle().child("MerchantDetails").getStyleable(TextColorStyle.class).apply(titleView);
      descriptionView.applyStyle(getStyle().child("WebView"));
   }


   @Override
   public String getWindowName() {
      return VasWindows.Fragments.PARTNER_INFO.getWindowName();
   }

   private void showDetails(MerchantDetails details) {
      MerchantDetails.Merchant merchant = details.getInfo();
      // A new loader backed by this fragment's context is made on each delivery, replacing any
      // earlier one. The merchant identifier is the image key.
      imageLoader = new ImageLoader(new ContextCacheProvider(getContext()));
      imageLoader.load(iconView, merchant.getIdentifier(), new ImageSize(ICON_SIZE));
      titleView.setText(merchant.getName());

      // Both listeners are attached before loading, so this page's load and link events reach this
      // dialog.
      descriptionView.setPageStateObserver(this);
      descriptionView.setOnUrlClickedListener(this);
      // The base URL is null, and the content is the merchant's HTML description. The last
      // argument is the empty history URL.
      descriptionView.loadDataWithBaseURL(null, details.getInfo().getDescription(), "text/html", "UTF-8", "");
   }

   /**
    * Returns a new instance on each call. Both MerchantDetailsActivity and
    * MerchantMenuItemListener obtain the dialog here.
    */
   public static MerchantDetailsDialog ensurePresenter() {
      return new MerchantDetailsDialog();
   }

   private void loadDetails() {
      // The request gets a null argument, and its result is delivered to accept on this instance.
      new MappingRequester<>(new MerchantDetailsOperation(
            getBaseActivity().getController().queryFor(MerchantDetailsResult.class), getBaseActivity().getController()),
            NestedExtractor.getInstance(),
            IdentityConverter.getInstance()).request(this, null);
   }

   @Override
   public void onPageLoaded(WebView view) {
      setVisible(false);
   }

   public void onDetailsLoaded(MerchantDetails details) {
      showDetails(details);
   }

   @Override
   public boolean onUrlClicked(String url) {
      // Only links outside http and https are intercepted. Returning true stops the web view from
      // loading them. The intent starts only if some activity resolves it, which avoids
      // ActivityNotFoundException, and otherwise the tap does nothing.
      boolean shouldOverrideUrlLoading = false;

      if (!url.startsWith("http:") && !url.startsWith("https:")) {
         Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
         if (!getContext().getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            startActivity(intent);
         }
         shouldOverrideUrlLoading = true;
      }

      return shouldOverrideUrlLoading;
   }

   @Override
   public void onPageStarted2() {

   }

   @Override
   public void accept(MerchantDetails object) {
      onDetailsLoaded(object);
   }

   @Override
   public void onPageError(WebView view) {

   }

   @Override
   public void onContentHeightChanged(WebView view) {

   }

   /**
    * Touching outside or pressing back dismisses the dialog. onCreateDialog also sets this on the
    * Dialog itself.
    */
   @Override
   protected boolean shouldCancelOnTouchOutside() {
      return true;
   }

   @Override
   public boolean isCancelable() {
      return true;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      setBusy(false);
      // This runs after onCreateView, so the views that showDetails writes to are bound before the
      // request starts.
      loadDetails();
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      // Drops the dialog's title bar. requestWindowFeature has to be called before the dialog's
      // content is set.
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setCanceledOnTouchOutside(true);
      return dialog;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(LayoutIds.merchant_info, container, false);

      // The Window style's background is applied to the root view.
      getStyle().child("Window").getStyleable(BackgroundStyle.class).apply(view);
      titleView = (TextView) view.findViewById(IdRes.merchant_title);
      iconView = (DynamicImageView) view.findViewById(IdRes.merchant_icon);
      descriptionView = (ContentAwareWebView) view.findViewById(IdRes.merchant_description);

      applyStyles(titleView, descriptionView);

      return view;
   }
}
