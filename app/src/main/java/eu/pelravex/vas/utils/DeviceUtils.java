/*
 * Answers device and display questions for the app: conversion between dp and pixels, network and
 * camera availability, screen size class and dimensions, and a few layout flags. Most methods take
 * no context. They read system services and resources from the shared context returned by
 * VasContext.getInstance(), so that instance must exist before they run. hasCameraFeature and
 * isTablet use the context passed in instead.
 */
package eu.pelravex.vas.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import eu.pelravex.android.utils.CompatUtils;
import eu.pelravex.android.utils.DisplayUtils;
import eu.pelravex.vas.R;
import eu.pelravex.vas.system.VasContext;

public final class DeviceUtils {

	public static int pixelsToDp(final float pixels) {
		return DisplayUtils.pxToDp(pixels, getAppContext().getResources());
	}

	public static int dpToPixels(final int dp) {
		return DisplayUtils.dpToPx(dp, getAppContext().getResources());
	}

	public static int dpToPixels(final int dp, final int sizeInPixels) {
		return DisplayUtils.toPixels(dp, sizeInPixels, getAppContext().getResources());
	}

	public static String getDeviceId() {
		final TelephonyManager telephonyManager = (TelephonyManager) getAppContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}

	public static boolean hasCameraFeature(final Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

	public static boolean isNetworkConnected() {
		final ConnectivityManager connectivityManager = (ConnectivityManager) getAppContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, so the null check
		// makes that case report false instead of throwing.
		final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	public static boolean isTablet(final Context context) {
		// Masking keeps only the size bits of screenLayout. Comparing with LARGE counts both large
		// and xlarge screens as tablets, while small and normal screens give false.
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static int getScreenWidth() {
		WindowManager windowManager = (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		Point actualDisplaySize = CompatUtils.getDisplaySize(display);
		return actualDisplaySize.x;
	}

	protected static DisplayMetrics getDisplayMetrics() {
		return getAppContext().getResources().getDisplayMetrics();
	}

	public static boolean isCompactLayout() {
				// Returns false on every device, so callers always take their non-compact path.
				return false;

	}

	public static boolean isWideActionBar() {
		return getAppContext().getResources().getBoolean(R.bool.wide_action_bar);
	}

	/**
	 * The smallest screen dimension, usually width of the phone in portrait mode.
	 *
	 * This is basically min(width, height)
	 */
	public static int getSmallestScreenWidth() {
		int width = getDisplayMetrics().widthPixels;
		int height = getDisplayMetrics().heightPixels;
		// A 1080x1920 portrait screen gives 1080, and the same screen in landscape (1920x1080)
		// still gives 1080.
		int smallerDimension = width <= height ? width : height;

		return smallerDimension;
	}

	private static Context getAppContext() {
		return VasContext.getInstance();
	}

}
