package eu.pelravex.rebel.system;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.vas.StandIn;
import stubs.server.StandInServers;

/**
 * The start of the program (see README). It starts the stand-in servers and points the app at them,
 * then runs the app in its host, Robolectric: RebelApplication is created from the manifest, the
 * launcher SplashScreen loads the default style and its images and opens the first window, and what
 * that window shows is printed. Not a test: surefire runs it only when named (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		StandInServers servers = StandIn.start();
		try {
			System.out.println("shop server (stand-in): " + servers.shopUrl() + ", static content: " + servers.contentUrl());
			Intent next = StandIn.startApp();
			Activity window = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
			// gives the window's requests time to be answered
			StandIn.await(() -> false);
			System.out.println("Window " + window.getClass().getSimpleName() + ": " + window.getTitle());
			print(window.getWindow().getDecorView(), "  ");
		} finally {
			servers.stop();
		}
	}

	/** Prints the texts of the shown views, list rows included. */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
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
