package eu.pelravex.vas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.vasstart.SplashScreen;

import java.io.IOException;
import java.util.function.BooleanSupplier;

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

	public static StandInServers start() throws IOException {
		StandInServers servers = StandInServers.start();
		ServerSettingsStore settings = new ServerSettingsStore();
		settings.setCommServerAddress(servers.shopUrl());
		settings.setScServerAddress(servers.contentUrl());
		Application app = RuntimeEnvironment.getApplication();
		OperationsService service = Robolectric.setupService(OperationsService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OperationsService.class),
				service.onBind(new Intent(app, OperationsService.class)));
		return servers;
	}

	/**
	 * Starts the app as the launcher does (its splash screen opens the session) and returns the
	 * intent of the first window it opens.
	 */
	public static Intent startApp() {
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
		await(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
		return shadowOf(splash.get()).getNextStartedActivity();
	}

	/** Runs the main looper until the condition holds; answers arrive from background threads. */
	public static void await(BooleanSupplier done) {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
