/*
 * Builds the about screen. onCreateView sets the title, inflates the layout, binds the three text
 * views and fills in the version text, and onViewCreated then styles those views, so they must
 * already be bound. The terms link is hidden when the regulations URL string is empty. Tapping it
 * goes through RegulationsClickListener to onLocationSelected, which opens that URL with an
 * ACTION_VIEW intent.
 */
package eu.pelravex.vas.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.windows.VasWindows;

/**
 * Fragment which displays application information
 */
public class AppInfoFragment extends BaseFragment {

   private TextView appName;
   private TextView appVersion;
   private TextView termsLink;

   @Override
   public String getWindowName() {
      return VasWindows.Fragments.ABOUT_APP.getWindowName();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      getBaseActivity().setTitle(StringIds.about_app);
      View view = inflater.inflate(LayoutIds.about_app, container, false);

      appName = (TextView) view.findViewById(AppResourceIds.IdRes.app_name);
      appVersion = (TextView) view.findViewById(AppResourceIds.IdRes.app_version);
      // The version name is passed as the format argument of the about_version string, and it is
      // empty when the package lookup fails.
      appVersion.setText(getString(StringIds.about_version, getVersionName()));

      termsLink = (TextView) view.findViewById(AppResourceIds.IdRes.app_terms_link);
      // A GONE view takes no taps, so the listener set below never opens an empty URL from the
      // screen.
      if (TextUtils.isEmpty(getString(StringIds.regulations_url))) {
         termsLink.setVisibility(View.GONE);
      }
      termsLink.setOnClickListener(new RegulationsClickListener(this));
      return view;
   }

   final void onLocationSelected() {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      // The URL string is read again on each tap rather than kept in a field.
      intent.setData(Uri.parse(getString(StringIds.regulations_url)));
      startActivity(intent);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      getStyleSheet().child("AppName").getStyleable(TextColorStyle.class).apply(appName);
      getStyleSheet().child("AppVersion").getStyleable(TextColorStyle.class).apply(appVersion);
      getStyleSheet().child("TermsLink").getStyleable(TextColorStyle.class).apply(termsLink);
   }

   /**
    * Looks up this app's own package through the application context held by VasContext. A
    * NameNotFoundException leaves the empty default, so a failed lookup yields "" rather than an
    * exception.
    */
   private String getVersionName() {
      String version = "";

      try {
         Context appContext = VasContext.getInstance().getApplicationContext();
         String myPackage = appContext.getPackageName();
         PackageManager pm = appContext.getPackageManager();
         PackageInfo packageInfo = pm.getPackageInfo(myPackage, 0);
         version = packageInfo.versionName;
      } catch (PackageManager.NameNotFoundException e) {
         // version stays empty
      }

      return version;
   }


}
