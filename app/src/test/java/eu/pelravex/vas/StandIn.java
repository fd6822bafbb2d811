/*
 * Test helpers shared by the window tests. start points the app's stored server settings at
 * freshly started servers and binds OperationsService in this process; startApp and startWindow
 * run the launcher and the first window; signIn and logIn authenticate. await, dialog, next, tap,
 * click and tapFeature drive the UI while pumping the main looper, and Session wraps start and the
 * optional steps as a JUnit rule. Most helpers call await, so they wait up to 20 s for the app's
 * background answers and otherwise fail with an AssertionError.
 */
package eu.pelravex.vas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import eu.pelravex.vas.access.AuthParams;
import eu.pelravex.vas.access.AuthRequest;
import eu.pelravex.vas.access.AuthTypeParam;
import eu.pelravex.vas.access.AuthorizationLevel;
import eu.pelravex.vas.access.hello.HelloQuery;
import eu.pelravex.vas.access.hello.HelloService;
import eu.pelravex.vas.access.register.model.RegisterApi;
import eu.pelravex.vas.access.register.model.RegisterQuery;
import eu.pelravex.vas.access.register.model.RegisterRequest;
import eu.pelravex.vas.apps.launcher.EmbAppSplash;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.menu.BaseMenuFragment;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.vasstart.SplashScreen;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.MenuItem;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StandInServers;

/**
 * Test wiring for the content jobs: the stand-in servers, the app's stored server settings pointed
 * at them, and the operations service bound in this process.
 */
public final class StandIn {
	private StandIn() {
	}

	/** As a rule: the stand-in servers for each test and, when asked, the app started and signed in. */
	public static final class Session extends ExternalResource {
		private final boolean appStarted;
		private final boolean signedIn;
		/**
		 * Set in before and stopped in after; after assumes before got past start.
		 */
		private StandInServers servers;

		public Session(boolean appStarted, boolean signedIn) {
			this.appStarted = appStarted;
			this.signedIn = signedIn;
		}

		@Override
		protected void before() throws IOException {
			// Servers come first, so the stored settings point at them before startApp runs;
			// signIn reads the same stored settings.
			servers = start();
			if (appStarted) {
				startApp();
			}
			if (signedIn) {
				signIn();
			}
		}

		@Override
		protected void after() {
			servers.stop();
		}
	}

	public static StandInServers start() throws IOException {
		StandInServers servers = StandInServers.start();
		ServerSettingsStore settings = new ServerSettingsStore();
		settings.setCommServerAddress(servers.shopUrl());
		settings.setScServerAddress(servers.contentUrl());
		Application app = RuntimeEnvironment.getApplication();
		OperationsService service = Robolectric.setupService(OperationsService.class);
		// From here the app's bindService for OperationsService gets this instance's binder
		// directly, so its operations run in this process.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OperationsService.class),
				service.onBind(new Intent(app, OperationsService.class)));
		return servers;
	}

	/**
	 * Says HELLO and signs in as demo/demo on the app's own HTTP client (its session cookie), then
	 * raises the app's level as its AuthCallback does after a login.
	 */
	public static void signIn() {
		// Built from the settings that start stored, so requests go to the started shop server.
		retrofit.RestAdapter adapter = OperationsService.createAdapterBuilder(new ServerSettingsStore()).build();
		new HelloQuery().execute(adapter.create(HelloService.class));
		new RegisterQuery(new RegisterRequest(new AuthRequest(new AuthTypeParam("REBEL"),
				new AuthParams().putParameter("Login", "demo").putParameter("Password", "demo")), false))
				.execute(adapter.create(RegisterApi.class));
		VasContext.getInstance().getAccessManager().onAuthorizationLevel(AuthorizationLevel.AUTHENTICATED);
	}

	/**
	 * Starts the app as the launcher does (its splash screen opens the session) and returns the
	 * intent of the first window it opens.
	 */
	public static Intent startApp() {
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
		// Waits until the splash starts its next window; peek leaves the intent queued so the line
		// below can take it.
		await(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
		return shadowOf(splash.get()).getNextStartedActivity();
	}

	/**
	 * Runs the main looper until the condition holds (20 s at most, else the test fails); answers
	 * arrive from background threads. Its clock moves on as the time passes, as a device's does, so
	 * posted delays (a splash's) run out.
	 */
	public static void await(BooleanSupplier done) {
		// 2000 rounds of 10 ms make the 20 s limit; each round moves the looper clock 10 ms and
		// sleeps 10 ms of real time, so background threads can post their answers.
		for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// Restores the interrupt flag instead of swallowing it.
				Thread.currentThread().interrupt();
			}
		}
		// One last drain, so work posted in the final round runs before the check.
		shadowOf(Looper.getMainLooper()).idle();
		if (!done.getAsBoolean()) {
			throw new AssertionError("not so after 20 s");
		}
	}

	/** Answers the app's own sign-in dialogs (shown on 401) as the user demo/demo. */
	public static void logIn(FragmentActivity host) {
		click(dialog(host, "VasRegisterAction:ask_for_registration_dialog"), "I have an account");
		View form = dialog(host, "VasRegisterAction:ask_REGISTER_DIALOG");
		List<EditText> fields = find(form, EditText.class, new ArrayList<EditText>());
		// The first two fields are taken as login and password, in layout order.
		fields.get(0).setText("demo");
		fields.get(1).setText("demo");
		click(form, "Confirm");
	}

	/** The window of the dialog shown under the tag, once it shows. */
	public static View dialog(FragmentActivity host, String tag) {
		await(() -> host.getSupportFragmentManager().findFragmentByTag(tag) != null);
		// Returns the dialog window's decor view, so searches cover its whole content.
		return ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
	}

	/**
	 * Depth-first, parent before children; it appends to found and returns that same list, filled
	 * in place.
	 */
	public static <V extends View> List<V> find(View view, Class<V> type, List<V> found) {
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				find(((ViewGroup) view).getChildAt(i), type, found);
			}
		}
		return found;
	}

	public static void click(View root, String text) {
		// Takes the first text view in layout order whose text matches exactly, shown or not;
		// unlike tap, it neither waits nor looks for a clickable ancestor.
		for (TextView v : find(root, TextView.class, new ArrayList<TextView>())) {
			if (text.contentEquals(v.getText())) {
				v.performClick();
				return;
			}
		}
		throw new AssertionError("no " + text);
	}

	/**
	 * Starts the app from its launcher, signs in as demo/demo and returns the start window with its
	 * tiles shown: where a user's taps begin.
	 */
	public static StandAloneMenuActivity startWindow() {
		Intent start = startApp();
		signIn();
		// Sign-in happens before the window is built, so the window starts with the authenticated
		// level already set.
		StandAloneMenuActivity menu = Robolectric.buildActivity(StandAloneMenuActivity.class, start).setup().get();
		View tiles = menu.findViewById(AppResourceIds.IdRes.contentContainer);
		// Any text in the content container means the tiles have loaded.
		await(() -> !find(tiles, TextView.class, new ArrayList<TextView>()).isEmpty());
		return menu;
	}

	/** Opens the window that the given one started last, as the platform would, and returns it. */
	public static Activity next(Activity from) {
		await(() -> shadowOf(from).peekNextStartedActivity() != null);
		// getNextStartedActivity consumes the intent, so each started window is opened once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
					.setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Taps what shows the text, as a finger would: the nearest clickable view around it, or its row
	 * when it sits in a list or grid.
	 */
	public static void tap(View root, String text) {
		await(() -> shown(root, text) != null);
		View view = shown(root, text);
		// Climbs from the text to its ancestors: a row inside an AdapterView gets an item click at
		// its position, otherwise the first view with a click listener is clicked; if neither is
		// found, nothing happens.
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) v.getParent();
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				break;
			}
			if (v.hasOnClickListeners()) {
				v.performClick();
				break;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View shown(View root, String text) {
		for (TextView v : find(root, TextView.class, new ArrayList<TextView>())) {
			if (v.isShown() && text.contentEquals(v.getText())) {
				return v;
			}
		}
		return null;
	}

	/** The start window's options menu, where its feature groups and features are. */
	public static MenuBuilder features(StandAloneMenuActivity menu) {
		// A fresh menu on each call, filled by the first BaseMenuFragment; get() throws
		// NoSuchElementException if the window has none.
		MenuBuilder options = new MenuBuilder(menu);
		((BaseMenuFragment) menu.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BaseMenuFragment)
				.findFirst().get()).onCreateOptionsMenu(options, null);
		return options;
	}

	/** Taps a feature of the start window's menu by its title (a plain item or one in a group). */
	public static void tapFeature(StandAloneMenuActivity menu, String title) {
		MenuBuilder options = features(menu);
		for (int i = 0; i < options.size(); i++) {
			MenuItem item = options.getItem(i);
			// Submenu items are searched before the group's own title, so a feature named like its
			// group is the one tapped.
			for (int j = 0; item.hasSubMenu() && j < item.getSubMenu().size(); j++) {
				if (title.equals(item.getSubMenu().getItem(j).getTitle().toString())) {
					options.performItemAction(item.getSubMenu().getItem(j), 0);
					return;
				}
			}
			if (title.equals(item.getTitle().toString())) {
				options.performItemAction(item, 0);
				return;
			}
		}
		throw new AssertionError("no feature " + title);
	}

	/** The texts that the view and the views inside it hold. */
	public static List<String> texts(View root) {
		List<String> texts = new ArrayList<String>();
		for (TextView view : find(root, TextView.class, new ArrayList<TextView>())) {
			// Empty views add empty strings, so positions match find's order.
			texts.add(view.getText().toString());
		}
		return texts;
	}

	/**
	 * Taps the start window's feature that opens an embedded app and returns the app's first window,
	 * past the app's splash where its context is loaded first.
	 */
	public static Activity openApp(StandAloneMenuActivity menu, String feature) {
		tapFeature(menu, feature);
		Activity window = next(menu);
		// An EmbAppSplash is passed through by following the window it starts.
		return window instanceof EmbAppSplash ? next(window) : window;
	}
}
