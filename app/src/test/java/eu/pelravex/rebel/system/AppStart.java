/*
 * Runs the app once against the started servers and prints what its first window shows instead of
 * asserting. The launcher intent from startApp names the window class, which is built with that
 * intent, and the window's sign-in dialogs are answered. Once the content container holds more
 * than one text, the view tree and the menu's features are printed. The servers are stopped in
 * finally, whatever fails.
 */
package eu.pelravex.rebel.system;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.actionbarsherlock.view.Menu;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import stubs.server.StandInServers;

/**
 * The start of the program (see README). It starts the stand-in servers and points the app at them,
 * then runs the app in its host, Robolectric: RebelApplication is created from the manifest, the
 * launcher SplashScreen loads the default style and its images and opens the first window, whose
 * sign-in question is answered as the user demo/demo, and what that window shows (its tiles and its
 * menu's features) is printed. Not a test: surefire runs it only when named (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		StandInServers servers = StandIn.start();
		try {
			System.out.println("shop server (stand-in): " + servers.shopUrl() + ", static content: " + servers.contentUrl());
			Intent next = StandIn.startApp();
			// The class comes from the intent's component, so whichever window the splash chose is
			// built.
			Activity window = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
			// The start window's menu is for a signed-in user: its sign-in question is answered as demo/demo.
			StandIn.logIn((FragmentActivity) window);
			// More than one text marks the tiles as loaded.
			StandIn.await(() -> StandIn.texts(window.findViewById(AppResourceIds.IdRes.contentContainer)).size() > 1);
			System.out.println("Window " + window.getClass().getSimpleName() + ": " + window.getTitle());
			print(window.getWindow().getDecorView(), "  ");
			if (window instanceof StandAloneMenuActivity) {
				Menu features = StandIn.features((StandAloneMenuActivity) window);
				for (int i = 0; i < features.size(); i++) {
					System.out.println("  Menu: " + features.getItem(i).getTitle());
					// The loop condition checks hasSubMenu on each pass, so plain items print no
					// children.
					for (int j = 0; features.getItem(i).hasSubMenu() && j < features.getItem(i).getSubMenu().size(); j++) {
						System.out.println("  - " + features.getItem(i).getSubMenu().getItem(j).getTitle());
					}
				}
			}
		} finally {
			servers.stop();
		}
	}

	/** Prints the texts of the shown views, list rows included. */
	private static void print(View view, String indent) {
		// A hidden view's whole subtree is skipped.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
		// Rows are built from the adapter with no recycled view, so every item prints, not just
		// the rows laid out as children. The else keeps an AdapterView's children from printing
		// twice, since it is also a ViewGroup.
		if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				print(list.getAdapter().getView(i, null, (ViewGroup) view), indent + "- ");
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent);
			}
		}
	}
}
